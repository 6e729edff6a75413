/*
 * Click listener for the title-bar menu button in standalone file-list mode; each click toggles
 * the activity's menu bar, and the activity argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.FileListActivity;

final class FileListMenuClickListener implements View.OnClickListener {
	private FileListLayout layout;
	FileListMenuClickListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
