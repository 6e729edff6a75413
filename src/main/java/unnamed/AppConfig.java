package unnamed;

import android.content.Context;

import cn.ralrotra.client1219424.R;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Settings that every request shares: the server address, the page extension and the query tail
 * with the login string.
 */
public final class AppConfig {

	/** Extension of the server's pages, e.g. /content/ZIDList.aspx. */
	public static final String PAGE_EXTENSION = "aspx";

	/** The login string of the user (prefs "login", key "loginstr"); "" when none. */
	public static String loginStr = "";

	/** Last known position "latitude,longitude"; "" when none. */
	public static String coordinates = "";

	/** The categories (ZidInfo) of the home list last loaded. */
	public static ArrayList zidList;

	/** The server address: the override when one is given, else the setting server_url. */
	public static String getServerUrl(Context context, String override) {
		// Null or "" means no override.
		if (override != null && !override.equals("")) {
			return override;
		}
		return context.getString(R.string.server_url);
	}

	/** The query tail that every request carries; it begins with "&". */
	public static String getCommonParams(Context context) {
		// A null login string is sent as empty; with no login and no position the tail is just
		// "&LoginStr=&SoftID=" and the app id.
		String tail = "&LoginStr=" + URLEncoder.encode(loginStr == null ? "" : loginStr)
				+ "&SoftID=" + context.getString(R.string.app_name_id);
		// Coordinates go along only when a position is known.
		if (coordinates != null && !coordinates.equals("")) {
			tail += "&Coordinates=" + URLEncoder.encode(coordinates);
		}
		return tail;
	}
}
