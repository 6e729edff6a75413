package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.R;

/**
 * Root view of the action screen; its constructor wires the activity's views and starts loading
 * the content.
 */
public final class ActionLayout extends RelativeLayout
{

	final ActionActivity activity;

	public ActionLayout(ActionActivity actionactivity, Context context)
	{
		super(context);
		activity = actionactivity;
		inflate(context, 0x7f030000, this);
		// The flag is stored on the activity before the branch below reads it back.
		boolean flag = actionactivity.getIntent().getBooleanExtra("InnerMode", false);
		ActionActivity.setInnerMode(actionactivity, flag);
		actionactivity.contentLayout = (LinearLayout)findViewById(R.id.action_content);
		if(ActionActivity.isInnerMode(actionactivity))
		{
			// Embedded in the group: no own title bar, touches close the group's menu
			actionactivity.contentLayout.setOnTouchListener(new GroupTouchListener2(this, actionactivity));
		} else
		{
			// Runs before any title bar view below is used.
			actionactivity.initView();
			actionactivity.leftLayout.setVisibility(0);
			actionactivity.titlebar.setVisibility(0);
			actionactivity.btn_left.setImageDrawable(getResources().getDrawable(0x7f020036));
			actionactivity.btn_left.setOnClickListener(new FinishClickListener2(this, actionactivity));
			actionactivity.btn_menu.setOnClickListener(new MenuClickListener7(this, actionactivity));
			actionactivity.titlebar.setOnTouchListener(new ActionTitleTouchListener(this, actionactivity));
			actionactivity.contentLayout.setOnTouchListener(new ContentTouchListener2(this, actionactivity));
		}
		// Show a waiting dialog while the content loads on a background thread
		actionactivity.progressDialog = new ProgressDialog(context);
		actionactivity.progressDialog.setProgressStyle(0);
		actionactivity.progressDialog.setMessage(actionactivity.getString(0x7f0700b3));
		// Back key or an outside touch dismisses the dialog, but nothing here stops the loader
		// thread.
		actionactivity.progressDialog.setCancelable(true);
		actionactivity.progressDialog.setCanceledOnTouchOutside(true);
		actionactivity.progressDialog.show();
		// Reset before the thread starts so the thread never sees a stale true.
		actionactivity.loaded = false;
		(new Thread(ActionActivity.getLoadTask(actionactivity))).start();
	}

}
