/*
 * Forward button handler for the HTML page screen. It moves the web view forward one page only
 * when the history has a page ahead, so otherwise a tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.HtmlModeActivity;

/**
 * 前进按钮OnClickListener
 */
public final class HtmlModeForwardClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;
	public HtmlModeForwardClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}
}
