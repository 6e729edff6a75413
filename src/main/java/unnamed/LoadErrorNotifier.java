package unnamed;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

/**
 * Posted when a page of reposts or replies failed: closes the spinner, shows the status's message as
 * the title and offers the status's choices.
 */
final class LoadErrorNotifier implements Runnable {
	private DetailLoadTask task;
	private ActionGroupData status;

	LoadErrorNotifier(DetailLoadTask task, ActionGroupData status) {
		this.task = task;
		this.status = status;
	}

	public final void run() {
		// The spinner is closed first, then the status message becomes the title and its choices
		// open in a dialog over the same activity.
		WeiboDetailPageActivity.getProgressDialog(task.activity).dismiss();
		task.activity.setTitle(status.message);
		task.activity.showOptionsDialog(task.activity, status);
	}
}
