package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel of the exit question asked by the browser back button: the site stays open.
 */
final class HtmlModeBrowserExitCancelListener implements DialogInterface.OnClickListener {
	private HtmlModeBrowserBackListener listener;

	HtmlModeBrowserExitCancelListener(HtmlModeBrowserBackListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Sets only the result code; the activity is not finished here.
		listener.activity.setResult(Activity.RESULT_CANCELED);
	}
}
