package unnamed;

import cn.ralrotra.client1219424.CListGalleryActivity;

/**
 * Posted when the server refuses a CListGalleryActivity page: closes the progress dialog, frees the
 * loader and offers the reply's actions, retry and close.
 */
final class GalleryErrorTask implements Runnable {
	private GalleryLoadTask task;
	private ActionGroupData data;

	GalleryErrorTask(GalleryLoadTask task, ActionGroupData data) {
		this.task = task;
		this.data = data;
	}

	public final void run() {
		CListGalleryActivity activity = task.activity;
		// Dismissed before the options dialog opens, so it does not cover it. progressDialog must
		// not be null here.
		activity.progressDialog.dismiss();
		activity.busy = false;
		activity.showOptionsDialog(activity, data);
	}
}
