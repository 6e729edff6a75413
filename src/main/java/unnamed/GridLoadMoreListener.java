/*
 * Loads the next grid page when the list is scrolled to its end. It fires only when the items
 * overflow the screen and the last one is visible, and at most once for each first-visible
 * position. Even then it loads only if pages remain and the activity is not busy. A load advances
 * currentPage, shows a cancelable spinner and starts the activity's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.AbsListView;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.R;

final class GridLoadMoreListener implements AbsListView.OnScrollListener {
	
	private GridLayout owner;
	/**
	 * This is the first visible position at the last trigger; starting at -1 means the first time
	 * the bottom is reached always counts.
	 */
	private int lastScrollPosition;
	
	GridLoadMoreListener(final GridLayout owner, final CListGridActivity obj){
		this.owner = owner;
		this.lastScrollPosition = -1;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		//滚动到底部 
		if(visibleItemCount<totalItemCount && firstVisibleItem+visibleItemCount == totalItemCount){             
            // Example: with 20 items, 8 visible and the first visible item at 12, the sum 12+8
            // equals 20, so it triggers once, and later onScroll calls still at 12 are ignored.
            if(firstVisibleItem != this.lastScrollPosition){
        		this.lastScrollPosition = firstVisibleItem;
            	if(this.owner.activity.currentPage<this.owner.activity.pageCount && !this.owner.activity.busy){
            		// Clear-on-load is switched off before currentPage moves on to the next page.
            		CListGridActivity.setClearOnLoad(this.owner.activity, false);
            		this.owner.activity.currentPage = this.owner.activity.currentPage+1;
            		this.owner.activity.progressDialog = new ProgressDialog(this.owner.activity);
            		this.owner.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            		this.owner.activity.progressDialog.setMessage(this.owner.activity.getString(R.string.Loading));
            		this.owner.activity.progressDialog.setCancelable(true);
            		this.owner.activity.progressDialog.setCanceledOnTouchOutside(true);
            		this.owner.activity.progressDialog.show();
            		new Thread(CListGridActivity.getLoadTask(this.owner.activity)).start();
            	}
            }
        }		
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {}

}
