/*
 * Handles a tap on an action row's title: it hides the activity's menu, makes the row's item the
 * activity's current actionItem, and then asks the activity to open that action with the adapter's
 * context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

final class ActionItemTitleClickListener implements View.OnClickListener {
	private ActionItem item;
	private ActionItemAdapter adapter;
	ActionItemTitleClickListener(ActionItemAdapter paramActionItemAdapter,ActionItem paramActionItem) {
		adapter=paramActionItemAdapter;
		this.item=paramActionItem;
	}
	public final void onClick(View paramView) {
        CListGridImgTxtActivity.hideMenu(adapter.activity);
		adapter.activity.actionItem = this.item;
		CListGridImgTxtActivity.openAction(adapter.activity,adapter.context);
	}
}
