/*
 * Reports a failed user name change: logs the exception, then shows a long toast on the activity
 * reached through task.holder.view.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * Tells the user that the user name change request failed.
 */
final class ChangeUsernameErrorTask implements Runnable {
	private UserNameEditTask task;
	private Exception error;

	ChangeUsernameErrorTask(UserNameEditTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		DebugLog.log("user name change failed: " + this.error);
		Toast.makeText(this.task.holder.view.activity, R.string.account_request_error, Toast.LENGTH_LONG).show();
	}
}
