package unnamed;

import org.json.JSONObject;

/**
 * A row of the person's comment feed: author, text, a picture or the quoted source, time; a tap
 * runs its action.
 */
public final class CommentFeedItem {
	public String avatarUrl;
	public String name;
	public String content;
	public String pictureUrl;
	public String time;
	public FeedItemDetail source;
	public ActionItem action;

	/**
	 * o must not be null.
	 */
	CommentFeedItem(JSONObject o) {
		avatarUrl = o.optString("avatarUrl");
		name = o.optString("name");
		content = o.optString("content");
		pictureUrl = o.optString("pictureUrl");
		time = o.optString("time");
		// source stays null when the reply has none; the other strings default to empty.
		if (o.optJSONObject("source") != null) {
			source = new FeedItemDetail(o.optJSONObject("source"));
		}
		action = PageData.action(o.optJSONObject("action"));
	}
}
