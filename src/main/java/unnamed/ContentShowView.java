/*
 * Builds the article screen: it inflates the content layout, stores the floating buttons and mode
 * panel on the activity, attaches title-bar and swipe handling suited to the launch mode,
 * configures the web view, then shows a loading spinner and starts the activity's load runnable on
 * a new thread. The activity is the shared state: the listeners created here read its buttons,
 * drag flag and web view, and the two float fields here carry a swipe's start and current x
 * positions. The activity's setters must run before the matching getters, which is why the buttons
 * are stored first and get their listeners afterwards.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.ContentShowActivity;
import cn.ralrotra.client1219424.R;

public final class ContentShowView extends RelativeLayout {
    /**
     * Activity that holds every widget and flag this view sets up; each listener reaches it
     * through this field.
     */
    final ContentShowActivity activity;
    /**
     * x of the last ACTION_DOWN on the web view, written by WebViewSwipeListener in inner mode.
     */
    float startX = 0.0f;
    /**
     * x of the latest ACTION_MOVE; startX minus moveX below zero means the finger went right.
     */
    float moveX = 0.0f;

    public ContentShowView(ContentShowActivity contentShowActivity, Context context) {
        super(context);
        this.activity = contentShowActivity;
        inflate(context, R.layout.contentshow, this);
        // A missing "InnerMode" extra reads as false, giving the standalone layout with its own
        // title bar.
        contentShowActivity.innerMode = contentShowActivity.getIntent().getBooleanExtra("InnerMode", false);
        ContentShowActivity.setBackButton(contentShowActivity, (ImageView) findViewById(R.id.toggle_img));
        ContentShowActivity.setRefreshButton(contentShowActivity, (ImageView) findViewById(R.id.toggle_font));
        ContentShowActivity.setShareButton(contentShowActivity, (ImageView) findViewById(R.id.toggle_day_night));
        ContentShowActivity.setHistoryBackButton(contentShowActivity, (ImageView) findViewById(R.id.toggle_search));
        ContentShowActivity.setShowSettingButton(contentShowActivity, (ImageView) findViewById(R.id.toggle_show_setting));
        ContentShowActivity.setModeSettingLayout(contentShowActivity, (LinearLayout) findViewById(R.id.mode_setting_layout));
        contentShowActivity.webView = (WebView) findViewById(R.id.showcontentweb);
        // In inner mode the title and menu belong to ContentActivityGroup, so the web view gets
        // only WebViewSwipeListener; otherwise the activity's own title bar, close and menu
        // buttons and swipe handling are set up.
        if (contentShowActivity.innerMode) {
            contentShowActivity.webView.setOnTouchListener(new WebViewSwipeListener(this, contentShowActivity));
        } else {
            contentShowActivity.initView();
            contentShowActivity.leftLayout.setVisibility(View.VISIBLE);
            contentShowActivity.titlebar.setVisibility(View.VISIBLE);
            contentShowActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_close_img));
            contentShowActivity.btn_left.setOnClickListener(new ContentShowCloseClickListener(this, contentShowActivity));
            contentShowActivity.btn_menu.setOnClickListener(new ContentShowMenuClickListener(this, contentShowActivity));
            contentShowActivity.titlebar.setOnTouchListener(new ContentShowTitlebarTouchListener(this, contentShowActivity));
            contentShowActivity.webView.setOnTouchListener(new ContentShowSwipeTouchListener(this, contentShowActivity));
        }
        // These getters read the buttons stored above, so all five buttons get click listeners in
        // both modes.
        ContentShowActivity.getBackButton(contentShowActivity).setOnClickListener(new ContentShowBackClickListener(this, contentShowActivity));
        ContentShowActivity.getRefreshButton(contentShowActivity).setOnClickListener(new ContentShowRefreshClickListener(this, contentShowActivity));
        ContentShowActivity.getShareButton(contentShowActivity).setOnClickListener(new ContentShowShareClickListener(this, contentShowActivity));
        ContentShowActivity.getHistoryBackButton(contentShowActivity).setOnClickListener(new HistoryBackClickListener(this, contentShowActivity));
        ContentShowActivity.getShowSettingButton(contentShowActivity).setOnClickListener(new ModeSwitchClickListener(this, contentShowActivity));
        // Both floating buttons also get drag handlers that share the activity's dragging flag and
        // move the pair together.
        ContentShowActivity.getHistoryBackButton(contentShowActivity).setOnTouchListener(new HistoryBackDragTouchListener(this, contentShowActivity));
        ContentShowActivity.getShowSettingButton(contentShowActivity).setOnTouchListener(new ShowSettingDragTouchListener(this, contentShowActivity));
        contentShowActivity.webView.setBackgroundColor(Color.WHITE);
        contentShowActivity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        contentShowActivity.webView.getSettings().setJavaScriptEnabled(true);
        // Form data and passwords typed into pages are not saved by the web view.
        contentShowActivity.webView.getSettings().setSaveFormData(false);
        contentShowActivity.webView.getSettings().setSavePassword(false);
        contentShowActivity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        contentShowActivity.webView.requestFocus(View.FOCUS_DOWN);
        contentShowActivity.webView.getSettings().setDatabaseEnabled(true);
        contentShowActivity.webView.getSettings().setDomStorageEnabled(true);
        // Page scripts can reach the bridge object under the name "zhuievent".
        contentShowActivity.webView.addJavascriptInterface(new JsEventBridge(this, contentShowActivity), "zhuievent");
        contentShowActivity.webView.setDownloadListener(new ContentShowDownloadListener(this, contentShowActivity));
        contentShowActivity.webView.setWebChromeClient(new AlertWebChromeClient(contentShowActivity));
        contentShowActivity.webView.setWebViewClient(new ContentShowWebViewClient(this, contentShowActivity));
        contentShowActivity.progressDialog = new ProgressDialog(contentShowActivity);
        contentShowActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        contentShowActivity.progressDialog.setMessage(contentShowActivity.getString(R.string.contentshow_loading));
        // Back or a touch outside can dismiss the spinner; nothing here stops the load thread when
        // that happens.
        contentShowActivity.progressDialog.setCancelable(true);
        contentShowActivity.progressDialog.setCanceledOnTouchOutside(true);
        contentShowActivity.progressDialog.show();
        new Thread(contentShowActivity.loadRunnable).start();
    }
}
