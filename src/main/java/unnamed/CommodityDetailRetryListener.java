/*
 * Retries the commodity load from the error dialog. It shows the activity's progress dialog again
 * and starts the activity's load runnable on a new thread, reaching the activity through the error
 * task and the load task it wraps.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

final class CommodityDetailRetryListener implements android.content.DialogInterface.OnClickListener {
	
	private CommodityErrorTask holder;
	
	CommodityDetailRetryListener(final CommodityErrorTask holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		CommodityDetailPageActivity.getProgressDialog(this.holder.task.activity).show();
	    final Thread trd = new Thread(CommodityDetailPageActivity.getLoadRunnable(this.holder.task.activity));
	    trd.start();                
	}
}
