/*
 * Hides the grid activity's menu bar whenever the grid is touched, returning false so scrolling
 * and item taps still work.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;

final class GridTouchListener implements View.OnTouchListener {
	private GridLayout layout;
	GridTouchListener(GridLayout layout,CListGridActivity activity)
	{
		this.layout=layout;
	}
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		layout.activity.menuBar.hide();
		return false;
	}
}
