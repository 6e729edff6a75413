package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

/**
 * Touching the list or title bar of CListFullActivity hides the menu bar (the group's when
 * embedded); false leaves the touch to the view.
 */
final class FullTouchListener implements View.OnTouchListener {
	private FullContentView view;

	FullTouchListener(FullContentView view) {
		this.view = view;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Runs for every touch event, not just down, so any scroll also hides the bar.
		CListFullActivity.hideMenu(view.activity);
		return false;
	}
}
