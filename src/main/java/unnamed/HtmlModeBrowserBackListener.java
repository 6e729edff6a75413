package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1219424.HtmlModeActivity;

/**
 * 浏览器返回键OnClickListener
 */
public final class HtmlModeBrowserBackListener implements View.OnClickListener {
	/**
	 * Handles the browser back button: it goes back in WebView history first, and only then offers
	 * to exit.
	 */
	final HtmlModeActivity activity;
	public HtmlModeBrowserBackListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.webView.canGoBack()) {
			//若webview能后退，则后退
			activity.webView.goBack();
		}
		else {
			//否则，弹窗确认是否真的要退出
			AlertDialog dialog = new AlertDialog.Builder(activity).setIcon(2130837614).setTitle(2131165216)
	  					.setMessage(2131165355)
	  					.setPositiveButton(2131165213, new HtmlModeBrowserExitListener(this))
	  					.setNegativeButton(2131165214, new HtmlModeBrowserExitCancelListener(this)).show();
		}
	}
}
