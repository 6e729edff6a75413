package unnamed;

import android.view.View;

/** The "more" button under the comment feed opens the feed's next page. */
final class MoreFeedClickListener implements View.OnClickListener {
	private PersonDetailContentUpdater updater;
	private CommentListData list;

	MoreFeedClickListener(PersonDetailContentUpdater updater, CommentListData list) {
		this.updater = updater;
		this.list = list;
	}

	public final void onClick(View v) {
		// The next page is whatever action the server put in list.more.
		ActionLauncher.launchAction(updater.context, list.more);
	}
}
