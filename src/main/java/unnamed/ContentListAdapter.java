package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;

/**
 * Picture-and-title cells of CListGridImgTxtActivity over its content items, half the screen wide.
 * A tap runs the item's default action.
 */
public final class ContentListAdapter extends ImgTxtAdapter {
	/**
	 * The adapter's item list is the activity's content items, so getView may cast each entry to
	 * ContentItem.
	 */
	ContentListAdapter(CListGridImgTxtActivity activity, Context context) {
		super(activity, context, CListGridImgTxtActivity.getContentItems(activity));
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem) items.get(position);
		// Each cell gets its own listener bound to this row's item, so a recycled view still runs
		// the action of the item it now shows.
		return cell(convertView, item.imageUrl, item.title, new ImgTxtItemClickListener(this, item));
	}
}
