/*
 * On a login click, reads the trimmed username and password and, when both are non-empty, starts a
 * new thread running LoginRequestTask with them, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1219424.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginLayout layout;
	private EditText username;
	private EditText password;

	LoginClickListener(LoginLayout layout, LoginActivity activity, EditText username, EditText password) {
		this.layout = layout;
		this.username = username;
		this.password = password;
	}

	public final void onClick(View v) {
		String u = this.username.getText().toString().trim();
		String p = this.password.getText().toString().trim();

		// Input that is blank after trimming, such as three spaces, does nothing: no thread starts
		// and no message is shown.
		if ((u != null) && (p != null) && (!u.equals("")) && (!p.equals(""))) {
			Thread loginThread = new Thread(new LoginRequestTask(this, u, p));
			loginThread.start();
		}
	}
}
