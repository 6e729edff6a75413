/*
 * Runs on the UI thread after a successful commodity load. It fills the menu and title from the
 * loaded page data, using the activity's own bar outside inner mode and the shared
 * ContentActivityGroup bar inside it. Only after that does it clear the loading flag, so a new
 * load can start.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class CommodityPostLoadTask implements Runnable {
	
	private CommodityLoadTask task;
	
	CommodityPostLoadTask(final CommodityLoadTask owner) {
		this.task = owner;
	}
	
	@Override
	public final void run() {
	     if (!CommodityDetailPageActivity.isInnerMode(this.task.activity)) {
	    	 	this.task.activity.menuBar.setlistAdapter(this.task.activity, CommodityDetailPageActivity.getPageData(this.task.activity).menuItems);
	    		this.task.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.task.activity).title));
	        } else {
	        	ContentActivityGroup.menuBar.setlistAdapter(this.task.activity, CommodityDetailPageActivity.getPageData(this.task.activity).menuItems);
	            ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.task.activity).title));
	        }
	     CommodityDetailPageActivity.setLoading(this.task.activity, false);
	}
}
