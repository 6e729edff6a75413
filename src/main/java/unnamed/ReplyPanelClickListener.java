/*
 * Reply tab click handler: posts a ReplyPanelShowTask to the activity handler, which switches the
 * list to replies.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class ReplyPanelClickListener implements View.OnClickListener
{
	final DetailBindTask parent;
	
	ReplyPanelClickListener(DetailBindTask bindTask)
	{
		parent = bindTask;
	}
	
	public final void onClick(View v)
	{
		WeiboDetailPageActivity.getHandler(parent.activity).post(new ReplyPanelShowTask(this));
	}
}
