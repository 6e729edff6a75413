package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

/**
 * Menu button of the standalone detail page; each click calls toggle on the activity's menu bar.
 */
final class DetailMenuClickListener implements View.OnClickListener {
	private DetailPageLayout layout;
	
	DetailMenuClickListener(DetailPageLayout layout, CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
