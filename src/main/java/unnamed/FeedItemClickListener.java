package unnamed;

import android.app.Activity;
import android.view.View;

/** A tap on a comment feed row runs the row's action. */
final class FeedItemClickListener implements View.OnClickListener {
	private FeedItemAdapter adapter;
	private CommentFeedItem item;

	FeedItemClickListener(FeedItemAdapter adapter, CommentFeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.action != null) {
			// The context is cast to Activity, so the adapter must be built with an activity.
			ActionLauncher.launchAction((Activity) adapter.context, item.action);
		}
	}
}
