/*
 * Handles a pick in the full list's action chooser dialog. An index that maps to an action
 * launches it; the entry right after the last action reloads the list.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListFullActivity;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public ItemDialogClickListener(CListFullActivity activity, ActionGroupData dataStore, CharSequence items1[]) {
        this.activity = activity;
        result = dataStore;
        items = items1;
    }

    private CListFullActivity activity;
    private ActionGroupData result;
    private CharSequence items[];

    public void onClick(DialogInterface dialoginterface, int i) {
        // An index below the action count launches that action. The index right after the last one
        // starts the load task on a new thread, but only when the group data is not local.
        // Example: with 3 actions, i = 3 reloads unless isLocal is set.
        if (i < result.actions.size()) {
            ActionLauncher.launchAction(activity, (ActionItem) result.actions.get(i));
        } else if (i == result.actions.size() && !result.isLocal) {
            (new Thread(CListFullActivity.getLoadTask(activity))).start();
        } else {
            CharSequence[] choices = items;
        }
    }


}
