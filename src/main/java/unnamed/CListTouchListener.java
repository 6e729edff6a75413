/*
 * Hides ContentActivityGroup's shared menu bar on any touch of the list view. It keeps no state
 * and returns false, so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class CListTouchListener implements View.OnTouchListener {
	
	CListTouchListener(CListContentView layout, CListActivity activity)
	{
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}

}
