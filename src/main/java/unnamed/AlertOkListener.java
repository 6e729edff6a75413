package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * OK of a page's JavaScript alert in ContentShowActivity: ends the alert so the page's script goes on.
 */
final class AlertOkListener implements DialogInterface.OnClickListener {
	private JsResult result;

	/**
	 * The client argument is not kept; only the JsResult is needed to end the alert.
	 */
	AlertOkListener(AlertWebChromeClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
