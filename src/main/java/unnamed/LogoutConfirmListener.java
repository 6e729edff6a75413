/*
 * Logout confirmation handler. It clears the in-memory login string and the stored login string,
 * user name and password in the "login" preferences. It also resets TSID and haveSend in a second
 * preferences file, sets RESULT_FIRST_USER and closes the user info activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener parent;

  LogoutConfirmListener(LogoutClickListener paramLogoutClickListener)
  {
    this.parent = paramLogoutClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    AppConfig.loginStr = "";
    SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    // commit writes synchronously, so the cleared values are saved before the activity finishes.
    localEditor.commit();
    // RESULT_FIRST_USER lets the caller tell a logout apart from RESULT_OK and RESULT_CANCELED.
    this.parent.parent.activity.setResult(Activity.RESULT_FIRST_USER);
    PrefsHelper localPrefsHelper = new PrefsHelper(this.parent.parent.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client1219424_preferences", Context.MODE_PRIVATE));
    localPrefsHelper.putString("TSID", "");
    localPrefsHelper.putBoolean("haveSend", false);
    this.parent.parent.activity.finish();
  }
}
