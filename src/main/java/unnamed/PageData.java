package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply of a detail page (DebugLog.loadPage): status, title (HTML), menu actions and the page
 * body, detail.content: a DetailWrapper (post, uiControl 3), PersonDetailData (301) or
 * CommodityDetailData (2).
 */
public final class PageData<T> {
	public ActionGroupData status;
	public ArrayList menuItems;
	public String title;
	public Detail<T> detail = new Detail<T>();

	public static final class Detail<T> {
		public T content;
	}

	PageData(String reply, int uiControl) throws JSONException {
		JSONObject o = new JSONObject(reply);
		// getJSONObject makes a reply without "status" throw JSONException; all the other keys are
		// optional.
		status = new ActionGroupData(o.getJSONObject("status"));
		menuItems = ActionItem.parseList(o.optJSONArray("menuItems"));
		title = o.optString("title");
		JSONObject d = o.optJSONObject("detail");
		JSONObject c = d == null ? null : d.optJSONObject("content");
		if (c != null) {
			// This is an unchecked cast: T must match uiControl, or a ClassCastException appears
			// where content is read.
			detail.content = (T) (uiControl == 301 ? new PersonDetailData(c)
					: uiControl == 2 ? new CommodityDetailData(c) : new DetailWrapper(c));
		}
	}

	/** The action of a reply object, or null. */
	static ActionItem action(JSONObject o) {
		return o == null ? null : new ActionItem(o);
	}
}
