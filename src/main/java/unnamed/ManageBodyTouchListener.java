/*
 * Hides the menu bar whenever the account-management body is touched; false is returned so the
 * touch stays unconsumed and the view's normal handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ManageAccountActivity;

final class ManageBodyTouchListener implements View.OnTouchListener {
	private ManageAccountLayout layout;

	ManageBodyTouchListener(ManageAccountLayout layout, ManageAccountActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
