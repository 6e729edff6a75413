package unnamed;

import cn.ralrotra.client1219424.CListActivity;

/**
 * Posted when the server refuses a CListActivity page: frees the loader and offers the reply's actions,
 * retry and close.
 */
final class ListErrorRunnable implements Runnable {
	private CListLoader loader;
	private ActionGroupData data;

	/**
	 * message is not kept; the options dialog is built from data.
	 */
	ListErrorRunnable(CListLoader loader, ActionGroupData data, String message) {
		this.loader = loader;
		this.data = data;
	}

	public final void run() {
		CListActivity activity = loader.activity;
		activity.busy = false;
		activity.showOptionsDialog(activity, data);
	}
}
