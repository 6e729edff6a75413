package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel of the exit question asked by a tap on the floating button: the site stays open.
 */
final class HtmlModeDialogCancelListener implements DialogInterface.OnClickListener {
	private HtmlModeTouchListener listener;

	HtmlModeDialogCancelListener(HtmlModeTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_CANCELED);
	}
}
