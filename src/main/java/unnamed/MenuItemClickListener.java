package unnamed;

import android.view.View;

/**
 * An action of the menu bar: closes the bar and starts the action.
 */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuBarGridAdapter adapter;
	private ActionItem item;

	MenuItemClickListener(MenuBarGridAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The bar is toggled shut before the action launches, since the click came from its open
		// grid.
		adapter.menuBar.toggle();
		ActionLauncher.launchAction(adapter.activity, item);
	}
}
