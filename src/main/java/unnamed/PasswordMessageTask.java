/*
 * Shows the server's message text unchanged as a long toast, on the activity reached through the
 * task's listener and password view.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class PasswordMessageTask implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordMessageTask(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.task.listener.passwordView.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
