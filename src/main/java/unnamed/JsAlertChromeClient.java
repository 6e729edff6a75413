/*
 * Replaces the page's JavaScript alert with a native dialog on the main activity, showing the
 * message under the prompt title. The JsResult is confirmed only when OK is pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1219424.main;
import cn.ralrotra.client1219424.R;

/**
 * 网页 js弹出框
 */
public final class JsAlertChromeClient extends WebChromeClient
{
	private main mainActivity;
	
  public JsAlertChromeClient(main paramMain)
  {
	super();
    this.mainActivity = paramMain;
  }

  public final boolean onJsAlert(WebView paramWebView, String url, String message, final JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.mainActivity).setTitle(R.string.prompt).setMessage(message).setPositiveButton(R.string.ok,
        new DialogInterface.OnClickListener()
        {
          public final void onClick(DialogInterface paramDialogInterface, int paramInt)
          {
        	paramJsResult.confirm();
          }
        });
    // Cancel is disabled so back cannot dismiss the dialog while the JsResult is still
    // unconfirmed, which would leave the page's script waiting.
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    // Returning true tells the WebView this client shows the alert itself.
    return true;
  }
}
