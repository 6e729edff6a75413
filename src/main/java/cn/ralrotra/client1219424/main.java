package cn.ralrotra.client1219424;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import cn.ralrotra.client1219424.modulepage.ModulePageLayout;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.CancelResultClickListener;
import unnamed.ContentResult;
import unnamed.DensityUtil;
import unnamed.MainDownloadListener;
import unnamed.ExitClickListener;
import unnamed.GpsLocationListener;
import unnamed.ImageDownloader;
import unnamed.JsAlertChromeClient;
import unnamed.MainPageWebViewClient;
import unnamed.PrefsHelper;
import unnamed.ServiceStarterTask;
import unnamed.StartupLoader;
import unnamed.TouchFocusListener;

/**
 * The launcher: the categories as a grid or a list, the action grid below, or the server's HTML or
 * module page. StartupLoader fills it on a thread and posts each step to the handler.
 */
public class main extends Activity {
	/** True once a login string is loaded (stored, registered or logged in). */
	public static boolean loggedIn = false;
	/** The package's default preferences (TSID, haveSend). */
	public static PrefsHelper spUtil;
	/** The push token, set when the push server registers the device. */
	public static String tsid;
	/**
	 * Static, so it keeps its value across instances of this activity. Only setContentLoaded
	 * writes it.
	 */
	private static boolean contentLoaded = false;

	/** The home reply of /content/ZIDList; null until the first load succeeds. */
	public ContentResult content;
	/** The actions of the action grid, the same list as content.actionItems. */
	public ArrayList gridItems = new ArrayList();
	/** One HashMap a category: ItemImage (Bitmap), ItemText, ItemComment. */
	public ArrayList listItems = new ArrayList();
	public GridView itemGrid;
	public ListView itemList;
	public GridView menuGrid;
	public WebView webView;
	public ImageDownloader imageLoader;

	/**
	 * Both handlers are created with the activity on the UI thread, so runnables posted to them
	 * run there.
	 */
	private final Handler handler = new Handler();
	private final Handler notifyHandler = new Handler();
	/**
	 * One loader is reused for every reload. reload starts it only while loadStarted is false, so
	 * each load must end with setLoading(false) or no later reload runs.
	 */
	private final StartupLoader loadContentTask = new StartupLoader(this);
	private boolean loadStarted = false;
	private Location location;
	private LocationManager locationManager;
	private GpsLocationListener gpsListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		MyApplication.instance.addActivity(this);
		// createInstance must come before the web view uses the cookie sync manager.
		CookieSyncManager.createInstance(this);
		// spUtil is static and is replaced by each new instance of this activity.
		spUtil = new PrefsHelper(PreferenceManager.getDefaultSharedPreferences(this));
		imageLoader = new ImageDownloader(this);

		itemGrid = (GridView) findViewById(R.id.itemGrid);
		itemList = (ListView) findViewById(R.id.itemList);
		menuGrid = (GridView) findViewById(R.id.menuGrid);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MainPageWebViewClient(this));
		webView.setWebChromeClient(new JsAlertChromeClient(this));
		webView.setDownloadListener(new MainDownloadListener(this));
		webView.setOnTouchListener(new TouchFocusListener(this));

		// The coordinates go with every request once a fix comes (GpsLocationListener).
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		gpsListener = new GpsLocationListener(this);
		// Only providers enabled now are registered. Updates come at most every 60 s and after 100
		// m of movement.
		for (String provider : locationManager.getProviders(true))
			locationManager.requestLocationUpdates(provider, 60000, 100, gpsListener);

		// reload comes last, so the views, web view and location are set up before the loader
		// posts to them.
		reload();
	}

	@Override
	protected void onDestroy() {
		// Without this, the location manager keeps calling, and holding, the listener of the
		// destroyed activity.
		locationManager.removeUpdates(gpsListener);
		super.onDestroy();
	}

	/** Runs StartupLoader on a thread, unless a load is running. */
	private void reload() {
		if (!loadStarted) {
			// The flag is set before the thread starts, so a second reload in between does
			// nothing.
			setLoading(this, true);
			new Thread(loadContentTask).start();
		}
	}

	/** MenuHomeClickListener and the result handlers bring main back with CLEAR_TOP|SINGLE_TOP. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls see this intent's extras.
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			reload();
	}

	/** 1: LoginActivity/RegActivity; 60234: a screen that ActionLauncher opened. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 with any other result is ignored.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loggedIn = true;
			loadLoginInfo(this);
			reload();
		} else if (requestCode == 60234) {
			// 1 closes, 2 and 8 reload, and 6 closes and passes 2 to this activity's caller. 7 and
			// other codes do nothing here.
			switch (resultCode) {
			case 1:
				finish();
				break;
			case 2:
			case 8:
				reload();
				break;
			case 6:
				setResult(2);
				finish();
				break;
			}
		}
	}

	/** Back asks before the app ends. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 keeps a held back key from stacking dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.prompt)
					.setMessage(R.string.exit_confirm)
					.setPositiveButton(R.string.ok, new ExitClickListener(this))
					.setNegativeButton(R.string.cancel, new CancelResultClickListener(this)).show();
			// Consuming back keeps the activity from finishing before the user answers.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setGridItems(ArrayList items) {
		// The list is taken as it is, not copied.
		gridItems = items;
	}

	public static Handler getHandler(main a) {
		return a.handler;
	}

	public static Handler getNotifyHandler(main a) {
		return a.notifyHandler;
	}

	public static Runnable getLoadContentTask(main a) {
		return a.loadContentTask;
	}

	public static void setLoading(main a, boolean loading) {
		a.loadStarted = loading;
	}

	public static boolean isLoadStarted(main a) {
		return a.loadStarted;
	}

	public static void setContentLoaded(boolean loaded) {
		contentLoaded = loaded;
	}

	/** The container of the module page. */
	public static View getModuleLayout(main a) {
		return a.findViewById(R.id.moduleScroll);
	}

	public static ModulePageLayout getModuleView(main a) {
		return (ModulePageLayout) a.findViewById(R.id.moduleView);
	}

	public static Location getLocation(main a) {
		return a.location;
	}

	public static void setLocation(main a, Location location) {
		a.location = location;
	}

	public static LocationManager getLocationManager(main a) {
		return a.locationManager;
	}

	public static boolean isServiceRunning(Context context, String className) {
		// Only the first 100 running services are checked.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100))
			if (info.service.getClassName().equals(className))
				return true;
		return false;
	}

	/**
	 * The stored login (prefs "login") becomes the one every request carries; the push token is
	 * bound to it and the background service started (ServiceStarterTask).
	 */
	public static void loadLoginInfo(Context context) {
		// An absent login gives an empty string, not null.
		AppConfig.loginStr = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// The service start runs on its own thread, so the caller does not wait for it.
		new Thread(new ServiceStarterTask(context)).start();
	}

	/** The softsign parameter of the home request: a hash of the app id and the login string. */
	public static String getSoftSign(Context context, String loginStr) {
		// The app id and the login string are joined with no separator before hashing.
		return DensityUtil.hash(context.getString(R.string.app_name_id) + loginStr);
	}

	/** A download link of the web view opens in the browser. */
	public static void startDownload(main a, String url) {
		// The link goes to whichever app handles ACTION_VIEW for it.
		a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
