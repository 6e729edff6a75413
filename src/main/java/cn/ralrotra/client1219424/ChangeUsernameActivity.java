package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/**
 * Change user name screen. The request runs on a thread; its messages are posted to this handler.
 */
public class ChangeUsernameActivity extends BaseActivity {
	/**
	 * Created with the activity on the UI thread, so runnables posted from the request thread run
	 * there.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new ChangeUsernameView(this, this));
	}
}
