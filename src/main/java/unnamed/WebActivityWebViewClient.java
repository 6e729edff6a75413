/*
 * Handles WebView page events for WebActivity: errors, history, page finish and link clicks. Load
 * errors and the title refresh are posted to the activity's handler as tasks. Each visited URL
 * except server jump pages is pushed onto the activity's history stack. When a page finishes, it
 * stores the page title, syncs cookies and starts a PageFinishTask.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1219424.WebActivity;

final class WebActivityWebViewClient extends WebViewClient {
    final WebActivityView client;

    WebActivityWebViewClient(WebActivityView client, WebActivity activity) {
        this.client = client;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the error description goes to the task, which runs through the activity's handler.
        this.client.webActivity.handler.post(new ReceivedErrorTask(this, description));
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, so the page is not shown.
        handler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // server-side jump pages are not recorded in the history
        if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(AppConfig.getServerUrl(view.getContext(), ""))) {
            return;
        }
        this.client.webActivity.history.push(new HistoryEntry(url, false, true));
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        // The title is stored before UiRefreshTask is posted, because that task reads it to set
        // the title text.
        this.client.webActivity.title = view.getTitle();
        this.client.webActivity.handler.post(new UiRefreshTask(this));
        // Cookies are synced before the finish task is started.
        CookieSyncManager.getInstance().sync();
        new PageFinishTask(this.client.webActivity, url, 0).execute(new Object[0]);
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If handled, the WebView loads the URL itself. An action group is re-resolved as
        // "actionitems:<id>"; parseUrlAction gives one only for a decimal integer. Any other URL
        // is consumed.
        UrlActionResult result = DebugLog.parseUrlAction(this.client.webActivity, url);
        if (result.loadInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            return false;
        } else if (result.type == UrlActionType.ACTIONGROUP) {
            int groupId = Integer.parseInt(result.value);
            DebugLog.parseUrlAction(this.client.webActivity, "actionitems:" + groupId);
            return true;
        } else {
            return true;
        }
    }
}
