/*
 * Handles a tap on one row of the file list that FileListAdapter builds, using the row position to
 * look up a path in the activity's path list. Row 0 moves to the parent directory and a directory
 * row opens that directory. A file row asks for confirmation, and FileSelectConfirmListener
 * receives the chosen path.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1219424.FileListActivity;
import cn.ralrotra.client1219424.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
	final FileListAdapter adapter;
	private int position;
	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		int index = position;
		// Positions that are not in the current path list are ignored.
		if (FileListActivity.getFilePaths(adapter.activity).size() > position) {
			// Row 0 is the up-directory row, so the parent of the path stored there is listed.
			if (position == 0) {
				// 上级目录
				File f = new File((String) FileListActivity.getFilePaths(adapter.activity).get(index));
				String sDirPath = f.getParent();
				// getParent returns null at the filesystem root, so tapping the up row at "/" does
				// nothing.
				if (sDirPath != null) {
				 	File dir = f.getParentFile();
				  	File[] files = dir.listFiles();
				  	FileListActivity.showDirectory(adapter.activity, sDirPath, files);					
				}
			}
			else {
				File f = new File((String) FileListActivity.getFilePaths(adapter.activity).get(index));
				if (f.isDirectory()) {
	   					String sDirPath = f.getAbsolutePath();
	   					File[] files = f.listFiles();
	   					FileListActivity.showDirectory(adapter.activity, sDirPath, files);
	  				}
	  				else {
	  					// The dialog buttons get this listener so they can reach the adapter and
	  					// its activity.
	  					final String fileName = (String) FileListActivity.getFilePaths(adapter.activity).get(index);
	  					AlertDialog dialog = new AlertDialog.Builder(v.getContext()).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt)
		  					.setMessage(R.string.select_file_confirm)
		  					.setPositiveButton(R.string.ok, new FileSelectConfirmListener(this, fileName))
		  					.setNegativeButton(R.string.cancel, new FileSelectCancelListener(this)).show();
	  				}
			}
		}
	}
}
