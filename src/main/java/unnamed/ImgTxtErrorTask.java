package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/**
 * Posted when the server refuses a CListGridImgTxtActivity page: closes the progress dialog, frees the
 * loader and shows the server's message with a retry button.
 */
final class ImgTxtErrorTask implements Runnable {
	private ImgTxtLoadTask task;
	private String message;

	/**
	 * data is not kept; only the message is shown.
	 */
	ImgTxtErrorTask(ImgTxtLoadTask task, ActionGroupData data, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		task.activity.progressDialog.dismiss();
		task.activity.isLoading = false;
		// Retry starts a new load thread through ImgTxtRetryListener.
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips)
				.setMessage(message).setNegativeButton(R.string.retry_text, new ImgTxtRetryListener(task)).show();
	}
}
