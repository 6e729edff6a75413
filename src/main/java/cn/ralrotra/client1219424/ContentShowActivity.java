package cn.ralrotra.client1219424;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CloseMenuListener;
import unnamed.ContentItem;
import unnamed.ContentShowView;
import unnamed.ContentUpdateTask;
import unnamed.HistoryEntry;
import unnamed.HttpHelper;
import unnamed.ToggleImageMenuListener;
import unnamed.ToggleNightModeMenuListener;

/**
 * An article or content page (an action of type 2) shown as HTML in a web view. The reply of
 * /action/Show is a ContentItem (title, text = the HTML, actions = the page's ACTION links) with
 * menuItems; prefs "htmlshow" (ShowImg, NightMode) go with each request, so the server renders the
 * page without pictures or dark. Body: ContentShowView.
 */
public class ContentShowActivity extends BaseActivity {
	public boolean innerMode;
	public WebView webView;
	public ProgressDialog progressDialog;
	public Handler handler = new Handler();
	/** The pages shown, the content first; a Jump.aspx page is never in it. */
	public Stack historyStack = new Stack();
	public ArrayList pageUrls = new ArrayList();
	/** Whether the next page the web view shows is pushed on historyStack. */
	public boolean recordHistory = true;
	/** The address of the content reply shown (without ShowImg/NightMode). */
	public String currentUrl = "";
	public String currentTitle = "";
	public ArrayList actionItems = new ArrayList();
	public ArrayList menuItems = new ArrayList();
	public ContentItem content;
	public int pageIndex = 1;

	/** Loads the content of the action this screen was started for. */
	public Runnable loadRunnable = new Runnable() {
		public void run() {
			Intent intent = getIntent();
			// Missing ActionID and ZID are sent as 0 and SourceID is URL-encoded. ActionParam is
			// appended raw, so it must carry its own "&". Example: server + "/action/Show." + ext
			// + "?ActionID=5&ZID=0&SourceID=&PageIndex=1" + ActionParam + common params.
			currentUrl = AppConfig.getServerUrl(ContentShowActivity.this, "") + "/action/Show."
					+ AppConfig.PAGE_EXTENSION + "?ActionID=" + intent.getIntExtra("ActionID", 0)
					+ "&ZID=" + intent.getIntExtra("ZID", 0) + "&SourceID="
					+ URLEncoder.encode(text(intent.getStringExtra("SourceID"))) + "&PageIndex=" + pageIndex
					+ text(intent.getStringExtra("ActionParam"))
					+ AppConfig.getCommonParams(ContentShowActivity.this);
			load(currentUrl);
		}
	};

	/** Loads currentUrl again (a link asked for it, or back reached the content). */
	public Runnable reloadTask = new Runnable() {
		public void run() {
			load(currentUrl);
		}
	};

	private ImageView backButton;
	private ImageView refreshButton;
	private ImageView shareButton;
	private ImageView historyBackButton;
	private ImageView showSettingButton;
	private LinearLayout modeSettingLayout;
	private int lastTouchY;
	private boolean dragging;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new ContentShowView(this, this));
	}

	/**
	 * A null extra becomes "", so the URL never contains the text "null".
	 */
	private static String text(String s) {
		return s == null ? "" : s;
	}

	/** Fetches and parses a content reply (worker thread), then shows it. */
	void load(String url) {
		// ShowImg defaults to 1 (pictures on) and NightMode to off. Both go only on the request,
		// not into currentUrl, so a changed setting applies on the next load of the same address.
		SharedPreferences prefs = getSharedPreferences("htmlshow", MODE_PRIVATE);
		try {
			JSONObject json = new JSONObject(HttpHelper.fetchString(this, url + "&ShowImg="
					+ prefs.getInt("ShowImg", 1) + "&NightMode=" + (prefs.getBoolean("NightMode", false) ? 1 : 0),
					0, false, false));
			final ContentItem item = new ContentItem(json);
			final ArrayList menu = ActionItem.parseList(json.optJSONArray("menuItems"));
			// The network and JSON work above runs on the worker thread. Only these views and
			// fields are touched on the UI thread.
			handler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					content = item;
					actionItems = item.actions;
					menuItems = menu;
					// Runs after content, actionItems and menuItems are replaced, so it sees the
					// new reply.
					new ContentUpdateTask(ContentShowActivity.this).run();
					// With the server as base URL, relative links in the HTML resolve against the
					// server. currentUrl is recorded as the page's history address.
					webView.loadDataWithBaseURL(AppConfig.getServerUrl(ContentShowActivity.this, ""), item.text,
							"text/html", "utf-8", currentUrl);
				}
			});
		} catch (final Exception e) {
			handler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					Toast.makeText(ContentShowActivity.this, getString(R.string.page_load_error) + ": " + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/** Leaves the page on top of historyStack for the one before it. */
	public void goBack() {
		// Needs at least two entries. With only one, peek on the emptied stack throws
		// EmptyStackException.
		historyStack.pop();
		String url = ((HistoryEntry) historyStack.peek()).url;
		// That page is on the stack already.
		recordHistory = false;
		// Content replies were shown as HTML data, not loaded from a URL, so they must be fetched
		// again. Other pages are reloaded by address.
		if (url.indexOf("/action/Show." + AppConfig.PAGE_EXTENSION) >= 0) {
			currentUrl = url;
			progressDialog.show();
			// The fetch must stay off the UI thread. The progress dialog is dismissed by load.
			new Thread(reloadTask).start();
		} else {
			webView.loadUrl(url);
		}
	}

	public void refreshPage() {
		webView.reload();
	}

	public void shareContent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// With no content yet, subject and chooser title are empty.
		String title = content == null ? "" : content.title;
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, title + " " + webView.getUrl());
		startActivity(Intent.createChooser(intent, title));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SharedPreferences prefs = getSharedPreferences("htmlshow", MODE_PRIVATE);
		// The label offers the opposite of the current state. ShowImg 0 (pictures hidden) shows
		// action_showimg_yes.
		menu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.action_showimg_yes : R.string.action_showimg_no)
				.setOnMenuItemClickListener(new ToggleImageMenuListener(this));
		menu.add(prefs.getBoolean("NightMode", false) ? R.string.action_night_mode_yes : R.string.action_night_mode_no)
				.setOnMenuItemClickListener(new ToggleNightModeMenuListener(this));
		menu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
		return true;
	}

	public static void setBackButton(ContentShowActivity a, ImageView v) {
		a.backButton = v;
	}

	public static void setRefreshButton(ContentShowActivity a, ImageView v) {
		a.refreshButton = v;
	}

	public static void setShareButton(ContentShowActivity a, ImageView v) {
		a.shareButton = v;
	}

	public static void setHistoryBackButton(ContentShowActivity a, ImageView v) {
		a.historyBackButton = v;
	}

	public static void setShowSettingButton(ContentShowActivity a, ImageView v) {
		a.showSettingButton = v;
	}

	public static void setModeSettingLayout(ContentShowActivity a, LinearLayout v) {
		a.modeSettingLayout = v;
	}

	// The settings panel (mode_setting_layout) holds back, refresh and share (toggle_img,
	// toggle_font, toggle_day_night); the floating pair is history back (toggle_search, whose
	// picture is the nav icon) and the panel switch (toggle_show_setting).

	public static View getBackButton(ContentShowActivity a) {
		return a.backButton;
	}

	public static View getRefreshButton(ContentShowActivity a) {
		return a.refreshButton;
	}

	public static View getShareButton(ContentShowActivity a) {
		return a.shareButton;
	}

	public static View getHistoryBackButton(ContentShowActivity a) {
		return a.historyBackButton;
	}

	/**
	 * The nav icon and the history back button are the same view.
	 */
	public static ImageView getNavIcon(ContentShowActivity a) {
		return a.historyBackButton;
	}

	public static View getShowSettingButton(ContentShowActivity a) {
		return a.showSettingButton;
	}

	public static View getModeSettingLayout(ContentShowActivity a) {
		return a.modeSettingLayout;
	}

	/** The floating buttons are dragged within the page's height. */
	public static int getDragMaxBottom(ContentShowActivity a) {
		// Floating buttons cannot be dragged below the web view's bottom edge.
		return a.webView.getBottom();
	}

	public static int getLastTouchY(ContentShowActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(ContentShowActivity a, int y) {
		a.lastTouchY = y;
	}

	public static boolean isDragging(ContentShowActivity a) {
		return a.dragging;
	}

	public static void setDragging(ContentShowActivity a, boolean b) {
		a.dragging = b;
	}
}
