/*
 * Builds the activity's screen in its constructor, then starts the first load. It inflates the
 * layout, reads InnerMode into activity.inGroup and wires up the list. Only when standalone does
 * it set up the title bar with its back, menu and touch handlers. Last, it stores the ActionItem
 * extra and hands the loading to a new thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.CheckAlarmReceiver;
import cn.ralrotra.client1219424.R;

/**
 * Body of CListFullActivity: the list, the title bar when standalone, and the first load.
 */
public final class FullContentView extends RelativeLayout {
	final CListFullActivity activity;

	public FullContentView(CListFullActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.cn81clist_activity, this);
		activity.inGroup = activity.getIntent().getBooleanExtra("InnerMode", false);
		// Resets CheckAlarmReceiver's static newCount to 0 each time this view is built.
		CheckAlarmReceiver.newCount = 0;
		activity.listView = (ListView) findViewById(R.id.clist);
		activity.listView.setDividerHeight(1);
		// Inside a group the title bar setup is skipped; the list's touch listener below is set
		// either way.
		if (!activity.inGroup) {
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_usual));
			activity.btn_left.setOnClickListener(new FullBackClickListener(this));
			activity.btn_menu.setOnClickListener(new FullMenuClickListener(this));
			activity.titlebar.setOnTouchListener(new FullTouchListener(this));
		}
		activity.listView.setOnTouchListener(new FullTouchListener(this));
		// currentItem and the placeholder are set before the thread starts.
		activity.currentItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		CListFullActivity.refreshPlaceholder(activity);
		new Thread(CListFullActivity.getLoadTask(activity)).start();
	}
}
