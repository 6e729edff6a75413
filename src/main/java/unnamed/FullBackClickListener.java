/*
 * Ends the CListFullActivity owning the given FullContentView when its title-bar back button is
 * tapped.
 */
package unnamed;

import android.view.View;

/**
 * The back button closes CListFullActivity.
 */
final class FullBackClickListener implements View.OnClickListener {
	private FullContentView view;

	FullBackClickListener(FullContentView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		view.activity.finish();
	}
}
