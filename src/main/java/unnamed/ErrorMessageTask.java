package unnamed;

import cn.ralrotra.client1219424.CListFullActivity;

/**
 * Posted when the server refuses a CListFullActivity page: frees the loader and offers the reply's
 * actions, retry and close.
 */
final class ErrorMessageTask implements Runnable {
	private PageLoadTask task;
	private ActionGroupData data;

	ErrorMessageTask(PageLoadTask task, ActionGroupData data, String message) {
		this.task = task;
		this.data = data;
	}

	public final void run() {
		CListFullActivity activity = task.activity;
		// Cleared first, so the footer row shows its load-more title again
		// (FullListImageItemAdapter) while the options are open.
		activity.busy = false;
		activity.showOptionsDialog(activity, data);
	}
}
