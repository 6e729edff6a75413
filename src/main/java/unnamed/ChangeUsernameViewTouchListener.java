/*
 * Hides the activity's menu bar on any touch on the change-username view itself. It returns false,
 * so the touch still goes on to normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ChangeUsernameActivity;

final class ChangeUsernameViewTouchListener implements View.OnTouchListener {
	
	private ChangeUsernameView view;
	
	ChangeUsernameViewTouchListener(final ChangeUsernameView view, final ChangeUsernameActivity obj) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
        this.view.activity.menuBar.hide();
        return false;
	}

}
