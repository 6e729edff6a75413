/*
 * Handles the on-screen back button of the HTML page screen. It steps back through the web view's
 * history when it can. Otherwise it shows an exit confirmation whose OK button goes to
 * HtmlModeExitConfirmListener, which reads the package-visible activity field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1219424.HtmlModeActivity;
import cn.ralrotra.client1219424.R;

/**
 * 返回键OnClickListener
 */
public final class HtmlModeBackButtonListener implements View.OnClickListener {
	final HtmlModeActivity activity;
	public HtmlModeBackButtonListener(HtmlModeActivity activity) {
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
			AlertDialog dialog = new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt)
	  					.setMessage(R.string.exit_confirm)
	  					.setPositiveButton(R.string.ok, new HtmlModeExitConfirmListener(this))
	  					.setNegativeButton(R.string.cancel, new HtmlModeExitCancelListener(this)).show();
		}
	}
}
