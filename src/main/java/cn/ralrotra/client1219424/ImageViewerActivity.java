/*
 * Builds the picture's address once in onCreate and keeps it in currentImage, which the helper
 * classes reach through getCurrentImage. The web view then loads that address, and separate
 * listener classes, each given this activity, handle its touch, focus, page and progress
 * callbacks.
 */
package cn.ralrotra.client1219424;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;

import java.util.ArrayList;

import cn.ralrotra.client1219424.view.BaseMenuBar;
import unnamed.DebugLog;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;
import unnamed.MenuGridAdapter;

/**
 * One picture full screen (extra "SourceID" = its URL) in a web view, which can zoom it. The menu
 * key shows a menu bar with Home and the image task (save the picture).
 */
public class ImageViewerActivity extends Activity {
	public BaseMenuBar imageMenuBar;
	WebView webView;
	private String currentImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.imageviewer);
		currentImage = DebugLog.buildImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
		findViewById(R.id.imageviewer_root).setOnTouchListener(new ImageViewerTouchListener(this));
		imageMenuBar = (BaseMenuBar) findViewById(R.id.imageviewer_menubar);
		ArrayList items = new ArrayList();
		items.add(getString(R.string.home));
		items.add(getString(R.string.view_image));
		// The adapter shows the items in list order, so Home is position 0 and the picture item is
		// position 1.
		imageMenuBar.list.setAdapter(new MenuGridAdapter(this, this, items));
		webView = (WebView) findViewById(R.id.imageviewer_webview);
		webView.getSettings().setBuiltInZoomControls(true);
		// Wide viewport together with overview mode opens the picture zoomed out to the screen's
		// width, and built-in zoom lets the user enlarge it from there.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.loadUrl(currentImage);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true uses up the menu key, so only the menu bar toggles. Every other key, back
		// included, goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			imageMenuBar.toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The URL of the picture shown. */
	public static String getCurrentImage(ImageViewerActivity a) {
		return a.currentImage;
	}
}
