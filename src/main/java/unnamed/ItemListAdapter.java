/*
 * Fills a list of action rows for the grid screen. Each row shows the item's title, an icon for
 * types 10 and 11, and a title color that marks the activity's selected index. Rows are recycled
 * through a holder kept in the view's tag, and each bind attaches a new title click listener for
 * the item shown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	final CListGridActivity activity;

	public ItemListAdapter(CListGridActivity paramCListGridActivity, Context paramContext, ArrayList paramArrayList) {
		this.context = paramContext;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));		
		this.activity=paramCListGridActivity;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
		View convertView = null;
		// A null item returns the passed-in view, which may be null.
		ActionItem item = (ActionItem) this.items.get(position);
		if (item == null)
			return paramView;
		ItemListViewHolder holder = null;

		// Only a recycled view with a holder tag is reused; any other view is replaced by a newly
		// inflated row.
		if ((paramView != null) && (paramView.getTag() != null)) {
			convertView = paramView;
			holder = (ItemListViewHolder) convertView.getTag();
		} else {
			holder = new ItemListViewHolder(this);
			convertView = this.inflater.inflate(R.layout.item_list_text_item,
					null);
			holder.title = ((TextView) convertView.findViewById(R.id.text1));
			holder.icon = ((ImageView) convertView.findViewById(R.id.imageView2));
			convertView.setTag(holder);
		}
		// The color is set on each bind, so a recycled row drops the selected color of its
		// previous position.
		if (CListGridActivity.getSelectedIndex(this.activity) == position)
			holder.title.setTextColor(this.activity.getResources().getColor(R.color.color_selected));
		else
			holder.title.setTextColor(this.activity.getResources().getColor(R.color.color_default));
		if (item.type == 10) {
			holder.icon.setImageResource(R.drawable.add_pic);
		} else if (item.type == 11) {
			holder.icon.setImageResource(R.drawable.item_image_icon);
		}		
		holder.title.setText(item.title);
		holder.title.setOnClickListener(new ItemListClickListener(this, item));
		return convertView;
	}	
}
