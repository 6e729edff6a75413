/*
 * Click handler for a row's single action button, which launches the action. When the action id is
 * 402, or its state is 1 with kind 4, it removes the row's item from the activity's list, sets a
 * new adapter so the list redraws, and hides the menu.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class MixedListActionClickListener implements View.OnClickListener {
	private MixedListAdapter adapter;
	private ActionItem action;
	private ContentItem item;
	
	MixedListActionClickListener(MixedListAdapter listAdapter, ActionItem a, ContentItem i) {
		this.adapter = listAdapter;
		this.action = a;
		this.item = i;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launchAction(adapter.activity, action);
		if (action.actionId == 402 || action.state == 1 && action.kind == 4) {
			CListActivity.getItems(adapter.activity).remove(item);
			adapter.activity.listView.setAdapter(new MixedListAdapter(adapter.activity, adapter.context));
			CListActivity.hideMenu(adapter.activity);
		}
	}
}
