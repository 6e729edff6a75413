package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieManager;

/**
 * Runs after a web page has finished and the cookies were synced: when the server set a
 * "loginstr" cookie for the page (a login made in the web page), it becomes the app's login
 * string (AppConfig.loginStr and prefs "login").
 */
public class PageFinishTask extends AsyncTask<Object, Integer, String> {

	final Activity activity;
	final String url;
	final int flag;

	public PageFinishTask(Activity activity, String url, int flag) {
		this.activity = activity;
		this.url = url;
		this.flag = flag;
	}

	public void start(Object... params) {
		execute(params);
	}

	@Override
	protected String doInBackground(Object... params) {
		// This runs off the UI thread; no URL or no cookies gives null.
		String cookies = url == null ? null : CookieManager.getInstance().getCookie(url);
		if (cookies == null)
			return null;
		for (String c : cookies.split(";")) {
			c = c.trim();
			if (c.startsWith("loginstr="))
				return c.substring(9);
		}
		return null;
	}

	@Override
	protected void onPostExecute(String loginStr) {
		// Empty and unchanged values are skipped, so prefs are written only for a new login
		// string.
		if (loginStr != null && !loginStr.equals("") && !loginStr.equals(AppConfig.loginStr)) {
			AppConfig.loginStr = loginStr;
			activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", loginStr).commit();
		}
	}
}
