package unnamed;

import org.json.JSONObject;

/**
 * One of the two action buttons of the person page: its text, whether it is active, its action.
 */
public final class ActionInfo {
	public String text;
	public boolean active;
	public ActionItem action;

	/**
	 * Null for a missing object, so callers must check before reading text or active.
	 */
	static ActionInfo parse(JSONObject o) {
		if (o == null) {
			return null;
		}
		ActionInfo info = new ActionInfo();
		info.text = o.optString("text");
		info.active = o.optBoolean("active");
		info.action = PageData.action(o.optJSONObject("action"));
		return info;
	}
}
