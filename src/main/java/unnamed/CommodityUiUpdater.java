/*
 * Re-applies commodity page data that is already loaded to the menu and title. Like the post-load
 * task, it picks the activity's own bar or the shared ContentActivityGroup bar by inner mode, but
 * it never touches the loading flag.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

public final class CommodityUiUpdater implements Runnable {
	
	private CommodityDetailPageActivity activity;
	
	public CommodityUiUpdater(CommodityDetailPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
	    // With no page data there is nothing to show, so both bars are left unchanged.
	    if (CommodityDetailPageActivity.getPageData(activity) != null) {
	        if (!CommodityDetailPageActivity.isInnerMode(activity)) {
	        	this.activity.menuBar.setlistAdapter(activity, CommodityDetailPageActivity.getPageData(activity).menuItems);
	            this.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(activity).title));
	        } else {
	        	ContentActivityGroup.menuBar.setlistAdapter(activity, CommodityDetailPageActivity.getPageData(activity).menuItems);
	            ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(activity).title));
	        }
	    }
	}
	
}
