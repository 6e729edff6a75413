/*
 * Row click handler that launches the first action marked isDefault, or the first action when none
 * is marked. An item with null or empty actions does nothing. For example, actions [A, B(default)]
 * launch B, while [A, B] launch A.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class ItemClickListener implements View.OnClickListener {
	private MixedListAdapter adapter;
	private ContentItem item;
	
	ItemClickListener(MixedListAdapter listAdapter, ContentItem i) {
		this.adapter = listAdapter;
		this.item = i;
	}

	@Override
	public final void onClick(View v) {
		if (item.actions != null && item.actions.size() > 0) {
			ActionItem action = (ActionItem) item.actions.get(0);
			for (int index = 0; index < item.actions.size(); index++) {
				if (((ActionItem) item.actions.get(index)).isDefault) {
					action = (ActionItem) item.actions.get(index);
					break;
				}
			}
			if(null != action){
				// hideMenu runs before the launch, the reverse of MixedListActionClickListener.
				CListActivity.hideMenu(adapter.activity);
				ActionLauncher.launchAction(adapter.activity, action);
			}
		}
	}
}
