package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the user can start (a list, a page, a web page, ...); ActionLauncher opens it by type
 * and uiControl. Replies carry it as a JSON object keyed by the field names.
 */
public class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	/** What to open: 1 list, 2 content, 3 action, 10 web, 11 image viewer, 14 app, 15 pay, 16 none, 100 dial, 101/102 view, 103 barcode. */
	public int type;
	/** Menu specials: 100 home, 101 refresh. */
	public int actionType;
	public int uiControl;
	public int dynaId;
	public int zid;
	/** 402: the item is removed after it ran. */
	public int actionId;
	public int kind;
	public int state;
	/** Query text appended to the request; begins with "&". */
	public String actionParam = "";
	/** SourceID of the request (a URL for web pages and pictures). */
	public String source = "";
	/** Another server for this action; "" = the app's server. */
	public String serverUrl = "";
	/** Seconds a reply may be taken from the cache; below 0 = no cache. */
	public int cacheTime;
	public boolean history;
	public boolean cached;
	public boolean isDefault;
	public boolean hidden;
	/** Icon URL with "32x32" in its name, which callers swap for the size they need. */
	public String iconUrl = "";
	public String iconResType = "";
	public String iconPackage = "";
	public String categoryId = "";
	public String link = "";

	public ActionItem() {
	}

	/** The action a link opens. */
	public ActionItem(ActionLink link) {
		type = link.type;
		source = link.url;
		title = link.title;
	}

	/**
	 * Missing keys leave the defaults: "" for strings, 0 for numbers, false for flags.
	 */
	public ActionItem(JSONObject json) {
		title = json.optString("title", title);
		type = json.optInt("type");
		actionType = json.optInt("actionType");
		uiControl = json.optInt("uiControl");
		dynaId = json.optInt("dynaId");
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		kind = json.optInt("kind");
		state = json.optInt("state");
		actionParam = json.optString("actionParam", actionParam);
		source = json.optString("source", source);
		serverUrl = json.optString("serverUrl", serverUrl);
		cacheTime = json.optInt("cacheTime");
		history = json.optBoolean("history");
		cached = json.optBoolean("cached");
		isDefault = json.optBoolean("isDefault");
		hidden = json.optBoolean("hidden");
		iconUrl = json.optString("iconUrl", iconUrl);
		iconResType = json.optString("iconResType", iconResType);
		iconPackage = json.optString("iconPackage", iconPackage);
		categoryId = json.optString("categoryId", categoryId);
		link = json.optString("link", link);
	}

	/** The actions of a JSON array; an empty list for none. */
	public static ArrayList<ActionItem> parseList(JSONArray array) {
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				list.add(new ActionItem(array.optJSONObject(i)));
			}
		}
		return list;
	}

	/**
	 * A shallow copy; the fields are strings and primitives, so changing the copy leaves the
	 * original as it is.
	 */
	public ActionItem copy() {
		try {
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen since ActionItem implements Cloneable; wrapped so callers need no
			// checked exception.
			throw new RuntimeException(e);
		}
	}
}
