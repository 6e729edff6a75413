package unnamed;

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
    // -1 is RESULT_OK. Every tracked activity is finished before System.exit ends the process.
    this.phone.setResult(-1);
    MyApplication.instance.finishAll();
    System.exit(0);
  }
}
