/*
 * Click listener for the back button in standalone file-list mode; it finishes the layout's
 * activity, and the activity argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.FileListActivity;

final class FileListBackClickListener implements View.OnClickListener {
	private FileListLayout layout;
	FileListBackClickListener(FileListLayout layout, FileListActivity activity) {
		this.layout = layout;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
