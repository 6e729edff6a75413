/*
 * Row click handler for commodity items: it first has the detail activity record the click, then
 * starts the item's action from the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

final class CommodityItemClickListener implements View.OnClickListener {
	private CommodityItemAdapter adapter;
	private CommodityItem item;
	
	CommodityItemClickListener(CommodityItemAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CommodityDetailPageActivity.trackClick(adapter.activity);
		ActionLauncher.startAction(adapter.context, item.action);
	}
}
