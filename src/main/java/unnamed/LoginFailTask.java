/*
 * Runnable that shows the status message of a refused login reply as a long toast over the login
 * layout's activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's reason for a refused login.
 */
final class LoginFailTask implements Runnable {
	private LoginRequestTask task;
	private ApiResponse response;

	LoginFailTask(LoginRequestTask task, ApiResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(this.task.listener.layout.activity, this.response.status.message, Toast.LENGTH_LONG).show();
	}
}
