package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

/**
 * Scroll view touch handler of the standalone detail page: any touch hides the activity's menu
 * bar, and returning false lets the scroll view still scroll.
 */
final class DetailTouchListener implements View.OnTouchListener {
	private DetailPageLayout layout;
	
	DetailTouchListener(DetailPageLayout layout, CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		
		return false;
	}
}
