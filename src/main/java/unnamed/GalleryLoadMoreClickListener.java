/*
 * Click handler for the "load more" row: it hides the menu, clears the loading flag, hides the
 * row's texts and shows its border. It then increments currentPage and starts the load task for
 * that page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.R;

final class GalleryLoadMoreClickListener implements View.OnClickListener {
	private GalleryListAdapter adapter;
	
	GalleryLoadMoreClickListener(GalleryListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		CListActivity.hideMenu(adapter.activity);
		CListActivity.setLoading((CListActivity) adapter.context, false);
		v.findViewById(R.id.text).setVisibility(View.GONE);
		v.findViewById(R.id.text1).setVisibility(View.GONE);
		v.findViewById(R.id.border).setVisibility(View.VISIBLE);
		adapter.activity.currentPage++;
		new Thread(CListActivity.getLoadTask(adapter.activity)).start();
	}
}
