package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import unnamed.WebActivityView;

/**
 * A web page inside the app (an action of type 10; its URL is the extra "SourceID"), with back,
 * forward, reload and close, and a toolbar that gives way to two floating buttons when the page is
 * touched. Body: WebActivityView.
 */
public class WebActivity extends BaseActivity {
	public boolean innerMode;
	public WebView webView;
	public String url;
	public String title;
	public Handler handler = new Handler();
	/** The pages shown; a Jump.aspx page is never in it. */
	public Stack history = new Stack();

	private ImageView reloadButton;
	private ImageView reswitchButton;
	private ImageView closeButton;
	private ImageView forwardButton;
	private ImageView backButton;
	private LinearLayout toolbar;
	/**
	 * lastY and dragging carry the floating buttons' drag state from one touch event to the next.
	 */
	private int lastY;
	private boolean dragging;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that finishAll closes this screen too.
		MyApplication.instance.addActivity(this);
		// createInstance must run before any CookieSyncManager.getInstance call, so it comes
		// before the body that holds the web view is built.
		CookieSyncManager.createInstance(this);
		// Read before the body is built, because WebActivityView is constructed right after.
		url = getIntent().getStringExtra("SourceID");
		mainview.removeAllViews();
		mainview.addView(new WebActivityView(this, this));
	}

	public static void setReloadButton(WebActivity a, ImageView v) {
		a.reloadButton = v;
	}

	public static void setReswitchButton(WebActivity a, ImageView v) {
		a.reswitchButton = v;
	}

	public static void setCloseButton(WebActivity a, ImageView v) {
		a.closeButton = v;
	}

	public static void setForwardButton(WebActivity a, ImageView v) {
		a.forwardButton = v;
	}

	public static void setBackButton(WebActivity a, ImageView v) {
		a.backButton = v;
	}

	public static void setToolbar(WebActivity a, LinearLayout v) {
		a.toolbar = v;
	}

	public static ImageView getBackButton(WebActivity a) {
		return a.backButton;
	}

	public static View getForwardButton(WebActivity a) {
		return a.forwardButton;
	}

	/** The toolbar's reload button (btn_close_toggle). */
	public static View getReloadButton(WebActivity a) {
		return a.reloadButton;
	}

	/** Floating button: steps back (or closes); dragged together with the reswitch button. */
	public static View getCloseButton(WebActivity a) {
		return a.closeButton;
	}

	/** Floating button that brings the toolbar back. */
	public static View getReswitchButton(WebActivity a) {
		return a.reswitchButton;
	}

	public static View getToolbar(WebActivity a) {
		return a.toolbar;
	}

	/** The floating buttons are dragged within the page's height. */
	public static int getMaxBottom(WebActivity a) {
		// webView must be set. Before layout, getBottom is 0.
		return a.webView.getBottom();
	}

	public static int getLastY(WebActivity a) {
		return a.lastY;
	}

	public static void setLastY(WebActivity a, int y) {
		a.lastY = y;
	}

	public static boolean isDragging(WebActivity a) {
		return a.dragging;
	}

	public static void setDragging(WebActivity a, boolean b) {
		a.dragging = b;
	}
}
