/*
 * Handles a tap on a row title in the grid screen's list: it hides the menu, stores the row's item
 * as the activity's actionItem, then has the activity open it with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;

final class ItemListClickListener implements View.OnClickListener {
	private ActionItem item;
	private ItemListAdapter adapter;
	ItemListClickListener(ItemListAdapter paramItemListAdapter,ActionItem paramActionItem) {
		adapter=paramItemListAdapter;
		this.item=paramActionItem;
	}
	public final void onClick(View paramView) {
        CListGridActivity.hideMenu(adapter.activity);
		adapter.activity.actionItem = this.item;
		CListGridActivity.openAction(adapter.activity,adapter.context);
	}
}
