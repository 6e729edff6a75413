/*
 * Runs on a worker thread to post the login form to the server's UserLogin page and act on the
 * reply. On a successful status it keeps the returned login string in AppConfig and in the "login"
 * preferences, then sets RESULT_OK and finishes the activity. A failed status or any exception is
 * posted to the activity's handler as LoginFailTask or LoginErrorTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1219424.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask implements Runnable {
	private String username;
	private String password;
	final LoginClickListener listener;

	LoginRequestTask(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity a = this.listener.layout.activity;
			String u = this.username;
			String p = this.password;
			String url = AppConfig.getServerUrl(a, "") + "/passport/UserLogin." + AppConfig.PAGE_EXTENSION;
			// Both values are URL-encoded so an & or = inside a password cannot split the form
			// body; the common parameters follow them.
			ApiResponse r = new ApiResponse(HttpHelper.postString(url, "u=" + URLEncoder.encode(u) + "&p=" + URLEncoder.encode(p) + AppConfig.getCommonParams(a)));
			if (r.status.success) {
				AppConfig.loginStr = r.data;

				SharedPreferences loginSP = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor loginEditor = loginSP.edit();
				loginEditor.putString("loginstr", r.data);
				loginEditor.putString("username", this.username);
				// An empty string is stored under password, so only the username and login string
				// are kept.
				loginEditor.putString("password", "");
				// commit writes synchronously, which does not block the UI here because this runs
				// on the worker thread.
				loginEditor.commit();

				this.listener.layout.activity.setResult(Activity.RESULT_OK);
				this.listener.layout.activity.finish();
			} else {
				LoginActivity.getHandler(this.listener.layout.activity).post(new LoginFailTask(this, r));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorTask(this, e));
		}
	}
}
