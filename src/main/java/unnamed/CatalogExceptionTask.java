package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.R;

/**
 * The child choices of a catalogue could not be loaded: says so.
 */
final class CatalogExceptionTask implements Runnable {
	private final CatalogSelectListener listener;
	private final Exception error;

	CatalogExceptionTask(CatalogSelectListener listener, Exception error) {
		this.listener = listener;
		this.error = error;
	}

	public final void run() {
		// The exception goes only to the log; the user sees a fixed request error text instead.
		DebugLog.log("CatalogSelectListener", String.valueOf(error));
		Toast.makeText(listener.activity, R.string.error_code_request_error, Toast.LENGTH_SHORT).show();
	}
}
