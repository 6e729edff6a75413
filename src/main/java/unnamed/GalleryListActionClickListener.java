package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

/**
 * A gallery row's tap hides the menu and launches the item's first action.
 */
final class GalleryListActionClickListener implements View.OnClickListener {
	private GalleryListAdapter adapter;
	private ImageItem item;
	
	GalleryListActionClickListener(GalleryListAdapter listAdapter, ImageItem item2) {
		this.adapter = listAdapter;
		this.item = item2;
	}
	
	@Override
	public final void onClick(View v) {
		CListActivity.hideMenu(adapter.activity);
		// The item must hold at least one action; get(0) throws otherwise.
		ActionLauncher.launchAction(adapter.activity, (ActionItem) item.actions.get(0));
		// Id 402, or item type 4 with state 1, drops the item and rebuilds the list. Unlike
		// MixedListActionClickListener, this checks the item's type rather than the action's kind.
		if (((ActionItem) item.actions.get(0)).actionId == 402 || item.type == 4 && ((ActionItem) item.actions.get(0)).state == 1) {
			CListActivity.getNormalItems(adapter.activity).remove(item);
			// A new adapter, not a data change notice, rebuilds every row from the shortened list.
			adapter.activity.listView.setAdapter(new GalleryListAdapter(adapter.activity, adapter.context));
		}
	}
}
