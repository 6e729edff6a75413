/*
 * Feeds the detail activity's commodity items into rows built from the feed_item layout, each
 * showing the item's image and title, with a tap starting the item's action through
 * CommodityItemClickListener. Rows are recycled through an ItemViewHolder kept as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class CommodityItemAdapter extends BaseAdapter {
	final CommodityDetailPageActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public CommodityItemAdapter(CommodityDetailPageActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Shares the activity's own list object rather than holding a copy.
		items = activity.items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public final long getItemId(int arg0) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommodityItem item = (CommodityItem) items.get(position);
		// A null entry returns the recycled view unchanged, or null if none was passed.
		if (item == null)
			return convertView;

		ItemViewHolder views = null;
		// A recycled view without a tag is inflated anew too, since no holder can be read from it.
		if (convertView == null || convertView.getTag() == null) {
			views = new ItemViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.feed_item, null);
			views.image = (ImageView) convertView.findViewById(R.id.feeditemimage);
			views.title = (TextView) convertView.findViewById(R.id.feeditemtitletext);
			convertView.setTag(views);
		} else
			views = (ItemViewHolder) convertView.getTag();

		if (!item.imageUrl.equals("")) {
			// Requests a square image of 96 dp in pixels, e.g. 192 by 192 on a density of 2.0.
			int size = DensityUtil.dipToPx(context, 96.0F);
			activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(
					context, item.imageUrl, size, size), views.image,
					activity.graybmp, 0, 0, null, 0);
		} else {
			// Clearing the drawable keeps a recycled row from showing the previous item's image.
			views.image.setImageDrawable(null);
		}

		// An empty title clears whatever text the recycled row showed.
		if (!item.title.equals("")) {
			views.title.setText(item.title);
		} else {
			views.title.setText("");
		}
		
		// A fresh listener on every bind makes the click follow the item now shown, not the one
		// first bound to this view.
		convertView.setOnClickListener(new CommodityItemClickListener(this, item));

		return convertView;
	}

}
