package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

/**
 * Picture-and-title cells of CListGridImgTxtActivity over its image items, half the screen wide. A
 * tap reloads the list with the item's parameters.
 */
public final class ImageListAdapter extends BaseAdapter {
	final CListGridImgTxtActivity activity;
	private Context context;
	private LayoutInflater inflater;
	ArrayList items;

	ImageListAdapter(CListGridImgTxtActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.items = CListGridImgTxtActivity.getImageItems(activity);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.imgtxt_item, null);
		ImageItem item = (ImageItem) items.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		image.getLayoutParams().width = activity.halfWidth;
		image.getLayoutParams().height = activity.halfWidth;
		activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, item.imageUrl, activity.halfWidth, activity.halfWidth),
				image, activity.graybmp, 0, 0, null, 0);
		((TextView) view.findViewById(R.id.text)).setText(Html.fromHtml(item.title));
		view.setOnClickListener(new ImgTxtImageClickListener(this, item));
		return view;
	}
}
