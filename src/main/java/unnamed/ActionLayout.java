/*
 * Builds the action screen by inflating the action layout and reading the launching intent to pick
 * inner mode or standalone mode, then attaching the matching listeners. Standalone mode shows the
 * title bar with back and menu buttons, and touches on the title or content hide the menu. In both
 * modes it then shows a cancelable spinner and starts the activity's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.R;

public final class ActionLayout extends RelativeLayout
{

	/**
	 * Package-visible so the listeners can reach the activity's menu bar and finish it.
	 */
	final ActionActivity activity;

	public ActionLayout(ActionActivity actionactivity, Context context)
	{
		super(context);
		activity = actionactivity;
		inflate(context, R.layout.action, this);
		// A missing extra means standalone mode.
		boolean flag = actionactivity.getIntent().getBooleanExtra("InnerMode", false);
		ActionActivity.setInnerMode(actionactivity, flag);
		// Assigned before either branch attaches a touch listener to it.
		actionactivity.contentLayout = (LinearLayout)findViewById(R.id.action_content);
		if(ActionActivity.isInnerMode(actionactivity))
		{
			// Embedded in the group: no own title bar, touches close the group's menu
			actionactivity.contentLayout.setOnTouchListener(new ActionInnerModeTouchListener(this, actionactivity));
		} else
		{
			actionactivity.initView();
			actionactivity.leftLayout.setVisibility(View.VISIBLE);
			actionactivity.titlebar.setVisibility(View.VISIBLE);
			actionactivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
			actionactivity.btn_left.setOnClickListener(new ActionFinishClickListener(this, actionactivity));
			actionactivity.btn_menu.setOnClickListener(new ActionMenuClickListener(this, actionactivity));
			actionactivity.titlebar.setOnTouchListener(new ActionTitleTouchListener(this, actionactivity));
			actionactivity.contentLayout.setOnTouchListener(new ActionContentTouchListener(this, actionactivity));
		}
		// Show a waiting dialog while the content loads on a background thread
		actionactivity.progressDialog = new ProgressDialog(context);
		actionactivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		actionactivity.progressDialog.setMessage(actionactivity.getString(R.string.str_waiting));
		// Back key or an outside touch dismisses only the dialog; the load thread keeps running.
		actionactivity.progressDialog.setCancelable(true);
		actionactivity.progressDialog.setCanceledOnTouchOutside(true);
		actionactivity.progressDialog.show();
		actionactivity.loaded = false;
		(new Thread(ActionActivity.getLoadTask(actionactivity))).start();
	}

}
