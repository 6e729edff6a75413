package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * Tells the user that the login request failed (no connection or a bad reply).
 */
final class LoginErrorTask implements Runnable {
	private LoginRequestTask task;
	private Exception error;

	LoginErrorTask(LoginRequestTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		// Only the log gets the exception; the user sees a generic request-error toast, not its
		// text.
		DebugLog.log("login failed: " + this.error);
		Toast.makeText(this.task.listener.layout.activity, R.string.account_request_error, Toast.LENGTH_LONG).show();
	}
}
