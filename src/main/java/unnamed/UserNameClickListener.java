package unnamed;

import android.view.View;

/** A tap on the post's author name opens the author. */
final class UserNameClickListener implements View.OnClickListener {
	private DetailBindTask task;
	private DetailItem item;

	UserNameClickListener(DetailBindTask task, DetailItem item) {
		this.task = task;
		this.item = item;
	}

	public final void onClick(View v) {
		// Authors without an action ignore the tap. item.user is expected to be non-null.
		if (item.user.action != null) {
			ActionLauncher.launchAction(task.activity, item.user.action);
		}
	}
}
