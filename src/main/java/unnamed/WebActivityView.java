/*
 * Root view of WebActivity: it inflates the web layout and stores the buttons, toolbar and WebView
 * on the activity through its static setters. It then picks touch handling from the InnerMode
 * intent extra. In inner mode only WebViewTouchListener is installed; otherwise the activity's
 * title bar is initialised and given close, menu and swipe handlers. After wiring the button
 * listeners it configures the WebView and loads activity.url, while startX and currentX are shared
 * with WebViewTouchListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;

public final class WebActivityView extends RelativeLayout
{
	final WebActivity webActivity;
	// for drag
	float startX = 0;
	/**
	 * Written by WebViewTouchListener on down and move events; startX minus currentX gives the
	 * horizontal swipe direction.
	 */
	float currentX = 0;

	public WebActivityView(WebActivity activitytmp, Context context)
	{
		super(context);
		webActivity = activitytmp;
		inflate(context, R.layout.webactivity, this);
		// innerMode must be set here, before the branch below and before WebViewTouchListener
		// reads it.
		activitytmp.innerMode = activitytmp.getIntent().getBooleanExtra("InnerMode", false);// 设置内外置模式
		activitytmp.webView = (WebView) findViewById(R.id.webview);

		WebActivity.setReloadButton(activitytmp, (ImageView) findViewById(R.id.btn_close_toggle));
		WebActivity.setReswitchButton(activitytmp, (ImageView) findViewById(R.id.btn_reswitch));
		WebActivity
				.setCloseButton(activitytmp, (ImageView) findViewById(R.id.btn_close));
		WebActivity
				.setForwardButton(activitytmp, (ImageView) findViewById(R.id.btn_forward));
		WebActivity
				.setBackButton(activitytmp, (ImageView) findViewById(R.id.btn_back));
		WebActivity.setToolbar(activitytmp, (LinearLayout) findViewById(R.id.webview_toolbar));

		activitytmp.webView = (WebView) findViewById(R.id.webview);
		if (activitytmp.innerMode)// 如果是内置浏览器
		{
			activitytmp.webView.setOnTouchListener(new WebViewTouchListener(this, activitytmp));
		}
		else
		{
			// initView must run first, since the following lines use leftLayout, titlebar,
			// btn_left and btn_menu from the activity.
			activitytmp.initView();
			activitytmp.leftLayout.setVisibility(View.VISIBLE);
			activitytmp.titlebar.setVisibility(View.VISIBLE);
			activitytmp.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.close_white));

			activitytmp.btn_left.setOnClickListener(new WebTitleCloseClickListener(this, activitytmp));
			activitytmp.btn_menu.setOnClickListener(new WebActivityMenuClickListener(this, activitytmp));

			activitytmp.titlebar.setOnTouchListener(new WebActivityTitlebarTouchListener(this, activitytmp));
			activitytmp.webView.setOnTouchListener(new WebActivitySwipeTouchListener(this, activitytmp));
		}

		WebActivity
				.getBackButton(activitytmp).setOnClickListener(new WebBackClickListener(this, activitytmp));
		WebActivity
				.getForwardButton(activitytmp).setOnClickListener(new WebForwardClickListener(this, activitytmp));
		WebActivity
				.getReloadButton(activitytmp).setOnClickListener(new WebReloadClickListener(this, activitytmp));
		WebActivity
				.getCloseButton(activitytmp).setOnClickListener(new WebCloseClickListener(this, activitytmp));
		WebActivity
				.getReswitchButton(activitytmp).setOnClickListener(new ToolbarToggleClickListener(this, activitytmp));
		// WebCloseDragTouchListener returns false, so the close button still receives its click
		// after a drag.
		WebActivity
				.getCloseButton(activitytmp).setOnTouchListener(new WebCloseDragTouchListener(this, activitytmp));
		WebActivity
				.getReswitchButton(activitytmp).setOnTouchListener(new DragResizeListener(this, activitytmp));

		activitytmp.webView.getSettings().setJavaScriptEnabled(true);
		activitytmp.webView.getSettings().setSaveFormData(false);
		activitytmp.webView.getSettings().setSavePassword(false);
		activitytmp.webView.getSettings().setSupportZoom(false);
		activitytmp.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		activitytmp.webView.requestFocus(View.FOCUS_DOWN);
		activitytmp.webView.getSettings().setDatabaseEnabled(true);
		activitytmp.webView.getSettings().setDomStorageEnabled(true);
		activitytmp.webView.setWebChromeClient(new JsAlertClient(this, activitytmp));
		activitytmp.webView
				.setDownloadListener(new DownloadPromptListener(this, activitytmp));

		activitytmp.webView.getSettings().setSupportMultipleWindows(false);
		activitytmp.webView.getSettings().setUseWideViewPort(true);
		activitytmp.webView.getSettings().setLayoutAlgorithm(
			WebSettings.LayoutAlgorithm.NORMAL);
		activitytmp.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
				// Page scripts reach WebActivityJsEventBridge through the name zhuievent.
				activitytmp.webView.addJavascriptInterface(new WebActivityJsEventBridge(this, activitytmp),
						    "zhuievent");

		activitytmp.webView.setWebChromeClient(new WebAlertChromeClient(activitytmp));
		activitytmp.webView.setWebViewClient(new WebActivityWebViewClient(this, activitytmp));

		// While this is true the WebView does not fetch images from the network.
		activitytmp.webView.getSettings().setBlockNetworkImage(true);

		// Loading comes last, after every setting and client is in place, so the first page
		// already uses them.
		activitytmp.webView.loadUrl(activitytmp.url);
		// The url is logged under the tag CheckNewService.
		DebugLog.log("CheckNewService", activitytmp.url);
	}
	
}
