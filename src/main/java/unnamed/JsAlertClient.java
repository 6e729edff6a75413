/*
 * Shows JavaScript alert() calls as a native dialog titled with the app name. The dialog can't be
 * cancelled, so the OK listener, which holds the JsResult, is the only way to close it. Returning
 * true tells the WebView that this client handled the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;

final class JsAlertClient extends WebChromeClient {
    private WebActivityView owner;

    JsAlertClient(WebActivityView view, WebActivity activity) {
        this.owner = view;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.webActivity).setTitle(R.string.app_name).setMessage(message).setPositiveButton(R.string.str_ok, new JsAlertOkListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }
}
