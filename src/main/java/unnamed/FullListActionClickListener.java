/*
 * Runs one item action from a row's single action button and, for certain actions, removes that
 * item from the list and redraws the list with a new adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

final class FullListActionClickListener implements View.OnClickListener {
    FullListActionClickListener(FullListAdapter fulllistadapter,
            ActionItem actionItem, ContentItem contentItem) {

        this.adapter = fulllistadapter;
        this.action = actionItem;
        this.item = contentItem;
    }

    private ContentItem item;
    private ActionItem action;
    private FullListAdapter adapter;


    public final void onClick(View view) {
        ActionLauncher.launchAction(this.adapter.activity, this.action);
        // Action id 402, or type 1 with kind 4, also drops the item from the activity's list. A
        // new FullListAdapter is then built, which reads the list again, so the row disappears
        // right after the action is launched.
        if (this.action.actionId == 402 || ((this.action.type == 1) && (this.action.kind == 4))) {
            CListFullActivity.getItems(this.adapter.activity).remove(this.item);
            this.adapter.activity.listView
                    .setAdapter(new FullListAdapter(this.adapter.activity, this.adapter.context));
        }
    }


}
