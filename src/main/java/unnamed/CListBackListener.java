/*
 * Handles the list back button by finishing the activity held by the CListContentView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class CListBackListener implements View.OnClickListener{
	
	private CListContentView layout;

	CListBackListener(CListContentView info, CListActivity activity)
	{
		this.layout = info;
	}
	
	public final void onClick(View v) {
		layout.activity.finish();
	}
	
}
