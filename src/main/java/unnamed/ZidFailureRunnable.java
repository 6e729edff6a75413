package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/**
 * The home request (/content/ZIDList) failed: the error dialog, whose retry loads again.
 */
final class ZidFailureRunnable implements Runnable {
	StartupLoader loader;

	/**
	 * The exception is dropped, so every failure shows the same page-load message. Cancel only
	 * closes the dialog.
	 */
	ZidFailureRunnable(StartupLoader loader, Exception e) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(loader.activity).setIcon(R.drawable.warning).setTitle(R.string.warning)
				.setMessage(R.string.page_load_error)
				.setPositiveButton(R.string.retry, new ZidFailureRetryListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
