/*
 * Loads the next page when the grid is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

final class ImgTxtLoadMoreListener implements AbsListView.OnScrollListener {
	/**
	 * First visible position at the last triggered load; it starts at -1 so the first scroll to
	 * the end can trigger.
	 */
	private int lastTriggerIndex;
	private ImgTxtLayout layout;
	ImgTxtLoadMoreListener(ImgTxtLayout layout,CListGridImgTxtActivity activity)
	{
		this.layout=layout;
		this.lastTriggerIndex = -1;
	}
	
	public final void onScroll(AbsListView paramAbsListView,
		int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Triggers only when the list is longer than the screen, its last item is visible, the
		// position differs from the last trigger, pages remain and no load is running. With 20
		// items and 8 visible, first position 12 gives 12 + 8 = 20 and triggers once.
		if ((visibleItemCount < totalItemCount)
			&& (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != this.lastTriggerIndex)
			&& (this.layout.activity.currentPage < this.layout.activity.pageCount) && (!this.layout.activity.isLoading)) {
			this.lastTriggerIndex = firstVisibleItem;
			CListGridImgTxtActivity.setClearOnLoad(this.layout.activity, false);
			this.layout.activity.currentPage = (1 + this.layout.activity.currentPage);
			this.layout.activity.progressDialog.show();
			new Thread(CListGridImgTxtActivity.getLoadTask(this.layout.activity)).start();
		}
	}
	
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
	}
}
