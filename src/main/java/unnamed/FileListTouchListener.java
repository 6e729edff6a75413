/*
 * Hides the activity's menu bar when the file list is touched and returns false, so scrolling and
 * row clicks still work; the activity argument is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.FileListActivity;

final class FileListTouchListener implements View.OnTouchListener {
	private FileListLayout layout;
	FileListTouchListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
    	return false;
	}
}
