package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a user name change.
 */
final class ChangeUsernameResultTask implements Runnable {
	private UserNameEditTask task;
	private String message;

	ChangeUsernameResultTask(UserNameEditTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		// message is the server's own text and is shown unchanged; runs on the UI thread.
		Toast.makeText(this.task.holder.view.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
