package cn.ralrotra.client1219424.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * Banner gallery that a timer can step one picture back or forward. The timer runs on a thread of
 * its own, so each step is posted to the gallery's thread.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void movePrevious() {
		step(KeyEvent.KEYCODE_DPAD_LEFT);
	}

	public void moveNext() {
		step(KeyEvent.KEYCODE_DPAD_RIGHT);
	}

	/**
	 * Gallery answers a D-pad left or right key by moving one item.
	 */
	private void step(final int keyCode) {
		// post runs the step on the UI thread, which alone may touch the gallery.
		post(new Runnable() {
			public void run() {
				onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			}
		});
	}
}
