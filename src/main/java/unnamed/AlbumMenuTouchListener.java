/*
 * Hides the activity's menu bar when the album title bar is touched. It returns false, so the
 * title bar still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.AlbumActivity;

final class AlbumMenuTouchListener implements View.OnTouchListener {
	
	private AlbumLayout layout;
	AlbumMenuTouchListener(AlbumLayout layout, AlbumActivity activity)
	{
		this.layout = layout;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
