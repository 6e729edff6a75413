package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * "Refresh" of the menu bar: closes the bar and opens the screen again, which loads it anew.
 */
final class MenuRefreshClickListener implements View.OnClickListener {
	private MenuBarGridAdapter adapter;

	MenuRefreshClickListener(MenuBarGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		Intent intent = adapter.activity.getIntent();
		// The intent is read before finish, so the same screen restarts with its original extras.
		adapter.activity.finish();
		adapter.activity.startActivity(intent);
	}
}
