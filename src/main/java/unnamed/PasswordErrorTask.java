/*
 * Reports a failed password change: the exception goes to the debug log and the user gets a
 * generic long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * Tells the user that the password change request failed.
 */
final class PasswordErrorTask implements Runnable {
	private PasswordChangeTask task;
	private Exception error;

	PasswordErrorTask(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		DebugLog.log("password change failed: " + this.error);
		// The activity is reached through the task's listener and its password view.
		Toast.makeText(this.task.listener.passwordView.activity, R.string.account_request_error, Toast.LENGTH_LONG).show();
	}
}
