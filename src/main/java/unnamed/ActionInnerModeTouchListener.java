/*
 * In inner mode, hides the content group's menu bar whenever the embedded content is touched,
 * without consuming the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.ContentActivityGroup;

final class ActionInnerModeTouchListener implements View.OnTouchListener
{

	ActionInnerModeTouchListener(ActionLayout actionlayout, ActionActivity actionactivity)
	{
		super();
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// Uses the group's static menu bar, not the activity's own menuBar field as the standalone
		// listeners do.
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
