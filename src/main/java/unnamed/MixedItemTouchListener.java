package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

/**
 * Touching a row hides the menu bar (the group's when embedded); false lets the row handle the touch.
 */
final class MixedItemTouchListener implements View.OnTouchListener {
	private MixedListAdapter adapter;

	MixedItemTouchListener(MixedListAdapter adapter) {
		this.adapter = adapter;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// This is called for every touch event, including moves, not just the first press.
		CListActivity.hideMenu(adapter.activity);
		return false;
	}
}
