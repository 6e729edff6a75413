package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the server's reason for a refused registration (e.g. the name is taken).
 */
final class RegFailTask implements Runnable {
	private Activity activity;
	private String message;

	RegFailTask(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
