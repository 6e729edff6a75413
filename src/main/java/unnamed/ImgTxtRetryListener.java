package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

/**
 * Retry in the error dialogs of CListGridImgTxtActivity: shows the progress dialog again and loads on a
 * new thread.
 */
final class ImgTxtRetryListener implements DialogInterface.OnClickListener {
	private ImgTxtLoadTask task;

	ImgTxtRetryListener(ImgTxtLoadTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		task.activity.progressDialog.show();
		// Each retry starts a new thread; the held task is used only to reach the activity.
		new Thread(CListGridImgTxtActivity.getLoadTask(task.activity)).start();
	}
}
