/*
 * Runnable that writes the loading text followed by a category title into the loadStatus view of
 * the loader's activity.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client1219424.R;

/**
 * Shows which category's icon is being downloaded.
 */
final class IconStatusRunnable implements Runnable {
	private StartupLoader loader;
	private String title;

	IconStatusRunnable(StartupLoader loader, String title) {
		this.loader = loader;
		this.title = title;
	}

	/**
	 * The view is looked up on every run, and the title is appended directly with no separator.
	 */
	@Override
	public final void run() {
		((TextView) loader.activity.findViewById(R.id.loadStatus)).setText(loader.activity.getString(R.string.loading) + title);
	}
}
