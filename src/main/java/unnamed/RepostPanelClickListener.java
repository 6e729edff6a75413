/*
 * Repost tab click handler: posts a RepostPanelShowTask to the activity handler, which switches
 * the list to reposts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class RepostPanelClickListener implements View.OnClickListener
{
final DetailBindTask parent;

RepostPanelClickListener(DetailBindTask bindTask)
{
	parent = bindTask;
}

public final void onClick(View v)
{
	WeiboDetailPageActivity.getHandler(parent.activity).post(new RepostPanelShowTask(this));
}

}
