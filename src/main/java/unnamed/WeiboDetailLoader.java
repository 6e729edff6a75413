/*
 * Runs on a background thread to fetch the detail page for WeiboDetailPageActivity's stored
 * request and keep the result on the activity. UI follow-up is posted to the activity's handler. A
 * loading flag set at the start keeps a second run from loading while one is in progress. The flag
 * is cleared by WeiboDetailUpdater after a success and by the catch block here after an exception.
 */
package unnamed;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

public final class WeiboDetailLoader implements Runnable
{
    final WeiboDetailPageActivity activity;
        public WeiboDetailLoader(WeiboDetailPageActivity activity)
        {
            this.activity=activity;
        }
        public final void run()
        {
          // If a load is already in progress, this run returns at once and changes nothing.
          if (WeiboDetailPageActivity.isLoading(this.activity))
          {
            return;
          }

          WeiboDetailPageActivity.setLoading(this.activity,true);

          DebugLog.log("ZhuiDebug", "StartLoadingHtml");

          try {
	  WeiboDetailPageActivity.setResult(this.activity, DebugLog.loadPage(this.activity,
                    WeiboDetailPageActivity.getRequest(this.activity).source,
	  				WeiboDetailPageActivity.getRequest(this.activity).actionId, "",
	  				WeiboDetailPageActivity.getRequest(this.activity).actionParam, 1,
	  				0, "", "", 200 ,
	  				WeiboDetailPageActivity.getRequest(this.activity), true));
	  DebugLog.log("ZhuiDebug", "EndLoadingHtml");

          // A failed status goes to the posted task, which makes its message the title; no content
          // is shown.
          if(!WeiboDetailPageActivity.getResult(this.activity).status.success) {
        	  ActionGroupData result=WeiboDetailPageActivity.getResult(this.activity).status;
              WeiboDetailPageActivity.getHandler(this.activity).post(new WeiboDetailFailureNotifier(this, result));
            return;
          }
	  WeiboDetailPageActivity.showContent(this.activity,this.activity, WeiboDetailPageActivity.getResult(this.activity).detail.content);

          // WeiboDetailUpdater runs on the handler's thread. It applies the menu items and title,
          // clears the loading flag and closes the progress dialog.
          WeiboDetailPageActivity.getHandler(this.activity).post(new WeiboDetailUpdater(this));
          }
          catch (Exception localException2) {
      
	    // Any exception, including a null result, clears the flag and dismisses the progress
	    // dialog. It then posts WeiboLoadErrorTask with the exception, whose retry listener can
	    // start a new load.
	    localException2.printStackTrace();
	    WeiboDetailPageActivity.setLoading(this.activity,false);
	    WeiboDetailPageActivity.getProgressDialog(this.activity).dismiss();
    	WeiboDetailPageActivity.getHandler(this.activity).post(new WeiboLoadErrorTask(this, localException2));
          }
        }
      }
