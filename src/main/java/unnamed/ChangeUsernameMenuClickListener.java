/*
 * Shows or hides the activity's menu bar each time the title bar's menu button is clicked; the
 * activity is reached through the stored view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ChangeUsernameActivity;

final class ChangeUsernameMenuClickListener implements android.view.View.OnClickListener {
	
	private ChangeUsernameView view;
	
	ChangeUsernameMenuClickListener(final ChangeUsernameView view, final ChangeUsernameActivity obj) {
		this.view = view;
	}
	
	@Override
	public final void onClick(final View v) {
        this.view.activity.menuBar.toggle();
	}
}
