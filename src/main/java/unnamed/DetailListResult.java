/*
 * Parses one reply: the status always, then, only on success, the page's entries and number;
 * otherwise body.listData stays null and pageInfo.page stays 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of one page of a post's reposts or replies (DebugLog.loadDetail).
 */
public final class DetailListResult {
	public ActionGroupData status;
	public Body body = new Body();
	public PageInfo pageInfo = new PageInfo();

	public static final class Body {
		public DetailList listData;
	}

	public static final class PageInfo {
		public int page;
	}

	DetailListResult(String reply) throws JSONException {
		JSONObject o = new JSONObject(reply);
		status = new ActionGroupData(o.getJSONObject("status"));
		if (status.success) {
			// getJSONObject throws JSONException when body, listData or pageInfo is absent, so a
			// successful reply must carry all three.
			body.listData = new DetailList(o.getJSONObject("body").getJSONObject("listData"));
			pageInfo.page = o.getJSONObject("pageInfo").getInt("page");
		}
	}
}
