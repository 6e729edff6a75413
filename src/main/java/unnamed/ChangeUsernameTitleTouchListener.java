/*
 * Hides the activity's menu bar whenever the title bar is touched. It returns false, so the touch
 * is not consumed and the title bar's normal handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ChangeUsernameActivity;

final class ChangeUsernameTitleTouchListener implements View.OnTouchListener {
	
	private ChangeUsernameView view;
	
	ChangeUsernameTitleTouchListener(final ChangeUsernameView view, final ChangeUsernameActivity obj) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
        this.view.activity.menuBar.hide();
        return false;
	}
}
