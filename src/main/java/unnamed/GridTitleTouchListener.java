/*
 * Hides the grid activity's menu bar on any touch of the title bar and returns false, so the touch
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;

final class GridTitleTouchListener implements View.OnTouchListener {
	private GridLayout layout;
	GridTitleTouchListener(GridLayout layout,CListGridActivity activity)
	{
		this.layout=layout;
	}
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		layout.activity.menuBar.hide();
		return false;
	}
}
