package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/** Posted when a gallery load throws: the error, with a retry button. */
final class DialogHolder implements Runnable {
	final GalleryLoadTask parent;

	DialogHolder(GalleryLoadTask parent, Exception error) {
		this.parent = parent;
	}

	/**
	 * Needs the activity as context. The message is always the fixed request-error text, whatever
	 * was thrown.
	 */
	public final void run() {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips)
				.setMessage(R.string.error_code_request_error).setNegativeButton(R.string.retry_text, new CListGalleryRetryListener(this)).show();
	}
}
