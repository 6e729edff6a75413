package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights an options row while it is pressed. The click itself is left to the row's listener.
 */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int position;

	OptionTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 0x33000000 is black at alpha 0x33, 51/255, which is about 20% shade.
			v.setBackgroundColor(0x33000000);
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(0);
		}
		return false;
	}
}
