package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.R;

/**
 * Highlights a comment feed row while it is pressed. False leaves the event to the row's click.
 */
final class FeedItemTouchListener implements View.OnTouchListener {
	FeedItemTouchListener(FeedItemAdapter adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// UP, CANCEL and any other action restore the normal colour. MOVE keeps the highlight
			// while the finger is down.
			view.setBackgroundColor(view.getResources().getColor(R.color.list_row_bg));
		}
		return false;
	}
}
