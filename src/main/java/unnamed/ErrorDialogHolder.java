package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/** Posted when a CListActivity load throws: the error, with a retry button. */
final class ErrorDialogHolder implements Runnable {
	final CListLoader loader;

	ErrorDialogHolder(CListLoader loader, Exception error) {
		this.loader = loader;
	}

	/**
	 * Needs the loader's activity as context. The message is always the fixed request-error text,
	 * whatever was thrown.
	 */
	public final void run() {
		new AlertDialog.Builder(loader.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips)
				.setMessage(R.string.error_code_request_error).setNegativeButton(R.string.retry_text, new ErrorRetryListener(this)).show();
	}
}
