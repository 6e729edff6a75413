/*
 * Opens the menu bar when the login screen's menu button is clicked, reaching it through the
 * LoginLayout's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.LoginActivity;

final class LoginMenuListener implements View.OnClickListener {
	private LoginLayout layout;

	LoginMenuListener(LoginLayout layout, LoginActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View v) {
		this.layout.activity.menuBar.showMenu();
	}
}
