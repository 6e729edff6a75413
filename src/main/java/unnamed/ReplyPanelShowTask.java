/*
 * Switches the detail list to the reply tab (mode 2) and does nothing if that tab is already
 * active. It colours the reply tab as active and shows the reply adapter, building it from the
 * first loaded replies on the first switch. It then sets the mode.
 */
package unnamed;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class ReplyPanelShowTask implements Runnable
{
	private ReplyPanelClickListener parent;
	
	ReplyPanelShowTask(ReplyPanelClickListener listener)
	{
		parent = listener;
	}

	public final void run()
	{
		if (WeiboDetailPageActivity.getTabMode(parent.parent.activity) != 2)
		{
			WeiboDetailPageActivity.getProgressDialog(parent.parent.activity).show();
			WeiboDetailPageActivity.getReplyTabView(parent.parent.activity).setTextColor(parent.parent.activity.getResources()
					    .getColor(R.color.MidnightBlue));
			WeiboDetailPageActivity.getRepostTabView(parent.parent.activity).setTextColor(parent.parent.activity.getResources()
					    .getColor(R.color.Gray));
			// Later switches reuse the existing adapter, so pages appended by DetailListUpdater
			// are kept.
			if (WeiboDetailPageActivity.getReplyAdapter(parent.parent.activity) == null)
			{
				if (parent.parent.data.replies != null)
				{
					// With no replies the adapter stays null and the list keeps its current
					// adapter, yet the mode still becomes 2.
					if (parent.parent.data.replies.items.size() > 0)
					{
						WeiboDetailPageActivity.setReplyAdapter(parent.parent.activity,
								    new WeiboDetailAdapter(parent.parent.activity, parent.parent.context, parent.parent.data.replies.items));
						if (parent.parent.data.replies.next != null)
						{
							WeiboDetailPageActivity.getReplyAdapter(parent.parent.activity).items.add(new TextItem(parent.parent.activity
									    .getString(R.string.load_more)));
							// Next page info is stored only when the adapter is first built.
							WeiboDetailPageActivity.setNextPageInfo(parent.parent.activity, parent.parent.data.replies.next);
						}
						WeiboDetailPageActivity.getDetailListView(parent.parent.activity).setAdapter(
							WeiboDetailPageActivity.getReplyAdapter(parent.parent.activity));
					}
				}
			}
			else
			{
				WeiboDetailPageActivity.getDetailListView(parent.parent.activity).setAdapter(
					WeiboDetailPageActivity.getReplyAdapter(parent.parent.activity));
			}
			WeiboDetailPageActivity.getProgressDialog(parent.parent.activity).dismiss();// 关闭加载对话框
			WeiboDetailPageActivity.setTabMode(parent.parent.activity, (byte) 2);
		}
	}

}
