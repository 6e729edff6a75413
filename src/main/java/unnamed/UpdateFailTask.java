package unnamed;

import android.widget.Toast;

/**
 * No newer version (or the server refused): shows the server's message.
 */
final class UpdateFailTask implements Runnable {
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateFailTask(UpdateCheckTask task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		// The text comes from the reply's status, not from the app's string resources.
		Toast.makeText(this.task.parent.adapter.activity, this.response.status.message, Toast.LENGTH_LONG).show();
	}
}
