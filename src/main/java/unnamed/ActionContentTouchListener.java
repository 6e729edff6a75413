/*
 * Hides the activity's menu bar whenever its content area is touched in standalone mode, without
 * consuming the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;

final class ActionContentTouchListener
	implements android.view.View.OnTouchListener
{

	private ActionLayout layout;

	ActionContentTouchListener(ActionLayout actionlayout, ActionActivity actionactivity)
	{
		super();
		layout = actionlayout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		layout.activity.menuBar.hide();
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
