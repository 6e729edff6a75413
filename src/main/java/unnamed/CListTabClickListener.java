/*
 * Click handler for one tab row: it makes that tab the activity's current item, restarts loading
 * from the adapter's context, then hides the menu.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class CListTabClickListener implements View.OnClickListener {
	private CListTabListAdapter adapter;
	private ActionItem tab;
	
	CListTabClickListener(CListTabListAdapter adapter, ActionItem tab) {
		this.adapter = adapter;
		this.tab = tab;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.activity.currentItem = this.tab;
		CListActivity.startLoadingFrom(adapter.activity, adapter.context);
		CListActivity.hideMenu(adapter.activity);
	}
}
