package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1219424.R;

/**
 * Options row "account management": asks first, since changing the account may end the login.
 */
final class ConfirmLogoutListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	ConfirmLogoutListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// Only OK goes on, through ManageAccountDialogListener; cancel just closes the dialog with
		// no listener.
		new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt).setMessage(R.string.manage_account_confirm).setPositiveButton(android.R.string.ok, new ManageAccountDialogListener(this)).setNegativeButton(android.R.string.cancel, null).show();
	}
}
