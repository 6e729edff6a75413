package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Slides the layouts of a slide-menu screen by a distance, in steps whose sign gives the way, one
 * step every 10 ms; a closing slide stops where the menu is shut, however far it was open.
 */
abstract class SlideTask extends AsyncTask<Integer, Integer, Object> {
	/** The main layout; its left margin is how far the menu is open. */
	abstract View mainLayout();

	/** Moves the layouts by dx. */
	abstract void roll(int dx);

	@Override
	protected final Object doInBackground(Integer... params) {
		int left = params[0];
		int step = params[1];
		// params are the distance and the signed step. For example, 25 and -10 publish -10, -10,
		// -5; a distance of 0 or less publishes nothing.
		while (left > 0) {
			int d = Math.min(Math.abs(step), left);
			left -= d;
			publishProgress(step < 0 ? -d : d);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		int open = ((RelativeLayout.LayoutParams) mainLayout().getLayoutParams()).leftMargin;
		// Closing steps are clipped to the open margin. For example, -10 at margin 4 rolls -4.
		roll(values[0] < 0 ? Math.max(values[0], -open) : values[0]);
	}
}
