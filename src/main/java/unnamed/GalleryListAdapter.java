/*
 * Adapter over the activity's normal items that binds each ImageItem into the text-list row
 * layout. A TextCell becomes a "load more" row whose click advances a page, unless the activity is
 * busy. Any other item becomes a category row with an optional image and title. Its button's
 * listener depends on how many actions the item has. Each bound row also gets a touch listener and
 * the menu background colour.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class GalleryListAdapter extends BaseAdapter {
	final CListActivity activity;
	
	ArrayList items;
	Context context;
	private int layoutId;
	private LayoutInflater inflater;
	
	/**
	 * The list is read once from getNormalItems; GalleryListActionClickListener removes an item
	 * and then sets a new adapter so the change shows.
	 */
	GalleryListAdapter(CListActivity activity, Context context) {
		this.activity = activity;
		this.items = CListActivity.getNormalItems(activity);
		this.layoutId = R.layout.cn81text_list_item;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup root) {
		View view = convertView;
		int layout = layoutId;
		
		// No holder tag is used, so subviews are found with findViewById on each bind. A recycled
		// row keeps whatever visibility its previous item left on subviews a branch does not set.
		if (view == null) {
			view = inflater.inflate(layout, root, false);
		}
		ImageItem imageItem = (ImageItem) items.get(position);
		if (imageItem == null) {
			return view;
		}
		view.setOnTouchListener(new GalleryItemTouchListener(GalleryListAdapter.this));
		view.setBackgroundColor(view.getResources().getColor(R.color.menu_bg));
		
		if (imageItem instanceof TextCell) {
			// context must be a CListActivity here, since it is cast to read busy; while busy, the
			// TextCell row is returned without text or a click listener set.
			if (!((CListActivity) context).busy) {
				TextView textView = (TextView) view.findViewById(R.id.text);
				textView.setVisibility(View.VISIBLE);
				textView.setText(Html.fromHtml(imageItem.title));
				textView.setMinLines(2);
				
				view.findViewById(R.id.text1).setVisibility(View.GONE);
				view.findViewById(R.id.item_border).setVisibility(View.GONE);
				view.setOnClickListener(new GalleryLoadMoreClickListener(GalleryListAdapter.this));
			}
		} else {
			view.setClickable(true);
			view.setOnClickListener(new CategoryClickListener(GalleryListAdapter.this, imageItem));
			// GalleryLoadMoreClickListener makes the border visible, so it is hidden again here.
			view.findViewById(R.id.border).setVisibility(View.GONE);
			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			// An empty imageUrl hides the image. Otherwise the URL is passed through
			// DebugLog.buildImageUrl with 0 for both sizes and loaded with the grey placeholder
			// bitmap.
			if (!imageItem.imageUrl.equals("")) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setMinimumWidth(60);
				imageView.setMinimumHeight(60);
				String imageUrl = imageItem.imageUrl;
				imageUrl = DebugLog.buildImageUrl(context, imageUrl, 0, 0);
				activity.imageDownload.loadImage(context, imageUrl, imageView, activity.graybmp, 0, 0, null, 0);
			} else {
				imageView.setVisibility(View.GONE);
			}
			TextView textView2 = (TextView) view.findViewById(R.id.text);
			if (!imageItem.title.equals("")) {
				textView2.setVisibility(View.VISIBLE);
				textView2.setText(Html.fromHtml(imageItem.title));
				textView2.setMinLines(2);
			} else {
				textView2.setVisibility(View.GONE);
			}
			view.findViewById(R.id.text1).setVisibility(View.GONE);
			Button button = (Button) view.findViewById(R.id.button);
			// Two or more actions give a ">>" button that opens a chooser, exactly one shows that
			// action's title and launches it, and none hides the button.
			if (imageItem.actions.size() > 1) {
				button.setVisibility(View.VISIBLE);
				button.setText(">>");
				button.setOnClickListener(new DetailClickListener(GalleryListAdapter.this, imageItem));
			} else if (imageItem.actions.size() == 1) {
				button.setVisibility(View.VISIBLE);
				button.setText(((ActionItem) imageItem.actions.get(0)).title);
				button.setOnClickListener(new GalleryListActionClickListener(GalleryListAdapter.this, imageItem));
			} else {
				button.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
