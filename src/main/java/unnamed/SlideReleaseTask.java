package unnamed;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.BaseActivityGroup;
import cn.ralrotra.client1219424.R;

/**
 * Slides the layouts of a BaseActivityGroup by a distance, in steps whose sign gives the way, one
 * step every 10 ms; a closing slide stops where the menu is shut, however far it was open.
 */
public final class SlideReleaseTask extends AsyncTask<Integer, Integer, Object> {
	private BaseActivityGroup group;

	public SlideReleaseTask(BaseActivityGroup group) {
		this.group = group;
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
		int open = ((RelativeLayout.LayoutParams) group.findViewById(R.id.mainLayout).getLayoutParams()).leftMargin;
		BaseActivityGroup.rollLayoutOf(group, values[0] < 0 ? Math.max(values[0], -open) : values[0]);
	}
}
