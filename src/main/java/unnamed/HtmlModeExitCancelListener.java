package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel of the exit question asked by the back button: the site stays open.
 */
final class HtmlModeExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlModeBackButtonListener listener;

	HtmlModeExitCancelListener(HtmlModeBackButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Sets only the result code; the activity is not finished here, so the site stays.
		listener.activity.setResult(Activity.RESULT_CANCELED);
	}
}
