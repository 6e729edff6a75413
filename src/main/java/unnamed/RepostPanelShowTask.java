/*
 * Switches the detail list to the repost tab (mode 1) and does nothing if it is already active. It
 * colours the repost tab as active and shows the repost adapter, building it from the first loaded
 * reposts on the first switch. It then sets the mode.
 */
package unnamed;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class RepostPanelShowTask implements Runnable
{
private RepostPanelClickListener parent;

RepostPanelShowTask(RepostPanelClickListener listener)
{
	parent = listener;
}

public final void run()
{
	if (WeiboDetailPageActivity.getTabMode(parent.parent.activity) != 1)
	{
		WeiboDetailPageActivity.getProgressDialog(parent.parent.activity).show();
		WeiboDetailPageActivity.getRepostTabView(parent.parent.activity).setTextColor(parent.parent.activity.getResources()
				    .getColor(R.color.MidnightBlue));
		WeiboDetailPageActivity.getReplyTabView(parent.parent.activity).setTextColor(parent.parent.activity.getResources()
				    .getColor(R.color.Gray));
		// Later switches reuse the existing adapter, keeping pages appended by DetailListUpdater.
		if (WeiboDetailPageActivity.getRepostAdapter(parent.parent.activity) == null)
		{
			if (parent.parent.data.reposts != null)
			{
				// With no reposts the adapter stays null and the list keeps its current adapter,
				// yet the mode still becomes 1.
				if (parent.parent.data.reposts.items.size() > 0)
				{
					WeiboDetailPageActivity.setRepostAdapter(parent.parent.activity,
							    new WeiboDetailAdapter(parent.parent.activity, parent.parent.context, parent.parent.data.reposts.items));
					if (parent.parent.data.reposts.next != null)
					{
						WeiboDetailPageActivity.getRepostAdapter(parent.parent.activity).items.add(new TextItem(parent.parent.activity
								    .getString(R.string.load_more)));
						// Next page info is stored only when the adapter is first built.
						WeiboDetailPageActivity.setNextPageInfo(parent.parent.activity, parent.parent.data.reposts.next);
					}
					WeiboDetailPageActivity.getDetailListView(parent.parent.activity).setAdapter(
						WeiboDetailPageActivity.getRepostAdapter(parent.parent.activity));
				}
			}
		}
		else
		{
			WeiboDetailPageActivity.getDetailListView(parent.parent.activity).setAdapter(
				WeiboDetailPageActivity.getRepostAdapter(parent.parent.activity));
		}
		WeiboDetailPageActivity.getProgressDialog(parent.parent.activity).dismiss();// 关闭加载对话框
		WeiboDetailPageActivity.setTabMode(parent.parent.activity, (byte) 1);
	}
}

}
