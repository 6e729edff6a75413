package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;

/**
 * Same as ZidTabClickListener; used for tabs built from the feed item's actions.
 */
final class FeedItemTabClickListener implements View.OnClickListener {
	private ContentGroupLayout layout;
	private int position;

	/**
	 * The activity group is not kept; a tap selects the tab by position through layout.group.
	 */
	FeedItemTabClickListener(ContentGroupLayout contentGroupLayout,
			ContentActivityGroup contentActivityGroup, int i) {
		layout = contentGroupLayout;
		position = i;
	}

	@Override
	public final void onClick(View v) {
		layout.group.selectTab(position);
	}
}
