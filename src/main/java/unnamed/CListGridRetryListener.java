/*
 * Dialog button handler that retries loading: it shows the activity's progress dialog again and
 * runs the activity's load task on a new background thread, reaching the activity through the held
 * task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListGridActivity;

final class CListGridRetryListener implements DialogInterface.OnClickListener {
	private CListGridLoadErrorTask holder;
	
	CListGridRetryListener(CListGridLoadErrorTask paramConnectTaskHolder) {
		holder=paramConnectTaskHolder;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.holder.task.activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(this.holder.task.activity)).start();
	}
}
