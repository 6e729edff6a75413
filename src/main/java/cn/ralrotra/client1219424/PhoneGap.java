package cn.ralrotra.client1219424;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;

/**
 * The whole app as the site bundled in assets/www (home reply webMode.mode 2); the extra "url" is
 * file:///android_asset/www/ + webMode.page. Leaving it asks first.
 */
public class PhoneGap extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that finishAll closes this screen too.
		MyApplication.instance.addActivity(this);
		webView = new WebView(this);
		// Scripting and DOM storage are off by default in WebView. Without them the site's scripts
		// and localStorage do nothing.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	/** Back walks the site's history; on its first page it asks whether to leave the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts, so a held key does not walk back several pages or open
		// several dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt)
						.setMessage(R.string.exit_confirm)
						.setPositiveButton(R.string.ok, new ExitConfirmListener(this))
						.setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
			}
			// The back key is always consumed, so this screen never closes on it directly. Leaving
			// goes through the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
