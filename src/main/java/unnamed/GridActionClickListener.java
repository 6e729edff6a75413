package unnamed;

import android.view.View;

/**
 * A cell of the home action grid (ContentGridAdapter): starts its action.
 */
final class GridActionClickListener implements View.OnClickListener {
	private ContentGridAdapter adapter;
	private ActionItem item;

	GridActionClickListener(ContentGridAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The action runs as is; nothing is removed or reloaded afterwards.
		ActionLauncher.launchAction(adapter.activity, item);
	}
}
