/*
 * Close button handler for the map screen; a tap finishes the map activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListMapActivity;

public final class MapCloseClickListener implements View.OnClickListener {

	private CListMapActivity activity;
	
	public MapCloseClickListener(CListMapActivity paramCListMapActivity) {
		this.activity = paramCListMapActivity;
	}
	public final void onClick(View paramView) {
		activity.finish();
	}
}
