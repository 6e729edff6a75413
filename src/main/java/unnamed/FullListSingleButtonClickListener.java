/*
 * Runs the only action of a row whose item has exactly one action. For some action states it then
 * removes the item from the special-items list and rebinds the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

final class FullListSingleButtonClickListener implements View.OnClickListener {

    private FullListImageItemAdapter adapter;
    private ImageItem item;

    FullListSingleButtonClickListener(FullListImageItemAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CListFullActivity.hideMenu(adapter.activity);

        ActionLauncher.launchAction(adapter.activity, item.actions.get(0));

        // && binds tighter than ||, so the test reads as actionId 402, or type 4 with state 1. For
        // example, type 4 with state 0 and actionId 5 keeps the item.
        if(item.actions.get(0).actionId == 402 || item.type == 4 && item.actions.get(0).state == 1) {
            CListFullActivity.getSpecialItems(adapter.activity).remove(item);
            // A new adapter reads getSpecialItems again, so the removed item no longer appears in
            // the list.
            adapter.activity.listView.setAdapter(new FullListImageItemAdapter(adapter.activity, adapter.context));
        }
    }
}
