package unnamed;

import android.view.View;

/**
 * The menu button opens or closes the menu bar of CListFullActivity.
 */
final class FullMenuClickListener implements View.OnClickListener {
	private FullContentView view;

	FullMenuClickListener(FullContentView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// Only wired on standalone pages (FullContentView).
		view.activity.menuBar.toggle();
	}
}
