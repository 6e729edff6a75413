/*
 * Hides the activity's menu bar when the file-list title bar is touched and returns false, so the
 * title bar still handles the touch; the activity argument is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.FileListActivity;

final class FileListTitleTouchListener implements View.OnTouchListener {
	private FileListLayout layout;
	FileListTitleTouchListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
    	return false;
	}
}
