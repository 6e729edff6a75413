package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Login screen. The request runs on a thread; its messages are posted to this screen's handler.
 */
public class LoginActivity extends BaseActivity {
	/**
	 * Created with the activity on the UI thread, so posted messages run there.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		// Replaces the base screen's body with the login layout.
		mainview.addView(new LoginLayout(this, this));
	}
}
