/*
 * Back button handler for the grid screen; a tap finishes the activity reached through the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;

final class GridBackClickListener implements View.OnClickListener {
	private GridLayout layout;
	GridBackClickListener(GridLayout layout,CListGridActivity activity)
	{
		this.layout=layout;
	}
	public final void onClick(View paramView) {
		layout.activity.finish();
	}
}
