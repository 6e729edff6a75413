/*
 * Maps a dialog choice to an action by index, or to loading more.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

//定义内容选择框监听器
public final class WeiboItemDialogClickListener implements
			DialogInterface.OnClickListener
{
		private ActionGroupData info;  
		private CharSequence[] items;
		private WeiboDetailPageActivity activity;

		
		public WeiboItemDialogClickListener(WeiboDetailPageActivity activitytmp, ActionGroupData infotmp, CharSequence[] itemstmp)
		{
			activity = activitytmp;
			info = infotmp;
			items = itemstmp;

		}

		@Override
		public final void onClick(DialogInterface dialog, int which)
		{
			// With 3 actions, choices 0 to 2 launch an action; choice 3 starts the activity's load
			// task on a new thread unless info is local, and other indexes do nothing.
			if (which < info.actions.size())
			{
				// 根据事件类型跳转
				ActionLauncher.startAction(activity, (ActionItem) info.actions.get(which));
			}
			else if (which == info.actions.size() && info.isLocal == false)
			{
				// 显示更多
				new Thread(WeiboDetailPageActivity.getLoadTask(activity)).start();
			}
		}
}
