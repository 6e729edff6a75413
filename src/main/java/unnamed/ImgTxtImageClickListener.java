package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

/**
 * An image cell's tap reloads the list from page 1 with the cell's parameters.
 */
final class ImgTxtImageClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;
	private ImageItem item;

	ImgTxtImageClickListener(ImageListAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		CListGridImgTxtActivity.hideMenu(adapter.activity);
		// The activity's action item is changed in place, so later reloads keep these parameters
		// until another tap.
		adapter.activity.actionItem.actionParam = item.actionParams;
		CListGridImgTxtActivity.openAction(adapter.activity, v.getContext());
	}
}
