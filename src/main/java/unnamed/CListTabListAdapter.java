/*
 * Adapter that renders a list of ActionItem tabs as menu rows, each with a title and an icon
 * chosen by the item's type. The row at the activity's selected index gets the selected text
 * colour and every other row the unselected one. Every title gets a CListTabClickListener that
 * switches the activity to that tab.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class CListTabListAdapter extends BaseAdapter {
	final CListActivity activity;
	
	private ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public CListTabListAdapter(CListActivity activity, Context context, ArrayList list) {
		this.activity = activity;
		this.context = context;
		this.items = list;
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ActionItem actionItemBase = null;
		actionItemBase = (ActionItem) items.get(position);
		
		// A null entry returns convertView unchanged, which is null when nothing is being
		// recycled.
		if (actionItemBase == null) {
			return view;
		}
		
		TabHolder holder = null;
		// A recycled view without a holder tag is replaced by a fresh inflation with a new
		// TabHolder.
		if (view == null || view.getTag() == null) {
			holder = new TabHolder(this);
			view = inflater.inflate(R.layout.activity_favourite_top_menu_item, null);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.icon = (ImageView) view.findViewById(R.id.add_favorite_icon);
			view.setTag(holder);
		} else {
			holder = (TabHolder) view.getTag();
		}
		
		if (CListActivity.getSelectedIndex(activity) == position) {
			holder.title.setTextColor(activity.getResources().getColor(R.color.menu_selected));
		} else {
			holder.title.setTextColor(activity.getResources().getColor(R.color.menu_not_selected));
		}
		
		// Types other than 10 and 11 leave the icon as it was, which on a recycled row is the
		// previous tab's icon.
		if (actionItemBase.type == 10) {
			holder.icon.setImageResource(R.drawable.icon_topic);
		} else if (actionItemBase.type == 11) {
			holder.icon.setImageResource(R.drawable.icon_menu);
		}
		holder.title.setText(actionItemBase.title);
		// A new listener is attached on each bind, so a click on a recycled row targets the tab it
		// now shows.
		holder.title.setOnClickListener(new CListTabClickListener(CListTabListAdapter.this, actionItemBase));
		return view;
	}
}
