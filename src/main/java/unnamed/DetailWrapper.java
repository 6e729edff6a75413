package unnamed;

import org.json.JSONObject;

/**
 * The micro-blog page: the post, the first pages of its reposts and replies and its two actions.
 */
public final class DetailWrapper {
	public DetailItem item;
	public DetailList reposts;
	public DetailList replies;
	public ActionItem primaryAction;
	public ActionItem secondaryAction;

	DetailWrapper(JSONObject o) {
		// A missing item, reposts or replies leaves that field null, so readers must check before
		// use.
		if (o.optJSONObject("item") != null) {
			item = new DetailItem(o.optJSONObject("item"));
		}
		if (o.optJSONObject("reposts") != null) {
			reposts = new DetailList(o.optJSONObject("reposts"));
		}
		if (o.optJSONObject("replies") != null) {
			replies = new DetailList(o.optJSONObject("replies"));
		}
		// A missing key passes null to PageData.action.
		primaryAction = PageData.action(o.optJSONObject("primaryAction"));
		secondaryAction = PageData.action(o.optJSONObject("secondaryAction"));
	}
}
