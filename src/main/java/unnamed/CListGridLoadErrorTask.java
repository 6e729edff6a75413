package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/** Posted when a CListGridActivity load throws: the error, with a retry button. */
final class CListGridLoadErrorTask implements Runnable {
	final ListLoadTask task;

	CListGridLoadErrorTask(ListLoadTask task, Exception error) {
		this.task = task;
	}

	/**
	 * Runs on the UI thread, as it builds a dialog on task.activity. Retry is the only button.
	 */
	public final void run() {
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips)
				.setMessage(R.string.error_code_request_error).setNegativeButton(R.string.retry_text, new CListGridRetryListener(this)).show();
	}
}
