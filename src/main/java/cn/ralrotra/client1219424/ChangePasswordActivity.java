package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/**
 * Change password screen. The request runs on a thread; its messages are posted to this handler.
 */
public class ChangePasswordActivity extends BaseActivity {
	/**
	 * Created with the activity on the UI thread, so runnables posted from the request thread run
	 * there.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new ChangePasswordView(this, this));
	}
}
