/*
 * Builds the file browser screen. It inflates the file_list layout, records the InnerMode intent
 * extra on the activity and gives the list view to the activity. In inner mode a touch on the list
 * only hides the shared ContentActivityGroup menu bar. Otherwise it sets up the activity's own
 * title bar, back button and menu button. Both modes then open the root directory "/".
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.FileListActivity;
import cn.ralrotra.client1219424.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout {
	final FileListActivity activity;
	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.file_list, this);
		// InnerMode defaults to false when the extra is missing, so a plain launch gets the
		// standalone title bar.
		FileListActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		activity.listView = (ListView) findViewById(R.id.file_list_listview);
		if (FileListActivity.isInnerMode(activity)) {
			//子页面
			activity.listView.setOnTouchListener(new ContentGroupTouchListener(this, activity));
			ContentActivityGroup.menuBar.setlistAdapter(activity, null);
		}
		else {
			//单个页面
			activity.initView();
			
			// These title-bar views are used only after initView has run just above, so that order
			// has to stay.
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
			activity.btn_left.setOnClickListener(new FileListBackClickListener(this, activity));
			
			activity.btn_menu.setOnClickListener(new FileListMenuClickListener(this, activity));					
			activity.titlebar.setOnTouchListener(new FileListTitleTouchListener(this, activity));
			activity.listView.setOnTouchListener(new FileListTouchListener(this, activity));
		}
		// The activity's own menu bar gets its adapter in both modes, after the inner-mode group
		// menu bar.
		activity.menuBar.setlistAdapter(activity, null);
		// listFiles returns null for a directory it cannot read, and the result is passed to
		// showDirectory as it is.
		FileListActivity.showDirectory(activity, "/", new File("/").listFiles());
	}
}
