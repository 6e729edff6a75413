/*
 * Registers the device with the server and, on success, stores and applies the login it returns.
 * doInBackground builds the auto-registration URL, fetches it through HttpHelper and parses the
 * reply into a RegisterResponse, keeping the response, its success flag and its message in fields.
 * onPostExecute reads only those fields, so it depends on doInBackground having set them first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;

public final class AutoRegisterTask extends AsyncTask {

    private Context context;
    /**
     * Stays false if any step in doInBackground throws, so a failed fetch or parse leaves
     * onPostExecute doing nothing but calling super.
     */
    private boolean success = false;
    /**
     * Set only when the reply parses, and read only when success is true, so it is non-null
     * whenever it is used.
     */
    private RegisterResponse result;

    private String title;

    public AutoRegisterTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... p) {
        try {
            final Context intent = context;
            // The URL joins the server root, the auto-registration page with the configured
            // extension, the DevName taken from the sign resource, and the common parameters.
            final String getUrl = AppConfig.getServerUrl(intent, "") + "/passport/UserRegAuto." + AppConfig.PAGE_EXTENSION + "?DevName=" + intent.getString(R.string.sign) + AppConfig.getCommonParams(intent);
            final String result2 = HttpHelper.fetchString(intent, getUrl, 0, false, true);
            final AutoRegisterTask tempht = this;
            result = new RegisterResponse(result2);
            // Success is copied only after the response object exists, so a true flag always comes
            // with a filled result and title.
            tempht.success = result.status.success;
            title = result.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Boolean returned here reaches onPostExecute as its argument, but that method reads
        // the success field instead.
        return success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (success) {
            AppConfig.loginStr = this.result.loginStr;
            final String password = this.result.password;
            // The credentials dialog shows when the app may register itself (cfg_loginstr set), as it just did.
            if (!context.getString(R.string.cfg_loginstr).equals("")) {
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.icon)
                        .setTitle(title)
                        .setMessage(context.getString(R.string.reg_tip) + "：\n\n" + context.getString(R.string.reg_user_tip) + "：" + this.result.userName + context.getString(R.string.reg_pass_tip)
                                + "：" + password + "\n\n" + context.getString(R.string.reg_notify_tip))
                        .show();
            }
            // The login is saved under the "login" preferences with the same loginstr key that
            // StartupLoader reads on the next start; commit writes it synchronously.
            final SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("loginstr", this.result.loginStr);
            editor.putString("username", this.result.userName);
            editor.putString("password", password);
            editor.commit();
            // loggedIn is set before loadLoginInfo is called.
            main.loggedIn = true;
            DebugLog.log("reg success");
            main.loadLoginInfo(context);
        }

        super.onPostExecute(result);
    }
}
