/*
 * Action button handler for the map screen; each tap toggles the activity's menu bar open or
 * closed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListMapActivity;

public final class MapActionClickListener implements View.OnClickListener {

	private CListMapActivity activity;
	
	public MapActionClickListener(CListMapActivity paramCListMapActivity) {
		this.activity = paramCListMapActivity;
	}

	public final void onClick(View paramView) {
		activity.menuBar.toggle();
	}
}
