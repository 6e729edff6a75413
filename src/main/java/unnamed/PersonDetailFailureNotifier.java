package unnamed;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

/**
 * Posted when the page reply says it failed: ends the load (so a retry can run), closes the
 * spinner and offers the status's choices.
 */
final class PersonDetailFailureNotifier implements Runnable {
	private PersonDetailLoader loader;
	private ActionGroupData status;

	PersonDetailFailureNotifier(PersonDetailLoader loader, ActionGroupData status) {
		this.loader = loader;
		this.status = status;
	}

	public final void run() {
		PersonDetailPageActivity.setLoading(loader.activity, false);
		// The spinner closes before the options dialog opens, so the two never stack.
		PersonDetailPageActivity.getLoadingDialog(loader.activity).dismiss();
		loader.activity.showOptionsDialog(loader.activity, status);
	}
}
