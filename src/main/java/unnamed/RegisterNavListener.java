/*
 * Dialog button handler that opens RegActivity and finishes the user info screen, so pressing back
 * from registration does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1219424.RegActivity;

final class RegisterNavListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  RegisterNavListener(LogoutClickListener paramLogoutClickListener)
  {
    this.parent = paramLogoutClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    // Reaches the activity through the LogoutClickListener's parent UserInfoView.
    localIntent.setClass(this.parent.parent.activity, RegActivity.class);
    this.parent.parent.activity.startActivity(localIntent);
    this.parent.parent.activity.finish();
  }
}
