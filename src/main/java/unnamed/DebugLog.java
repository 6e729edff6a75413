package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Logging, analytics hooks, image URLs and the loaders of the screens.
 */
public final class DebugLog {

	private static final String TAG = "ZhuiDebug";

	public static void log(String msg) {
		// String.valueOf turns a null message into "null", so Log.d always gets a string.
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	/* Analytics of the other kind (string analysis == "2"): only the screen changes are logged. */

	public static void init(Activity activity) {
		log("Analytics", "init " + activity.getClass().getSimpleName());
	}

	public static void pause(Activity activity) {
		log("Analytics", "pause " + activity.getClass().getSimpleName());
	}

	public static void resume(Activity activity) {
		log("Analytics", "resume " + activity.getClass().getSimpleName());
	}

	/**
	 * The picture URL in the size w x h: the server's picture names hold "{0}" where the size goes.
	 * w = 0 (and h = 0) keeps the original size; h = 0 alone means square.
	 */
	public static String buildImageUrl(Context context, String url, int w, int h) {
		if (url == null) {
			return "";
		}
		// Example: "a_{0}.jpg" with w=120, h=0 gives "a_120x120.jpg"; with w=120, h=90 it gives
		// "a_120x90.jpg"; with w=0 it gives "a_.jpg". Every "{0}" is replaced.
		if (w <= 0) {
			return url.replace("{0}", "");
		}
		return url.replace("{0}", w + "x" + (h > 0 ? h : w));
	}

	public static String imageUrl(Context context, String url, int w) {
		return buildImageUrl(context, url, w, 0);
	}

	public static String buildSquareImageUrl(Context context, String url, int side) {
		return buildImageUrl(context, url, side, side);
	}

	/** A map picture of the place, w x h, from the content server. */
	public static String buildMapImageUrl(Context context, String location, int w, int h) {
		// Example: w=300, h=200 asks for map_300x200.png. A null location is sent as an empty
		// Location parameter.
		return AppConfig.getServerUrl(context, "") + "/pic/map_" + w + "x" + h + ".png?Location="
				+ URLEncoder.encode(location == null ? "" : location);
	}

	public static void showAlert(Activity activity, String title, String message, int iconId) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(iconId)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Activity activity, String title,
			String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** A menu icon of the app by name (resource type iconResType in package iconPackage); 0 if none. */
	public static int getIconResId(Activity activity, String iconResType, String iconPackage, String name) {
		if (iconResType == null || iconResType.equals("")) {
			return 0;
		}
		// getIdentifier returns 0 when the name is not found in that package.
		String pkg = iconPackage == null || iconPackage.equals("") ? activity.getPackageName() : iconPackage;
		return activity.getResources().getIdentifier(name, iconResType, pkg);
	}

	/** The result of findAction: the action, or null when there is none of that id. */
	public static class ActionMatch {
		public ActionItem item;
	}

	/**
	 * The action of that id among the categories of the home list: the list last loaded
	 * (AppConfig.zidList) when useCache allows, else the home list fetched anew.
	 */
	public static ActionMatch findAction(Context context, boolean useCache, int actionId)
			throws Exception {
		ArrayList zids = AppConfig.zidList;
		ArrayList grid = new ArrayList();
		// When the list is fetched, the home's own action grid is searched as well. With the
		// cached list, only the categories' actions are searched.
		if (!useCache || zids == null) {
			ContentResult home = new ContentResult(HttpHelper.fetchString(context, zidListUrl(context, 0), 0, useCache, false));
			zids = home.zidList;
			grid = home.actionItems;
		}
		ActionMatch match = new ActionMatch();
		for (Object zid : zids) {
			grid.addAll(((ZidInfo) zid).actions);
		}
		// The first match wins: the home grid comes before the categories, and earlier categories
		// before later ones. item stays null when nothing matches.
		for (Object o : grid) {
			if (((ActionItem) o).actionId == actionId) {
				match.item = (ActionItem) o;
				break;
			}
		}
		return match;
	}

	/**
	 * The category of that id: from the home list last loaded (AppConfig.zidList) when useCache
	 * allows, else fetched from /content/ZIDList?ZID=id; null when there is none.
	 */
	public static ZidInfo findZidInfo(Context context, int zid, boolean useCache, boolean forceFresh)
			throws Exception {
		// An id missing from the cached list still falls through to the network.
		if (useCache && AppConfig.zidList != null) {
			for (Object o : AppConfig.zidList) {
				if (((ZidInfo) o).id == zid) {
					return (ZidInfo) o;
				}
			}
		}
		ContentResult result = new ContentResult(HttpHelper.fetchString(context, zidListUrl(context, zid), 0, useCache, forceFresh));
		// Only the first category of the reply is used.
		return result.zidList.isEmpty() ? null : (ZidInfo) result.zidList.get(0);
	}

	private static String zidListUrl(Context context, int zid) {
		return AppConfig.getServerUrl(context, "") + "/content/ZIDList." + AppConfig.PAGE_EXTENSION + "?ZID=" + zid
				+ AppConfig.getCommonParams(context);
	}

	/**
	 * A detail page: /action/Show?ActionID=&ZID=&SourceID=&PageIndex=&PageSize=&LastID=
	 * followed by actionParam, which may override them. The body's type follows item.uiControl (see
	 * PageData). keyword and filter are "" at every caller and not sent.
	 */
	public static <T> PageData<T> loadPage(Context context, String sourceId, int actionId, String zidSuffix,
			String actionParam, int pageIndex, int lastId, String keyword, String filter, int pageSize,
			ActionItem item, boolean useCache) throws Exception {
		// zidSuffix is appended right after the ZID number and actionParam after LastID, so both
		// must already be URL-formatted. Only sourceId is encoded here.
		String url = AppConfig.getServerUrl(context, item.serverUrl) + "/action/Show." + AppConfig.PAGE_EXTENSION
				+ "?ActionID=" + actionId + "&ZID=" + item.zid + zidSuffix + "&SourceID=" + URLEncoder.encode(sourceId)
				+ "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&LastID=" + lastId + actionParam
				+ AppConfig.getCommonParams(context);
		// A cached copy is allowed only when useCache is set and item.cacheTime is positive.
		return new PageData<T>(HttpHelper.fetchString(context, url, item.cacheTime, useCache && item.cacheTime > 0, false),
				item.uiControl);
	}

	/**
	 * Page `page` of a post's reposts (tab 1) or replies (tab 2), whichever tab the page shows:
	 * /action/Show?ActionID=<the post's>&SourceID=<weiboId>&PageIndex=<page>&Tab=<tab>.
	 */
	public static DetailListResult loadDetail(cn.ralrotra.client1219424.WeiboDetailPageActivity activity,
			String weiboId, int page, boolean useCache) throws Exception {
		// Only serverUrl, actionId and zid of the page's request are used. The activity's tab mode
		// picks reposts or replies.
		ActionItem request = cn.ralrotra.client1219424.WeiboDetailPageActivity.getRequest(activity);
		String url = AppConfig.getServerUrl(activity, request.serverUrl) + "/action/Show." + AppConfig.PAGE_EXTENSION
				+ "?ActionID=" + request.actionId + "&ZID=" + request.zid + "&SourceID=" + URLEncoder.encode(weiboId)
				+ "&PageIndex=" + page + "&Tab=" + cn.ralrotra.client1219424.WeiboDetailPageActivity.getTabMode(activity)
				+ AppConfig.getCommonParams(activity);
		return new DetailListResult(HttpHelper.fetchString(activity, url, 0, useCache, false));
	}

	/**
	 * What a link of a page's web view asks for (module pages, content pages, web mode, home).
	 * "actionitems:<id>" opens the category <id> (its tab group, or its one action). A link to
	 * Jump.aspx? on the server: Index=<n> is the page's own action n (ACTION), ZID=<n> a category
	 * (ACTIONGROUP; any other ZID does nothing), Reload=1 [&Url=&Title=] reloads the page,
	 * ActionID=.. (with ZID, SourceID, Type, UIControl, DynaID, Title, ActionParam) starts that
	 * action here. Any other link is loaded by the web view.
	 */
	public static UrlActionResult parseUrlAction(final Context context, String url) {
		UrlActionResult result = new UrlActionResult();
		// "actionitems:" is 12 characters, so substring(12) is the id. The look-up may hit the
		// network, so it runs on a new thread, and only the navigation is posted to the main
		// looper.
		if (url.startsWith("actionitems:")) {
			final int id = Integer.parseInt(url.substring(12).trim());
			final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
			new Thread() {
				public void run() {
					try {
						final ZidInfo info = findZidInfo(context, id, true, false);
						// A category that is missing or has no actions does nothing. When there
						// are several actions, the whole ZidInfo goes in the intent, so it must
						// stay Serializable or Parcelable.
						if (info != null && info.actions.size() > 0)
							handler.post(new Runnable() {
								public void run() {
									if (info.actions.size() > 1) {
										android.content.Intent intent = new android.content.Intent(context, cn.ralrotra.client1219424.ContentActivityGroup.class);
										intent.putExtra("zidinfo", info);
										context.startActivity(intent);
									} else
										startUrlAction(context, info.actions.get(0));
								}
							});
					} catch (Exception e) {
						log("parseUrlAction", "actionitems:" + id + " " + e);
					}
				}
			}.start();
			// Returns before the look-up finishes, with none of the result's fields set.
			return result;
		}
		if (url.indexOf("Jump." + AppConfig.PAGE_EXTENSION + "?") < 0) {
			result.loadInWebView = result.record = true;
			return result;
		}
		android.net.Uri uri = android.net.Uri.parse(url);
		// Parameters are checked in this order, so a link carrying both Index and ActionID is
		// handled as Index only.
		if (uri.getQueryParameter("Index") != null) {
			result.type = UrlActionType.ACTION;
			result.value = uri.getQueryParameter("Index");
		} else if (uri.getQueryParameter("ActionID") != null) {
			ActionItem item = new ActionItem();
			item.actionId = queryInt(uri, "ActionID");
			item.zid = queryInt(uri, "ZID");
			item.type = queryInt(uri, "Type");
			item.uiControl = queryInt(uri, "UIControl");
			item.dynaId = queryInt(uri, "DynaID");
			item.source = queryString(uri, "SourceID");
			item.title = queryString(uri, "Title");
			item.actionParam = queryString(uri, "ActionParam");
			startUrlAction(context, item);
		} else if (uri.getQueryParameter("ZID") != null) {
			// a category id is a number (that fits an int); a link with any other ZID does nothing
			if (uri.getQueryParameter("ZID").matches("\\d{1,9}")) {
				result.type = UrlActionType.ACTIONGROUP;
				result.value = uri.getQueryParameter("ZID");
			}
		} else if (uri.getQueryParameter("Reload") != null) {
			result.reload = result.record = true;
			result.url = queryString(uri, "Url");
			result.title = queryString(uri, "Title");
		} else {
			result.loadInWebView = result.record = true;
		}
		return result;
	}

	/**
	 * A missing or non-numeric parameter gives 0.
	 */
	private static int queryInt(android.net.Uri uri, String name) {
		try {
			return Integer.parseInt(uri.getQueryParameter(name));
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * A missing parameter gives "", so callers can use equals without a null check.
	 */
	private static String queryString(android.net.Uri uri, String name) {
		String v = uri.getQueryParameter(name);
		return v == null ? "" : v;
	}

	/** From an activity the action starts for a result (request 60234), as ActionLauncher does. */
	private static void startUrlAction(Context context, ActionItem item) {
		// Only an Activity can start an activity for a result; any other context goes through
		// startAction.
		if (context instanceof Activity)
			ActionLauncher.launchAction((Activity) context, item);
		else
			ActionLauncher.startAction(context, item);
	}

	/**
	 * One page of a list action: /action/Show?ActionID=&ZID=&SourceID=&PageIndex=&PageSize=
	 * followed by the item's actionParam and CategoryID, which a tapped row or tab may have replaced.
	 * An item with a link (a tapped picture of a grid) loads that URL instead of the action's.
	 * pageSize 0 leaves the page size to the server. refresh skips the cache.
	 */
	public static DataStore fetchList(Context context, ActionItem item, int page, int pageSize, boolean refresh)
			throws Exception {
		// A link replaces only the base. The paging, actionParam, CategoryID and common params are
		// still appended with "&", so the link must already carry a query.
		String url = item.link.equals("") ? AppConfig.getServerUrl(context, item.serverUrl) + "/action/Show."
				+ AppConfig.PAGE_EXTENSION + "?ActionID=" + item.actionId + "&ZID=" + item.zid + "&SourceID="
				+ URLEncoder.encode(item.source) : item.link;
		url += "&PageIndex=" + page + "&PageSize=" + pageSize + item.actionParam
				+ (item.categoryId.equals("") ? "" : "&CategoryID=" + URLEncoder.encode(item.categoryId))
				+ AppConfig.getCommonParams(context);
		// refresh always bypasses the cache. An item with cacheTime 0 or less is never read from
		// the cache.
		return new DataStore(HttpHelper.fetchString(context, url, item.cacheTime, !refresh && item.cacheTime > 0, false));
	}

	/**
	 * The list at an item's source URL (shake, shops on the map): the URL as the server gave it, plus
	 * PageIndex, PicWidth (the picture size wanted) and the common params.
	 */
	public static ContentListResult request(Context context, String url, int pageIndex, int picWidth, boolean useCache)
			throws Exception {
		// Example: "/s" becomes "/s?PageIndex=1&PicWidth=480…", while "/s?a=1" becomes
		// "/s?a=1&PageIndex=1&PicWidth=480…".
		url += (url.indexOf('?') < 0 ? "?" : "&") + "PageIndex=" + pageIndex + "&PicWidth=" + picWidth
				+ AppConfig.getCommonParams(context);
		return new ContentListResult(HttpHelper.fetchString(context, url, 0, useCache, false));
	}
}
