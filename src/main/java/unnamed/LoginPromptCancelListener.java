package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" in the log in / register question.
 */
final class LoginPromptCancelListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	LoginPromptCancelListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
