/*
 * Click handler for a gallery category row: it hides the menu, resets to page 1, copies the row's
 * categoryId into the current item, marks the activity as loading, refreshes the placeholder and
 * reloads on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class CategoryClickListener implements View.OnClickListener {
	private GalleryListAdapter adapter;
	private ImageItem item;

	CategoryClickListener(GalleryListAdapter listAdapter, ImageItem item2) {
		this.adapter = listAdapter;
		this.item = item2;
	}

	@Override
	public final void onClick(View v) {
		CListActivity.hideMenu(adapter.activity);
		adapter.activity.currentPage = 1;
		adapter.activity.currentItem.categoryId = item.categoryId;
		CListActivity.setLoading(adapter.activity, true);
		CListActivity.refreshPlaceholder(adapter.activity);
		new Thread(CListActivity.getLoadTask(adapter.activity)).start();
	}
}
