/*
 * Builds the list screen's content view and wires it to its CListActivity. It inflates the layout
 * and copies the page index and in-group flag from the launching intent. It then attaches touch,
 * click and scroll listeners to the activity's list, and in standalone mode to the title bar and
 * its buttons. Finally it reads the current ActionItem from the intent, refreshes the placeholder
 * and starts the activity's load task on a background thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.CheckAlarmReceiver;
import cn.ralrotra.client1219424.R;

public final class CListContentView extends RelativeLayout {
	final CListActivity activity;
	
	public CListContentView(CListActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		inflate(context, R.layout.cn81clist_activity, this);
		// A missing "UIControl" extra gives page index 0, and a missing "InnerMode" extra selects
		// standalone mode.
		CListActivity.setPageIndex(activity, activity.getIntent().getIntExtra("UIControl", 0));
		CListActivity.setInGroup(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		CheckAlarmReceiver.newCount = 0;
		activity.listView = (ListView) findViewById(R.id.clist);
		activity.listView.setDividerHeight(1);
		
		// Inside a group only the list gets a touch listener; the title bar, back button and menu
		// button are set up only in standalone mode, after initView runs.
		if (CListActivity.isInGroup(activity)) {
			activity.listView.setOnTouchListener(new CListTouchListener(this, activity));
		} else {
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_usual));
			activity.btn_left.setOnClickListener(new CListBackListener(this, activity));
			activity.btn_menu.setOnClickListener(new MenuToggleClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new CListTitlebarTouchListener(this, activity));
			activity.listView.setOnTouchListener(new CListBodyTouchListener(this, activity));
		}
		activity.listView.setOnScrollListener(new ListScrollLoadListener(this, activity));
		// currentItem is set here, before the placeholder refresh and before the load task's
		// thread is started below.
		activity.currentItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		CListActivity.refreshPlaceholder(activity);
		new Thread(CListActivity.getLoadTask(activity)).start();
	}
}
