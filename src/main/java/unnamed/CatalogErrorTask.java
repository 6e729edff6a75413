package unnamed;

import android.widget.Toast;

/**
 * The server refused the child choices of a catalogue: shows its message.
 */
final class CatalogErrorTask implements Runnable {
	private final CatalogSelectListener listener;
	private final String message;

	CatalogErrorTask(CatalogSelectListener listener, String message) {
		this.listener = listener;
		this.message = message;
	}

	/**
	 * Runs on the UI thread, since it shows a toast on the listener's activity.
	 */
	public final void run() {
		Toast.makeText(listener.activity, message, Toast.LENGTH_SHORT).show();
	}
}
