/*
 * Drives page loading for HtmlModeActivity's web view. It cancels loads that hit SSL errors,
 * reports load errors through the activity's handler and records visited URLs in the activity
 * history. On each finished page it re-enables images, sets the title and starts a PageFinishTask.
 * Link loads go through DebugLog.parseUrlAction, which decides whether the web view loads the URL
 * or the app acts on it.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1219424.HtmlModeActivity;
import cn.ralrotra.client1219424.R;

/**
 * HtmlModeActivity WebViewClient
 */
public final class HtmlModeWebViewClient extends WebViewClient {
	final HtmlModeActivity activity;
	public HtmlModeWebViewClient(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {     
		// Cancelling the handler stops the load on any SSL error, and the user is not asked.
		handler.cancel();
    }
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The error is posted to the activity's handler with its description instead of being
		// shown from inside this callback.
		activity.handler.post(new HtmlModeErrorRunnable(this, description));
	}
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Jump.aspx URLs on this app's own server are kept out of the history. Any other URL is
		// pushed, including a Jump.aspx URL on another host.
		if (url.indexOf("Jump.aspx?")>=0 && url.startsWith(AppConfig.getServerUrl(view.getContext(), ""))) {
			// 页面跳转，跳过
		}
		else {
			activity.history.push(new HistoryEntry(url, false, true));
		}
	}	
	@Override
	public final void onPageFinished(WebView view, String url) {
		// 页面加载完成后启用图像显示
		view.getSettings().setBlockNetworkImage(false);
		
		// 根据标题设定新页面标题
		if (!activity.pageConfig.keepTitle) {
			if (view.getTitle() != null) {					
				// Html.fromHtml converts markup and entities in the page title before it is shown.
				activity.setTitle(Html.fromHtml(view.getTitle()));
			}
			else {
				activity.setTitle(R.string.html_default_title);
			}
			// pageTitle is stored as null when the page has no title.
			activity.pageTitle = view.getTitle();				
		}
		
		// Flushes the cookie store after each finished page.
		CookieSyncManager.getInstance().sync();
		PageFinishTask task = new PageFinishTask(activity, url, 0);
		task.start(new Object[0]);
		
		super.onPageFinished(view, url);
	}
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {	
		UrlActionResult result = DebugLog.parseUrlAction(activity, url);
		// Returning false lets the WebView load the URL itself. Returning true means DebugLog
		// has already handled it.
		if (result.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		else {
			// Other action types need nothing more here, and returning true stops the web view
			// from loading the URL.
			if (result.type == UrlActionType.ACTIONGROUP) {
				// An ACTIONGROUP value is an integer; parseUrlAction gives no other.
				int actionId = Integer.parseInt(result.value);
				// The id is sent again as an "actionitems:" URL; for example, an ACTIONGROUP value
				// of "12" becomes "actionitems:12".
				DebugLog.parseUrlAction(activity, "actionitems:"+actionId);
			}
			return true;
		}		
	}
}
