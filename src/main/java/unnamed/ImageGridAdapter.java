/*
 * Supplies image cells for the grid when the result holds image items rather than content items.
 * Cells are square at the activity's column width, centered without scaling, and filled by the
 * activity's image loader. Tapping one reloads the screen from that image's link.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.component.MyGridImageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	private Context context;
	ArrayList items;
	final CListGridActivity activity;	

	ImageGridAdapter(CListGridActivity paramCListGridActivity,Context paramContext) {
		this.activity = paramCListGridActivity;		
		this.items = CListGridActivity.getImageItems(this.activity);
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
		// A new cell is made only when none is recycled; a null item at that point yields no view.
		if (paramView == null) {
			ImageItem item = (ImageItem) this.items.get(position);
			if (item != null)
				grid = new MyGridImageView(this.context, true);
			else
				return null;
			grid.setLayoutParams(new AbsListView.LayoutParams(this.activity.columnWidth,
					this.activity.columnWidth));
			grid.setAdjustViewBounds(false);
			grid.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			grid = (MyGridImageView) paramView;
		}
		ImageItem item = (ImageItem) this.items.get(position);
		// buildSquareImageUrl takes only the column width, unlike the content grid's width and
		// height pair.
		this.activity.imageDownload.loadImage(this.context, DebugLog.buildSquareImageUrl(this.context, item.imageUrl, this.activity.columnWidth),grid,this.activity.graybmp,0,0,null,0);
		grid.setClickable(true);
		// Rebinding the listener keeps a recycled cell linked to its current item.
		grid.setOnClickListener(new ImageGridClickListener(this, item));		
		return grid;
	}
}
