/*
 * Hides the shared ContentActivityGroup menu bar on any touch and returns false, so the touched
 * view still handles the event; the constructor arguments are ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.FileListActivity;

final class ContentGroupTouchListener implements View.OnTouchListener {
	ContentGroupTouchListener(FileListLayout layout, FileListActivity activity) {}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
    	return false;
	}
}
