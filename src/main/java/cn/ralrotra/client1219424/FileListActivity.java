package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * Browses the file system from "/" and hands the chosen file back to its caller (ActionActivity,
 * request 3; the path is the extra "FileName"). Body: FileListLayout.
 */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	private boolean innerMode = false;
	/** Index 0: the directory shown (row 0 goes to its parent); index i: the full path of row i. */
	private ArrayList filePaths = new ArrayList();

	public static void setInnerMode(FileListActivity a, boolean b) {
		a.innerMode = b;
	}

	public static boolean isInnerMode(FileListActivity a) {
		return a.innerMode;
	}

	public static ArrayList getFilePaths(FileListActivity a) {
		return a.filePaths;
	}

	/** Shows dirPath with its entries; files may be null (a folder the app cannot read). */
	public static void showDirectory(FileListActivity a, String dirPath, File[] files) {
		ArrayList names = new ArrayList();
		// Rebuilt on every call so that index i keeps matching row i.
		a.filePaths.clear();
		a.filePaths.add(dirPath);
		names.add(dirPath);
		// With null files, only row 0 (the directory itself) is listed.
		if (files != null) {
			// File order is by path name.
			Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				a.filePaths.add(files[i].getPath());
				names.add(files[i].getName());
			}
		}
		// In inner mode the title belongs to the containing group.
		if (!a.innerMode) {
			a.titleText.setText(dirPath);
		}
		a.listView.setAdapter(new FileListAdapter(a, a, names));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		mainview.addView(new FileListLayout(this, this));
	}
}
