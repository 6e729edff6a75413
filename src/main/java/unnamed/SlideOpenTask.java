package unnamed;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.BaseActivity;

/**
 * Slides the layouts of a BaseActivity by a distance, in steps whose sign gives the way, one step
 * every 10 ms; a closing slide stops where the menu is shut, however far it was open. While it
 * runs, drags leave the layouts alone (moving).
 */
public final class SlideOpenTask extends AsyncTask<Integer, Integer, Object> {
	private BaseActivity activity;

	public SlideOpenTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		activity.moving = true;
	}

	@Override
	protected final Object doInBackground(Integer... params) {
		int left = params[0];
		int step = params[1];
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
		int open = ((RelativeLayout.LayoutParams) activity.mainLayout.getLayoutParams()).leftMargin;
		activity.rollLayout(values[0] < 0 ? Math.max(values[0], -open) : values[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.moving = false;
	}
}
