/*
 * Loads one page of up to 50 list entries for a CListActivity, off the UI thread. It sets busy and
 * fetches through DebugLog.fetchList. On success it stores the page count and page number, then
 * posts ListUpdateTask to the activity's handler. A failed response posts ListErrorRunnable
 * instead, and an exception posts ErrorDialogHolder.
 */
package unnamed;

import cn.ralrotra.client1219424.CListActivity;

public final class CListLoader implements Runnable {

	final CListActivity activity;
	
	public CListLoader(CListActivity activity)
	{
		this.activity = activity;
	}

	public final void run() 
	{
		this.activity.busy = true;
		try
		{
			this.activity.needsRefresh = false;
			this.activity.dataStore = DebugLog.fetchList(activity,
					activity.currentItem, activity.currentPage, 50, activity.needsRefresh);
			
			if(!activity.dataStore.data.success)
			{
				CListActivity.getHandler(activity).post(
						new ListErrorRunnable(this, activity.dataStore.data, activity.dataStore.data.message));
				return;
			}
			this.activity.pageSize = activity.dataStore.pageInfo.pageCount;
			activity.currentPage = this.activity.dataStore.pageInfo.page;
		
			CListActivity.getHandler(activity).post(new ListUpdateTask(this));
		}
		catch(Exception err)
		{
			this.activity.busy = false;
			CListActivity.getHandler(activity).post(new ErrorDialogHolder(this, err));
		}
	}
}
