/*
 * Click handler on the user info screen's logout entry that builds one of two dialogs. Its choice
 * depends on the login string passed in when UserInfoView was built. Each dialog button gets a
 * listener built with this object, and that listener reaches the activity through the parent
 * field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1219424.UserInfoActivity;
import cn.ralrotra.client1219424.R;

final class LogoutClickListener
  implements View.OnClickListener
{
  final UserInfoView parent;
  /**
   * Read once at construction. A later change to the stored login string is not seen until the
   * view and its listener are rebuilt.
   */
  private String loginStr;

  LogoutClickListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity, String loginStr)
  {
    this.parent = paramUserInfoView;
    this.loginStr = loginStr;
  }

  @Override
  public final void onClick(View paramView)
  {
    // logged in: confirm logout; otherwise offer login or registration
    if (!this.loginStr.equals(""))
    {
      new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt).setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
    }
    else
    {
      new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt).setMessage(this.parent.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.btn_login, new LoginNavListener(this)).setNeutralButton(R.string.btn_register, new RegisterNavListener(this)).setNegativeButton(R.string.btn_cancel, new LogoutCancelListener(this)).show();
    }
  }
}
