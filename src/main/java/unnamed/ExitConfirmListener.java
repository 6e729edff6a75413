/*
 * Dialog button handler that ends the whole app: it sets RESULT_OK on the held activity, asks the
 * application to finish all its activities, then terminates the process with status 0.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.MyApplication;
import cn.ralrotra.client1219424.PhoneGap;

public final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private PhoneGap phone;

  public ExitConfirmListener(PhoneGap paramPhoneGap)
  {
    this.phone = paramPhoneGap;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Every tracked activity is finished before System.exit ends the process.
    this.phone.setResult(Activity.RESULT_OK);
    MyApplication.instance.finishAll();
    // System.exit does not return, so nothing runs after it.
    System.exit(0);
  }
}
