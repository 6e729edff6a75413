package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * The alert's button in WebActivity: ends the JavaScript alert so the page's script goes on.
 */
final class WebAlertOkListener implements DialogInterface.OnClickListener {
	private JsResult result;

	/**
	 * The client argument is not kept; only the result is needed.
	 */
	WebAlertOkListener(WebAlertChromeClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
