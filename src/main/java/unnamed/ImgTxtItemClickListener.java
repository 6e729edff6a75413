package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

/**
 * A content cell's tap runs its action marked isDefault, else its first action; none does nothing.
 */
final class ImgTxtItemClickListener implements View.OnClickListener {
	private ContentListAdapter adapter;
	private ContentItem item;

	ImgTxtItemClickListener(ContentListAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// An item with no actions ignores the tap, and the menu stays as it is.
		if (item.actions.size() <= 0) {
			return;
		}
		ActionItem action = item.actions.get(0);
		// The first action marked isDefault wins; later ones are not checked.
		for (int i = 0; i < item.actions.size(); i++) {
			if (item.actions.get(i).isDefault) {
				action = item.actions.get(i);
				break;
			}
		}
		CListGridImgTxtActivity.hideMenu(adapter.activity);
		ActionLauncher.launchAction(adapter.activity, action);
	}
}
