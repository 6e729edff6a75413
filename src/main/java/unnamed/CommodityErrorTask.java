package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/** Posted when the page load threw: the error, with a retry button. */
final class CommodityErrorTask implements Runnable {
	final CommodityLoadTask task;

	CommodityErrorTask(CommodityLoadTask task, Exception error) {
		this.task = task;
	}

	/**
	 * Runs on the UI thread; the message is a fixed request error text, and retry is the only
	 * button.
	 */
	public final void run() {
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips)
				.setMessage(R.string.error_code_request_error).setNegativeButton(R.string.retry_text, new CommodityDetailRetryListener(this)).show();
	}
}
