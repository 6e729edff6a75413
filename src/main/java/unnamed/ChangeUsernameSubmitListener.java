/*
 * Starts the username change when the submit button is clicked. The view and the two input fields
 * kept here are read later by the task, which runs on its own new thread, so the network request
 * stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1219424.ChangeUsernameActivity;

final class ChangeUsernameSubmitListener implements android.view.View.OnClickListener {
	
	final ChangeUsernameView view;
	final EditText passwordText;
	final EditText newNameText;
	
	ChangeUsernameSubmitListener(final ChangeUsernameView view, final ChangeUsernameActivity obj, final EditText passwordText, final EditText newNameText) {
		this.view = view;
		this.passwordText = passwordText;
		this.newNameText = newNameText;
	}
	
	@Override
	public final void onClick(final View v) {
		final Thread trd = new Thread(new UserNameEditTask(this));
		trd.start();
    }
}
