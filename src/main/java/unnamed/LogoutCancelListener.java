package unnamed;

import android.content.DialogInterface;

/**
 * "No" in the logout question (the user stays logged in), and "cancel" in the log in / register question.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	LogoutCancelListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Only cancels the dialog, so the login state stays as it was.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
