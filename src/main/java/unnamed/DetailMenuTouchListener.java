package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

/**
 * Title bar touch handler of the detail page: it hides the activity's menu bar and returns false,
 * so the touch still reaches the title bar.
 */
final class DetailMenuTouchListener implements View.OnTouchListener {
	private DetailPageLayout layout;
	
	DetailMenuTouchListener(DetailPageLayout layout, CommodityDetailPageActivity activity) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		
		return false;
	}
}
