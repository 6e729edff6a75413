package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1219424.UserInfoActivity;

/**
 * Action for the login status entry. The dialog chosen depends on the login string captured when
 * UserInfoView was built, not on the current preferences.
 */
final class LogoutClickListener
  implements View.OnClickListener
{
  final UserInfoView parent;
  private String loginStr;

  LogoutClickListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity, String paramString)
  {
    this.parent = paramUserInfoView;
    this.loginStr = paramString;
  }

  @Override
  public final void onClick(View paramView)
  {
    // logged in: confirm logout; otherwise offer login or registration
    if (!this.loginStr.equals(""))
    {
      new AlertDialog.Builder(this.parent.activity).setIcon(2130837614).setTitle(2131165216).setMessage(2131165358).setPositiveButton(2131165213, new LogoutConfirmListener(this)).setNegativeButton(2131165214, new LogoutCancelListener(this)).show();
    }
    else
    {
      // Offers login, registration or cancel. Login and registration both finish this screen after
      // starting the next one.
      new AlertDialog.Builder(this.parent.activity).setIcon(2130837614).setTitle(2131165216).setMessage(this.parent.activity.getString(2131165505)).setPositiveButton(2131165220, new LoginNavListener(this)).setNeutralButton(2131165250, new RegisterNavListener(this)).setNegativeButton(2131165251, new LogoutCancelListener(this)).show();
    }
  }
}
