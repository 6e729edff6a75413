/*
 * Abstract BaseAdapter for the grid cells of CListGridImgTxtActivity. Subclasses supply the list
 * and getView, and build each cell through cell(). cell() inflates or reuses a view, makes its
 * picture a halfWidth square, starts the picture load and sets the title and tap listener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

/**
 * Picture-and-title cells of CListGridImgTxtActivity over a list of its items, half the screen
 * wide.
 */
abstract class ImgTxtAdapter extends BaseAdapter {
	final CListGridImgTxtActivity activity;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The list passed in is held by reference, not copied, and getCount and getItem read it
	 * directly.
	 */
	ArrayList items;

	ImgTxtAdapter(CListGridImgTxtActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The position serves as the id, so ids are not stable when items change.
		return position;
	}

	/** A cell (convertView again, if any) with the picture and title; a tap goes to listener. */
	final View cell(View convertView, String imageUrl, String title, View.OnClickListener listener) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.imgtxt_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		// The existing layout params are changed, so the image is already square before any
		// picture arrives.
		image.getLayoutParams().width = activity.halfWidth;
		image.getLayoutParams().height = activity.halfWidth;
		// buildImageUrl gets halfWidth for both sides, but loadImage gets 0 and 0, so
		// ImageDownloader does not scale the picture itself. It scales only when both sides are
		// above 0.
		activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, imageUrl, activity.halfWidth, activity.halfWidth),
				image, activity.graybmp, 0, 0, null, 0);
		((TextView) view.findViewById(R.id.text)).setText(Html.fromHtml(title));
		// The listener is set on every call because a reused convertView still carries the
		// previous item's listener.
		view.setOnClickListener(listener);
		return view;
	}
}
