package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.FileListActivity;

/**
 * A touch on a file row hides the menu bar (the group's one in inner mode); the row still gets the
 * touch.
 */
final class FileItemTouchListener implements View.OnTouchListener {
	private FileListAdapter adapter;

	/**
	 * The position is not kept; every row behaves the same.
	 */
	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// In inner mode the static group menu bar is hidden, not this activity's own.
		if (FileListActivity.isInnerMode(adapter.activity)) {
			ContentActivityGroup.menuBar.hide();
		} else {
			adapter.activity.menuBar.hide();
		}
		return false;
	}
}
