package unnamed;

import android.view.View;

/** A tap on the reposted original's author name opens that author. */
final class RepostUserNameClickListener implements View.OnClickListener {
	private DetailBindTask task;
	private DetailItem item;

	RepostUserNameClickListener(DetailBindTask task, DetailItem item) {
		this.task = task;
		this.item = item;
	}

	public final void onClick(View v) {
		// A user without an action leaves the name inert. item.user itself must not be null.
		if (item.user.action != null) {
			ActionLauncher.launchAction(task.activity, item.user.action);
		}
	}
}
