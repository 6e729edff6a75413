package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights a comment feed row while it is pressed. False leaves the event to the row's click.
 */
final class FeedItemTouchListener implements View.OnTouchListener {
	FeedItemTouchListener(FeedItemAdapter adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(2131230762));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(view.getResources().getColor(2131230752));
		}
		return false;
	}
}
