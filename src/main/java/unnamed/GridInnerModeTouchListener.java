/*
 * Touch handler used in inner mode: any touch on the grid hides the shared ContentActivityGroup
 * menu bar and returns false, so scrolling and clicks still go ahead.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class GridInnerModeTouchListener implements View.OnTouchListener {
	GridInnerModeTouchListener(GridLayout layout,CListGridActivity activity)
	{
		
	}
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
