/*
 * Drives loading for the content page's web view: SSL errors cancel the load, load errors go to
 * the activity's handler, forward navigations may push history entries, a finished page re-enables
 * images and updates the nav icon, and link taps are parsed into actions that reload, launch an
 * action item or let the web view load normally.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1219424.ContentShowActivity;
import cn.ralrotra.client1219424.R;

final class ContentShowWebViewClient extends WebViewClient {
	final ContentShowView owner;

	ContentShowWebViewClient(ContentShowView contentView, ContentShowActivity activity) {
		owner = contentView;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Any SSL error cancels the request instead of proceeding.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int code, String description, String failingUrl) {
		// The error description is shown through a runnable posted to the activity's handler.
		owner.activity.handler.post(new PageErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		DebugLog.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean back) {
		if (!back) {
			// A forward navigation first clears the collected page URLs.
			owner.activity.pageUrls.clear();
			if (owner.activity.recordHistory) {
				// Pushes the URL unless it is both a Jump.aspx link and under the configured
				// server URL; a Jump.aspx link on another host is still pushed.
				if ((url.indexOf("Jump.aspx?") < 0 || !url.startsWith(
						AppConfig.getServerUrl(view.getContext(), "")))) {
					owner.activity.historyStack.push(new HistoryEntry(url, false, true));
				}
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		DebugLog.log("ZhuiDebug", "onPageFinished");
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		
		// The active nav icon shows when more than one page URL is held or the web view can go
		// forward.
		if (owner.activity.pageUrls.size() > 1 || owner.activity.webView.canGoForward())
			ContentShowActivity.getNavIcon(owner.activity).setImageResource(R.drawable.nav_active_icon);
		else
			ContentShowActivity.getNavIcon(owner.activity).setImageResource(R.drawable.nav_normal_icon);
		
		new PageFinishTask(owner.activity, url, 0).execute(new Object[0]);
		
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlActionResult action = DebugLog.parseUrlAction(owner.activity, url);
		// The parsed record flag decides whether the next visited-history update may push an
		// entry.
		owner.activity.recordHistory = action.record;

		if (action.reload) { // need to reload the page
			if (!action.url.equals(""))
				owner.activity.currentUrl = action.url;
			if (!action.title.equals(""))
				owner.activity.currentTitle = action.title;
			new Thread(owner.activity.reloadTask).start();

			owner.activity.handler.post(new ReloadRunnable(this));
		} else if (action.type == UrlActionType.ACTION) {
			// Check the action index and launch the action
			if (owner.activity.actionItems.size() > Integer.parseInt(action.value)) {
				ActionItem item = (ActionItem) owner.activity.actionItems.get(Integer
						.parseInt(action.value));
				ActionLauncher.launchAction(owner.activity, item);
			}
		} else if (!action.record) {
			// An unrecorded action-group link is parsed again as "actionitems:" plus its index and
			// consumed.
			if (action.type == UrlActionType.ACTIONGROUP) {
				int index = Integer.parseInt(action.value);
				DebugLog.parseUrlAction(owner.activity, "actionitems:" + index);
				return true;
			}
		} else {
			// Only recorded links that are neither reloads nor actions reach the web view, by
			// returning false.
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}

		// Every other case returns true, so the web view does not load the URL itself.
		return true;
	}

}
