/*
 * Hides the activity's menu bar on any touch of the album gallery outside inner mode. It returns
 * false, so the gallery still handles the touch and can scroll.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.AlbumActivity;

final class AlbumMainTouchListener implements View.OnTouchListener {

	private AlbumLayout layout;
	AlbumMainTouchListener(AlbumLayout layout, AlbumActivity activity)
	{
		this.layout = layout;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		
		layout.activity.menuBar.hide();
		return false;
	}
}
