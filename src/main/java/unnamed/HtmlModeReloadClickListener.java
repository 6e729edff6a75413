/*
 * Reload button handler for the HTML page screen; each tap reloads the web view's current page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.HtmlModeActivity;

/**
 * 重新加载按钮OnClickListener
 */
public final class HtmlModeReloadClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;
	public HtmlModeReloadClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.webView.reload();
	}
}
