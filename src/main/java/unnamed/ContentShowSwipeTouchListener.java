/*
 * Handles touches on the content page's web area: each touch hides the menu bar and mode settings
 * and shows the history-back and settings buttons, then a move decides whether the main view takes
 * touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentShowActivity;

final class ContentShowSwipeTouchListener implements View.OnTouchListener {
	private ContentShowView owner;

	ContentShowSwipeTouchListener(ContentShowView contentShowView,
			ContentShowActivity contentShowActivity) {
		owner = contentShowView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		
		ContentShowActivity.getModeSettingLayout(owner.activity).setVisibility(View.GONE);
		ContentShowActivity.getHistoryBackButton(owner.activity).setVisibility(View.VISIBLE);
		ContentShowActivity.getShowSettingButton(owner.activity).setVisibility(View.VISIBLE);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.startX = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			owner.moveX = event.getX();
			// True only at the left scroll edge with a rightward drag, e.g. start 100, now 150
			// gives -50.
			if (v.getScrollX() == 0
					&& (owner.startX - owner.moveX) < 0) {
				owner.activity.mainview.setTouchable(true);
			} else {
				owner.activity.mainview.setTouchable(false);
			}
			break;
		}

		// Returning false lets the view handle the touch as well.
		return false;
	}
}
