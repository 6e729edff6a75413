package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;

/**
 * Touching a row hides the menu bar (the group's when embedded); false lets the row handle the touch.
 */
final class FullListTouchListener implements View.OnTouchListener {
	private FullListImageItemAdapter adapter;

	/**
	 * The position is not kept; every row behaves the same.
	 */
	FullListTouchListener(FullListImageItemAdapter adapter, int position) {
		this.adapter = adapter;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// Runs for every touch event, including moves, so scrolling the list also hides the bar.
		CListFullActivity.hideMenu(adapter.activity);
		return false;
	}
}
