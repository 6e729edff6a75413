package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.R;

/**
 * The form could not be loaded (no answer, or no form in it): says so and offers to retry.
 */
final class ActionExceptionRunnable extends ActionHolder implements Runnable {
	private final Exception error;

	ActionExceptionRunnable(ActionLoader loader, Exception error) {
		super(loader);
		this.error = error;
	}

	public final void run() {
		// The error is only logged; the dialog shows a general request-error message.
		DebugLog.log("ActionLoader", String.valueOf(error));
		// Retry reloads through ActionRetryListener; close only dismisses the dialog and leaves
		// the activity open.
		new AlertDialog.Builder(loader.activity).setTitle(R.string.tips).setMessage(R.string.error_code_request_error)
				.setPositiveButton(R.string.retry_text, new ActionRetryListener(this))
				.setNegativeButton(R.string.close, null).show();
	}
}
