package unnamed;

import android.view.View;

/** A tap on a row's author name opens the author. */
final class NameClickListener implements View.OnClickListener {
	private WeiboDetailAdapter adapter;
	private DetailItem item;

	NameClickListener(WeiboDetailAdapter adapter, DetailItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// Authors without an action ignore the tap; item.user must be non-null.
		if (item.user.action != null) {
			ActionLauncher.launchAction(adapter.activity, item.user.action);
		}
	}
}
