/*
 * Hides ContentActivityGroup's shared menu bar on any touch of the gallery in inner mode. It keeps
 * no state and returns false, so the gallery still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.AlbumActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class AlbumTouchListener implements View.OnTouchListener {

	AlbumTouchListener(AlbumLayout layout, AlbumActivity activity)
	{
		
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
