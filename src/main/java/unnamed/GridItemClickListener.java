/*
 * Opens a content item's chosen action when its grid cell is tapped, after hiding the activity's
 * menu.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;

final class GridItemClickListener implements View.OnClickListener {
	private ContentItem item;
	private GridImageAdapter adapter;

	GridItemClickListener(GridImageAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View paramView) {
		ActionItem action = null;
		if ((this.item.actions == null) || (this.item.actions.size() <= 0))
			return;

		// The first action is the fallback, and the first one flagged isDefault replaces it; for
		// actions A, B(default), C(default) this launches B.
		action = (ActionItem) this.item.actions.get(0);
		for (int i = 0; i < this.item.actions.size(); i++)
			if (((ActionItem) this.item.actions.get(i)).isDefault) {
				action = (ActionItem) this.item.actions.get(i);
				break;
			}

		if (action != null) {
			CListGridActivity.hideMenu(this.adapter.activity);
			ActionLauncher.launchAction(this.adapter.activity, action);
		}
	}
}
