/*
 * Runs the author's action when their picture is tapped. The activity comes from whichever built
 * the row, a DetailBindTask or a WeiboDetailAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

/** A tap on an author's picture opens the author. */
final class AvatarClickListener implements View.OnClickListener {
	private WeiboDetailPageActivity activity;
	private DetailItem item;

	AvatarClickListener(DetailBindTask task, DetailItem item) {
		this.activity = task.activity;
		this.item = item;
	}

	AvatarClickListener(WeiboDetailAdapter adapter, DetailItem item) {
		this.activity = adapter.activity;
		this.item = item;
	}

	public final void onClick(View v) {
		// An author without an action makes the tap do nothing; item.user itself is read without a
		// check.
		if (item.user.action != null) {
			ActionLauncher.launchAction(activity, item.user.action);
		}
	}
}
