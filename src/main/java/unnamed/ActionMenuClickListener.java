/*
 * Toggles the activity's menu bar each time the standalone title bar's menu button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;

final class ActionMenuClickListener
	implements android.view.View.OnClickListener
{

	private ActionLayout layout;

	ActionMenuClickListener(ActionLayout actionlayout, ActionActivity actionactivity)
	{
		super();
		layout = actionlayout;
	}

	@Override
	public final void onClick(View view)
	{
		layout.activity.menuBar.toggle();
	}
}
