/*
 * Supplies the image viewer's grid menu. Position 0 is the home item, handled by
 * MenuMainClickListener, and every other position is the view-image item, handled by
 * MenuStartTaskClickListener, so the items list only sets the count. Those listeners reach the
 * activity and the context through this adapter's package-visible fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.ImageViewerActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

/**
 * 菜单适配器
 */
public final class MenuGridAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	private LayoutInflater inflater;
	private ArrayList items;
	Context context;
	
	public MenuGridAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		this.activity= activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		
		MenuGridViewHolder holder;
		View v;
		// A recycled view is reused only if its tag is a MenuGridViewHolder. Otherwise a new row
		// is inflated, and its icon and label are looked up once and kept in the holder.
		if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof MenuGridViewHolder))) {
			holder = new MenuGridViewHolder(this);	
			// Inflating with a null parent gives a row without the parent's layout params.
			v = inflater.inflate(R.layout.menu_grid_item, null);
			holder.icon = (ImageView) v.findViewById(R.id.griditem_img);
			holder.label = (TextView) v.findViewById(R.id.griditem_tv);
			v.setTag(holder);
		} else {
			holder = (MenuGridViewHolder) convertView.getTag();
			v = convertView;
		}
		
		// Icon, label and listener depend on the position alone, not on the item object; for
		// example, a three-item list shows home and then view image twice.
		switch (position) {
		case 0:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.nav_home));
			holder.label.setText(activity.getResources().getString(R.string.home));
			v.setOnClickListener(new MenuMainClickListener(this));
			break;
		default:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_image_icon));
			holder.label.setText(activity.getResources().getString(R.string.view_image));
			v.setOnClickListener(new MenuStartTaskClickListener(this));
			break;
		}
		
		return v;
	}
}
