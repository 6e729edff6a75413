/*
 * Fills a list of action rows for the image-and-text screen. Each row shows an item's title, an
 * icon chosen by the item's type, and a title color that marks the row whose position equals the
 * activity's selected index. Rows are recycled through a view holder kept in the row's tag. Each
 * bind attaches a fresh title click listener that hands the row's item back to the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class ActionItemAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list of rows; getView casts each element to ActionItem, so an element of another type
	 * fails there.
	 */
	private ArrayList items;
	final CListGridImgTxtActivity activity;

	public ActionItemAdapter(CListGridImgTxtActivity paramCListGridImgTxtActivity, Context paramContext, ArrayList paramArrayList) {
		this.context = paramContext;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));		
		this.activity=paramCListGridImgTxtActivity;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * A null item returns the recycled view unchanged, which may itself be null. A recycled view
	 * is reused only when it carries a holder tag; any other view is replaced by a newly inflated
	 * row whose holder goes into its tag.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View convertView = null;
		ActionItem item = (ActionItem) this.items.get(paramInt);
		if (item == null)
			return paramView;
		ActionItemViewHolder holder = null;

		if ((paramView != null) && (paramView.getTag() != null)) {
			convertView = paramView;
			holder = (ActionItemViewHolder) convertView.getTag();
		} else {
			holder = new ActionItemViewHolder(this);
			convertView = this.inflater.inflate(R.layout.item_list_text_item,
					null);
			holder.title = ((TextView) convertView.findViewById(R.id.text1));
			holder.icon = ((ImageView) convertView.findViewById(R.id.imageView2));
			convertView.setTag(holder);
		}
		// The color is set on every bind, so a recycled row never keeps the selected color from
		// another position.
		if (CListGridImgTxtActivity.getSelectedIndex(activity) == paramInt)
			holder.title.setTextColor(this.activity.getResources().getColor(R.color.color_selected));
		else
			holder.title.setTextColor(this.activity.getResources().getColor(R.color.color_default));
		// Types other than 10 and 11 have no icon, so a recycled row's earlier image is cleared.
		if (item.type == 10) {
			holder.icon.setImageResource(R.drawable.add_pic);
		} else if (item.type == 11) {
			holder.icon.setImageResource(R.drawable.item_image_icon);
		} else {
			holder.icon.setImageDrawable(null);
		}		
		holder.title.setText(item.title);
		// A new listener per bind ties the title to the item now shown, not to the one the
		// recycled row held before.
		holder.title.setOnClickListener(new ActionItemTitleClickListener(this, item));
		return convertView;
	}	
}
