/*
 * Supplies square image cells for the grid of content items, each sized to the activity's column
 * width and filled by the activity's image loader. The list comes from the activity at
 * construction. The result updater may later replace it and call notifyDataSetChanged when a
 * further page arrives.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.component.MyGridImageView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	private Context context;
	ArrayList items;
	final CListGridActivity activity;

	GridImageAdapter(CListGridActivity paramCListGridActivity, Context paramContext) {
		this.activity = paramCListGridActivity;
		this.items = CListGridActivity.getContentItems(this.activity);		
		this.context = paramContext;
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
		MyGridImageView grid = null;
		ContentItem item = (ContentItem) this.items.get(position);
		// With no recycled cell a new square cell is made; a null item at that point yields no
		// view at all.
		if (paramView == null) {
			if (item != null) {
				grid = new MyGridImageView(this.context, true);
			} else {
				return null;
			}
			grid.setLayoutParams(new AbsListView.LayoutParams(this.activity.columnWidth,	this.activity.columnWidth));
			grid.setAdjustViewBounds(false);
		} else {
			grid = (MyGridImageView) paramView;
		}
		// The URL is built for a columnWidth by columnWidth image, matching the cell's layout
		// size, and the activity's graybmp is passed to the loader.
		this.activity.imageDownload.loadImage(this.context, DebugLog.buildImageUrl(this.context, item.imageUrl, this.activity.columnWidth, this.activity.columnWidth),
				grid,this.activity.graybmp,0,0,null,0);		
		grid.setClickable(true);
		// The listener is replaced on every bind, so a recycled cell opens the item it now shows.
		grid.setOnClickListener(new GridItemClickListener(this, item));
		return grid;
	}
}
