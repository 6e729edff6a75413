/*
 * Opens one of two screens from the options list, chosen at each click from the stored login.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.LoginActivity;
import cn.ralrotra.client1219424.UserInfoActivity;

/**
 * Options row "account": the user info when logged in, else the login screen.
 */
final class OpenLoginListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OpenLoginListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// Mode 0 is MODE_PRIVATE; a missing or empty "loginstr" counts as logged out.
		boolean loggedIn = !this.adapter.activity.getSharedPreferences("login", 0).getString("loginstr", "").equals("");
		this.adapter.activity.startActivity(new Intent(this.adapter.activity, loggedIn ? UserInfoActivity.class : LoginActivity.class));
	}
}
