package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

/**
 * Picture-and-title cells of CListGridImgTxtActivity over its image items, half the screen wide. A
 * tap reloads the list with the item's parameters.
 */
public final class ImageListAdapter extends ImgTxtAdapter {
	ImageListAdapter(CListGridImgTxtActivity activity, Context context) {
		// The activity's image list itself is passed, not a copy, so later changes to it show in
		// getView.
		super(activity, context, CListGridImgTxtActivity.getImageItems(activity));
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageItem item = (ImageItem) items.get(position);
		// convertView is reused; a new listener is set on each call.
		return cell(convertView, item.imageUrl, item.title, new ImgTxtImageClickListener(this, item));
	}
}
