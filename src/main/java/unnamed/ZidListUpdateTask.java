package unnamed;

import java.util.ArrayList;

import cn.ralrotra.client1219424.ZIDManage;

/**
 * Shows the loaded categories in ZIDManage's list, or the failure in its empty view.
 */
final class ZidListUpdateTask implements Runnable {
	private ZidListLoadTask task;
	private ArrayList zids;
	private String error;

	ZidListUpdateTask(ZidListLoadTask task, ArrayList zids, String error) {
		this.task = task;
		this.zids = zids;
		this.error = error;
	}

	public final void run() {
		ZIDManage manage = task.manage;
		// A null list marks a failed load: only the empty view's text changes and the old list
		// stays.
		if (zids == null) {
			manage.emptyView.setText(error);
			return;
		}
		manage.zids = zids;
		manage.listView.setAdapter(new ZidListAdapter(manage));
	}
}
