package unnamed;

import android.content.DialogInterface;

/**
 * "Retry" of the shake error dialog: asks the server again.
 */
final class ErrorRetryClickListener implements DialogInterface.OnClickListener {
	private final ErrorDialogTask task;

	ErrorRetryClickListener(ErrorDialogTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Only calls showPanel; the dialog closes by itself on any button.
		task.activity.showPanel();
	}
}
