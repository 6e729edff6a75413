package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

/**
 * Back button of the standalone detail page; a click finishes the commodity detail activity.
 */
final class DetailBackClickListener implements View.OnClickListener {
	private DetailPageLayout layout;
	
	DetailBackClickListener(DetailPageLayout layout, CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
