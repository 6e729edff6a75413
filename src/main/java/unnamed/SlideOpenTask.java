package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.BaseActivity;

/**
 * Slides the layouts of a BaseActivity (see SlideTask). While it runs, drags leave the layouts
 * alone (moving).
 */
public final class SlideOpenTask extends SlideTask {
	private BaseActivity activity;

	public SlideOpenTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	View mainLayout() {
		return activity.mainLayout;
	}

	@Override
	void roll(int dx) {
		activity.rollLayout(dx);
	}

	@Override
	protected final void onPreExecute() {
		// Set on the UI thread before the first step and cleared after the last, so drags leave
		// the layouts alone in between.
		activity.moving = true;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.moving = false;
	}
}
