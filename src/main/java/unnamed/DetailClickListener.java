package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

/**
 * Used for items with several actions: calls hideMenu, then offers all actions in a chooser.
 */
final class DetailClickListener implements View.OnClickListener {
	private GalleryListAdapter adapter;
	private ImageItem item;
	
	DetailClickListener(GalleryListAdapter listAdapter, ImageItem item2) {
		this.adapter = listAdapter;
		this.item = item2;
	}

	@Override
	public final void onClick(View v) {
		CListActivity.hideMenu(adapter.activity);
		ActionLauncher.showActionChooser(adapter.activity, item.actions);
	}
}
