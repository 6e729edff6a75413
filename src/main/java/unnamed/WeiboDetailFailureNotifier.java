package unnamed;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

/**
 * Posted when the page reply says it failed: ends the load (so a retry can run), closes the
 * spinner, shows the status's message as the title and offers the status's choices.
 */
final class WeiboDetailFailureNotifier implements Runnable {
	private WeiboDetailLoader loader;
	private ActionGroupData status;

	WeiboDetailFailureNotifier(WeiboDetailLoader loader, ActionGroupData status) {
		this.loader = loader;
		this.status = status;
	}

	public final void run() {
		// Cleared before the dialog opens, so a choice that reloads can start at once.
		WeiboDetailPageActivity.setLoading(loader.activity, false);
		// The spinner is closed before the options dialog shows.
		WeiboDetailPageActivity.getProgressDialog(loader.activity).dismiss();
		loader.activity.setTitle(status.message);
		loader.activity.showOptionsDialog(loader.activity, status);
	}
}
