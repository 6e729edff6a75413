/*
 * Scroll view touch handler of the detail page in inner mode: it hides the menu bar shared through
 * ContentActivityGroup and returns false so scrolling still works.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class TouchHideListener implements View.OnTouchListener {
	TouchHideListener(DetailPageLayout detailPageLayout,
			CommodityDetailPageActivity commodityDetailPageActivity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
	
}
