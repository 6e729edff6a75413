/*
 * Handles a choice in a dialog that lists an action group. An index below the action count
 * launches that action, and the index just past the last action starts another load on a new
 * thread unless the group is local. With 3 actions, index 1 launches the second action, index 3
 * loads, and a larger index makes no call.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListGridActivity;

public final class ItemSelectListener implements
		DialogInterface.OnClickListener {
	private CListGridActivity activity;
	private ActionGroupData itemList;
	private CharSequence[] labels;
	
	public ItemSelectListener(CListGridActivity paramCListGridActivity,
			ActionGroupData paramActionGroupData,
			CharSequence[] paramArrayOfCharSequence) {
		this.activity = paramCListGridActivity;
		this.itemList = paramActionGroupData;
		this.labels = paramArrayOfCharSequence;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int which) {
		if (which < this.itemList.actions.size())
			ActionLauncher.launchAction(this.activity, (ActionItem) this.itemList.actions.get(which));
		else if ((which == this.itemList.actions.size()) && (!this.itemList.isLocal))
			new Thread(CListGridActivity.getLoadTask(this.activity)).start();
		else {
			CharSequence[] labels = this.labels;
		}
	}
}
