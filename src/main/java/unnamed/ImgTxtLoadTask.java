/*
 * Fetches one page of the image/text list on a worker thread and stores the result on the
 * activity. On success it records the page count and the page the server returned, then posts the
 * grid update. A failed status posts an error task with its data and message. An exception
 * dismisses the spinner, clears the loading flag and posts the exception to the UI thread.
 */
package unnamed;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

public final class ImgTxtLoadTask implements Runnable {
	
	final CListGridImgTxtActivity activity;
	
	public ImgTxtLoadTask(final CListGridImgTxtActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.isLoading = true;
		try {
			this.activity.result = DebugLog.fetchList(this.activity, this.activity.actionItem, this.activity.currentPage,0,this.activity.refresh);
			this.activity.refresh = false;
			if (this.activity.result.data.success) {
		        this.activity.pageCount = this.activity.result.pageInfo.pageCount;
		        this.activity.currentPage = this.activity.result.pageInfo.page;
		        this.activity.handler.post(new ImgTxtUpdateTask(this));
			} else {				
				final ActionGroupData data = this.activity.result.data;
				final String msg = this.activity.result.data.message;
				this.activity.handler.post(new ImgTxtErrorTask(this, data, msg));
			}
		} catch (Exception e){
			this.activity.progressDialog.dismiss();
			this.activity.isLoading = false;
			this.activity.handler.post(new ImgTxtExceptionTask(this, e));
        }
	}

}
