/*
 * Handles a tap in the action dialog of the commodity detail page: an entry for one of the group's
 * actions launches it, and the entry right after the last action reloads the page data on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private CommodityDetailPageActivity activity;
	private ActionGroupData dialogData;
	private CharSequence[] choices;
	
	public ActionDialogClickListener(CommodityDetailPageActivity activity, ActionGroupData dialogData, CharSequence[] choices) {
		this.activity = activity;
		this.dialogData = dialogData;
		this.choices = choices;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, which 0 to 2 launch an action and which 3 triggers the reload unless the
		// group is local.
		if (which < dialogData.actions.size()) {
			ActionItem item = (ActionItem) dialogData.actions.get(which);
			ActionLauncher.launchAction(activity, item);
		} else if (which == dialogData.actions.size()) {
			if (!dialogData.isLocal) {
				Thread t = new Thread(CommodityDetailPageActivity.getLoadRunnable(activity));
				t.start();
			}
		}
		else {
			CharSequence[] labels = choices;
		}
	}
}
