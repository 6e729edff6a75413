package cn.ralrotra.client1219424;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.AppConfig;
import unnamed.HtmlModeBackButtonListener;
import unnamed.HtmlModeBrowserBackListener;
import unnamed.HtmlModeCancelListener;
import unnamed.HtmlModeExitListener;
import unnamed.HtmlModeForwardClickListener;
import unnamed.HtmlModeHelper;
import unnamed.HtmlModeReloadClickListener;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlModeWebViewClient;
import unnamed.WebModeInfo;

/**
 * The whole app as the server's web site (home reply webMode.mode 1): the page webMode.page of the
 * server, a toolbar with back, forward and reload, and a floating back button that can be dragged.
 * Leaving the site asks first.
 */
public class HtmlModeActivity extends Activity {
	public WebView webView;
	public Handler handler = new Handler();
	/** The pages shown; a Jump.aspx page is never in it. */
	public Stack history = new Stack();
	/** The extra "WebModeInfo". */
	public WebModeInfo pageConfig;
	public String pageTitle;

	private View overlayView;
	private int touchY;
	private int startY;
	private boolean dragging;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Must be created before cookies are synced for the web view.
		CookieSyncManager.createInstance(this);
		// The extra is required: pageConfig.page is read when the first page loads.
		pageConfig = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		setTitle(R.string.html_default_title);
		setContentView(R.layout.htmlmode);
		webView = (WebView) findViewById(R.id.htmlmode_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Pages call into the app under the name "zhuievent". Renaming it breaks those scripts.
		webView.addJavascriptInterface(new HtmlModeHelper(this), "zhuievent");
		webView.setWebViewClient(new HtmlModeWebViewClient(this));
		findViewById(R.id.htmlmode_back).setOnClickListener(new HtmlModeBackButtonListener(this));
		findViewById(R.id.htmlmode_forward).setOnClickListener(new HtmlModeForwardClickListener(this));
		findViewById(R.id.htmlmode_reload).setOnClickListener(new HtmlModeReloadClickListener(this));
		findViewById(R.id.htmlmode_float).setOnTouchListener(new HtmlModeTouchListener(this));
		overlayView = findViewById(R.id.htmlmode_browser_back);
		overlayView.setOnClickListener(new HtmlModeBrowserBackListener(this));
		// page is relative to the server root. For example, "index.html" loads server +
		// "/index.html".
		webView.loadUrl(AppConfig.getServerUrl(this, "") + "/" + pageConfig.page);
	}

	/** Back walks the site's history; on its first page it asks whether to leave the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acting only on the first event stops a held key from going back several pages or
		// stacking dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt)
						.setMessage(R.string.exit_confirm)
						.setPositiveButton(R.string.ok, new HtmlModeExitListener(this))
						.setNegativeButton(R.string.cancel, new HtmlModeCancelListener(this)).show();
			}
			// Back is consumed in both branches, so the app closes only through the confirm
			// dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The browser back button, which the floating button drags along. */
	public static View getOverlayView(HtmlModeActivity a) {
		return a.overlayView;
	}

	/**
	 * The floating button cannot be dragged below the web view's bottom edge.
	 */
	public static int getMaxBottom(HtmlModeActivity a) {
		return a.webView.getBottom();
	}

	public static int getTouchY(HtmlModeActivity a) {
		return a.touchY;
	}

	public static void setTouchY(HtmlModeActivity a, int y) {
		a.touchY = y;
	}

	public static int getStartY(HtmlModeActivity a) {
		return a.startY;
	}

	public static void setStartY(HtmlModeActivity a, int y) {
		a.startY = y;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setDragging(HtmlModeActivity a, boolean b) {
		a.dragging = b;
	}
}
