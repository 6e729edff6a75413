/*
 * Dialog button handler that opens LoginActivity and finishes the user info screen, so pressing
 * back from login does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1219424.LoginActivity;

final class LoginNavListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LoginNavListener(LogoutClickListener paramLogoutClickListener)
  {
    this.parent = paramLogoutClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    // Reaches the activity through two hops: the LogoutClickListener's parent UserInfoView, then
    // that view's activity field.
    localIntent.setClass(this.parent.parent.activity, LoginActivity.class);
    this.parent.parent.activity.startActivity(localIntent);
    this.parent.parent.activity.finish();
  }
}
