/*
 * Reports a failed update check on the UI thread: the error goes to the debug log, and the user
 * sees a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * The update check failed (no connection or a bad reply).
 */
final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorTask(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		DebugLog.log("update check failed: " + this.error);
		Toast.makeText(this.task.parent.adapter.activity, R.string.account_request_error, Toast.LENGTH_LONG).show();
	}
}
