/*
 * Closes the activity that owns the layout when the standalone title bar's back button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;

final class ActionFinishClickListener
	implements android.view.View.OnClickListener
{

	private ActionLayout layout;

	ActionFinishClickListener(ActionLayout actionlayout, ActionActivity actionactivity)
	{
		super();
		layout = actionlayout;
	}

	@Override
	public final void onClick(View view)
	{
		layout.activity.finish();
	}
}
