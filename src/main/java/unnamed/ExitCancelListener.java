/*
 * Dialog button handler that only sets RESULT_CANCELED as the held activity's result. It is the
 * counterpart of ExitConfirmListener, which exits instead.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.PhoneGap;

public final class ExitCancelListener
  implements DialogInterface.OnClickListener
{
  private PhoneGap phone;

  public ExitCancelListener(PhoneGap paramPhoneGap)
  {
    this.phone = paramPhoneGap;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog closes and the app keeps running.
    this.phone.setResult(Activity.RESULT_CANCELED);
  }
}
