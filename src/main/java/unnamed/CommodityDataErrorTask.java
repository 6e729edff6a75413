package unnamed;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

/**
 * Posted when the page reply says it failed: ends the load (so a retry can run), closes the
 * spinner and offers the status's choices.
 */
final class CommodityDataErrorTask implements Runnable {
	private CommodityLoadTask task;
	private ActionGroupData status;

	CommodityDataErrorTask(CommodityLoadTask task, ActionGroupData status) {
		this.task = task;
		this.status = status;
	}

	public final void run() {
		// The loading flag is cleared first, so it is already off when the user picks an option.
		CommodityDetailPageActivity.setLoading(task.activity, false);
		CommodityDetailPageActivity.getProgressDialog(task.activity).dismiss();
		task.activity.showOptionsDialog(task.activity, status);
	}
}
