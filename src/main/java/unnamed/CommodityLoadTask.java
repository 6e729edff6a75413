/*
 * Loads the commodity detail page on a background thread and hands the result to the UI thread
 * through the activity's handler. A loading flag on the activity stops overlapping runs: it is set
 * before the fetch, and it is cleared here on an exception or by the posted post-load task after
 * success. A failed status posts an error task carrying that status. On success, the detail
 * content is applied, the menu and title update is posted, and the progress dialog is dismissed.
 */
package unnamed;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

public final class CommodityLoadTask implements Runnable {
	
	final CommodityDetailPageActivity activity;
	
	public CommodityLoadTask(final CommodityDetailPageActivity obj){
		this.activity = obj;
	}
	
	@Override
	public final void run() {
		//加载页面Html代码
	    if (!CommodityDetailPageActivity.isLoading(this.activity)) {
	    	// The flag is set before the fetch, so any run that starts while this one is busy
	    	// skips its whole body.
	    	CommodityDetailPageActivity.setLoading(this.activity, true);
	        DebugLog.log("ZhuiDebug", "StartLoadingHtml");
	        try {
	            CommodityDetailPageActivity.setPageData(this.activity, DebugLog.loadPage(this.activity, CommodityDetailPageActivity.getActionItem(this.activity).source, CommodityDetailPageActivity.getActionItem(this.activity).actionId, "", CommodityDetailPageActivity.getActionItem(this.activity).actionParam, 1, 0, "", "", 200, CommodityDetailPageActivity.getActionItem(this.activity), true));
	        	DebugLog.log("ZhuiDebug", "EndLoadingHtml");
	            // On a failed status, the status object goes to the error task, which runs on the
	            // handler's thread.
	            if(!CommodityDetailPageActivity.getPageData(this.activity).status.success){
	            	final ActionGroupData a = CommodityDetailPageActivity.getPageData(this.activity).status;
	            	CommodityDetailPageActivity.getHandler(this.activity).post(new CommodityDataErrorTask(this, a));
	            } else {
	            	// applyDetail runs here on the worker thread, before the menu and title update
	            	// is posted.
	            	this.activity.applyDetail(this.activity, CommodityDetailPageActivity.getPageData(this.activity).detail.content);
	                CommodityDetailPageActivity.getHandler(this.activity).post(new CommodityPostLoadTask(this));
	            	CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
	            }
	        } catch (Exception e) {
	        	// The flag is cleared so that a later run of this task, such as a retry, is not
	        	// skipped by the loading check.
	        	CommodityDetailPageActivity.setLoading(this.activity, false);
	        	CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
	            CommodityDetailPageActivity.getHandler(this.activity).post(new CommodityErrorTask(this, e));
	        }
	      

	    }
	}

}
