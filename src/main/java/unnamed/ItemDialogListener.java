/*
 * Handles a pick in the list activity's action chooser dialog. An index that maps to an action
 * launches it; the entry just after the last action reloads the list.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListActivity;

public final class ItemDialogListener implements DialogInterface.OnClickListener {
    public ItemDialogListener(CListActivity commentListActivity, ActionGroupData actionGroupData, CharSequence[] charSequences) {
        activity = commentListActivity;
        result = actionGroupData;
        items = charSequences;
    }

    private CListActivity activity;
    private ActionGroupData result;
    private CharSequence items[];

    public void onClick(DialogInterface dialoginterface, int i) {
        // An index below the action count launches that action and returns. The index equal to the
        // count starts the load task on a new thread, unless the group data is local. Example:
        // with 2 actions, i = 2 reloads.
        if(i < result.actions.size()) {
            ActionLauncher.launchAction(activity, (ActionItem)result.actions.get(i));
            return;
        } else if(i == result.actions.size() && !result.isLocal) {
            (new Thread(CListActivity.getLoadTask(activity))).start();
            return;
        } else {
            CharSequence[] choices = items;
        }
    }
}
