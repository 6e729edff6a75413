package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OK of a JavaScript alert shown by JsAlertClient.
 */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	private JsResult result;

	JsAlertOkListener(JsAlertClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The page's script stays blocked until confirm or cancel is called on result.
		result.confirm();
	}
}
