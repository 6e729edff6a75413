/*
 * Hides the activity's menu bar when the standalone title bar is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;

final class ActionTitleTouchListener
	implements android.view.View.OnTouchListener
{

	private ActionLayout layout;

	ActionTitleTouchListener(ActionLayout actionlayout, ActionActivity actionactivity)
	{
		super();
		layout = actionlayout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		layout.activity.menuBar.hide();
		// Returning false leaves the touch unconsumed, so the title bar's normal handling still
		// runs.
		return false;
	}
}
