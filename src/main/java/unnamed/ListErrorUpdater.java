package unnamed;

import cn.ralrotra.client1219424.CListGridActivity;

/**
 * Posted when the server refuses a CListGridActivity page: closes the progress dialog, frees the loader
 * and offers the reply's actions, retry and close.
 */
final class ListErrorUpdater implements Runnable {
	private ListLoadTask task;
	private ActionGroupData data;

	/**
	 * message is not kept; the options dialog is built from data.
	 */
	ListErrorUpdater(ListLoadTask task, ActionGroupData data, String message) {
		this.task = task;
		this.data = data;
	}

	public final void run() {
		CListGridActivity activity = task.activity;
		// The progress dialog closes before the options dialog opens, so they are not stacked.
		activity.progressDialog.dismiss();
		activity.busy = false;
		activity.showOptionsDialog(activity, data);
	}
}
