/*
 * Shows JavaScript alert() calls from a WebView as a native dialog titled with the prompt string.
 * The alert message is the body, and the single close button is handled by WebAlertOkListener,
 * which is given the JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;

public final class WebAlertChromeClient extends WebChromeClient
{
	private WebActivity activity;
	public WebAlertChromeClient(WebActivity activity)
	{
      super();
      this.activity=activity;
	}

	/**
	 * Returning true tells the WebView that this client handles the alert, so the WebView shows no
	 * dialog of its own. Because the dialog can't be cancelled, its button is the only way to
	 * close it.
	 */
	public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
	{
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity).setTitle(R.string.prompt).setMessage(paramString2).setNegativeButton(R.string.close,
                  new WebAlertOkListener(this, paramJsResult));
      localBuilder.setCancelable(false);
      localBuilder.create();
      localBuilder.show();
      return true;
	}
}
