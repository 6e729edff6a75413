package unnamed;

import org.json.JSONObject;

/**
 * The source a feed row quotes, with its own counts.
 */
public final class FeedItemDetail {
	public String name;
	public String content;
	public String pictureUrl;
	public int repostCount;
	public int replyCount;

	/**
	 * Missing keys read as "" and 0. A null object throws NullPointerException.
	 */
	FeedItemDetail(JSONObject o) {
		name = o.optString("name");
		content = o.optString("content");
		pictureUrl = o.optString("pictureUrl");
		repostCount = o.optInt("repostCount");
		replyCount = o.optInt("replyCount");
	}
}
