package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

/**
 * Opens a chooser over all the item's actions, then calls hideMenu on the activity.
 */
final class ShowMoreClickListener implements View.OnClickListener {
	private MixedListAdapter adapter;
	private ContentItem item;
	
	ShowMoreClickListener(MixedListAdapter listAdapter, ContentItem item2) {
		this.adapter = listAdapter;
		this.item = item2;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.showActionChooser(adapter.activity, item.actions);
		CListActivity.hideMenu(adapter.activity);
	}
}
