/*
 * Highlights the grid cell that becomes selected. The previous cell's background is restored and
 * the new cell gets the pressed color. The last highlighted view and the color to restore it with
 * are kept between calls.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.R;

final class GridItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	private int defaultColor;
	private View selectedView;
	private GridLayout layout;
	
	GridItemSelectedListener(GridLayout layout,CListGridActivity activity)
	{
		this.layout=layout;
		
		this.defaultColor = 0;
		this.selectedView = null;
	}

	public final void onItemSelected(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		try {
			if (this.selectedView != null)
				this.selectedView.setBackgroundColor(this.defaultColor);
			// The restore color is set here, before any view is stored, so the initial 0 is never
			// applied; any exception in this block is caught and ignored.
			this.defaultColor = this.layout.getResources().getColor(R.color.transparent);
			this.selectedView = paramView;
			paramView.setBackgroundColor(paramView.getResources().getColor(R.color.transparent_pressed));
		} catch (Exception localException) {

		}
	}

	public final void onNothingSelected(AdapterView paramAdapterView) {
		if (this.selectedView != null)
			this.selectedView.setBackgroundColor(this.defaultColor);
	}
}
