/*
 * Hides the menu bar whenever the login body is touched, returning false so the touch is not
 * consumed and the view's normal handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.LoginActivity;

final class LoginBodyTouchListener implements View.OnTouchListener {
	private LoginLayout layout;

	LoginBodyTouchListener(LoginLayout layout, LoginActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
