/*
 * Menu button handler for the grid screen; each tap toggles the activity's menu bar open or shut.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListGridActivity;

final class GridMenuClickListener implements View.OnClickListener {
	private GridLayout layout;
	GridMenuClickListener(GridLayout layout,CListGridActivity activity)
	{
		this.layout=layout;
	}
	public final void onClick(View paramView) {
		layout.activity.menuBar.toggle();
	}
}
