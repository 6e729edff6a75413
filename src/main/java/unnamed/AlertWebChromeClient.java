/*
 * Replaces the web view's JavaScript alert with a dialog showing the page's message, whose OK
 * button is handled by AlertOkListener along with the pending JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1219424.ContentShowActivity;
import cn.ralrotra.client1219424.R;

public final class AlertWebChromeClient extends WebChromeClient {
	private ContentShowActivity activity;
	
	public AlertWebChromeClient(ContentShowActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url,
                                       String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.ok,
						new AlertOkListener(this, result));
		// Not cancelable, so the dialog closes only through its OK button.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		
		// Returning true tells the WebView the alert is handled here, so it shows no default
		// dialog.
		return true;
	}

}
