package unnamed;

import android.widget.TextView;

import cn.ralrotra.client1219424.R;

/**
 * Shows the loading status on the start screen, before the blocking requests of StartupLoader.
 */
final class StartupStatusRunnable implements Runnable {
	private StartupLoader loader;

	StartupStatusRunnable(StartupLoader loader) {
		this.loader = loader;
	}

	/**
	 * Must run on the UI thread, since it sets a view's text.
	 */
	@Override
	public final void run() {
		((TextView) loader.activity.findViewById(R.id.loadStatus)).setText(R.string.loading);
	}
}
