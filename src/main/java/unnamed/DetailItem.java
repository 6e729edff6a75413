package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One micro-blog entry: the post, a repost or reply row, or the original a post reposts. Its text
 * is the list of contentParts (ActionItems: title is the text, a part with a type is a link).
 */
public class DetailItem {
	/** "" for entries; only the "more" row (TextItem) has text. */
	public String text = "";
	public User user;
	public ArrayList contentParts = new ArrayList();
	public Image image;
	public DetailItem repost;
	public int repostCount;
	public int replyCount;
	public String time = "";

	public static final class User {
		public String avatarUrl = "";
		public String name = "";
		/** Opens the author. */
		public ActionItem action;
	}

	public static final class Image {
		public String url = "";
	}

	/**
	 * Empty entry: user, image and repost stay null, and contentParts is empty.
	 */
	DetailItem() {
	}

	/**
	 * A missing "user" still gives a User with "" name and avatar and a null action. A missing
	 * image or repost leaves the field null. Missing counts read 0 and a missing time reads "".
	 */
	DetailItem(JSONObject o) {
		user = new User();
		JSONObject u = o.optJSONObject("user");
		if (u != null) {
			user.avatarUrl = u.optString("avatarUrl");
			user.name = u.optString("name");
			user.action = PageData.action(u.optJSONObject("action"));
		}
		contentParts = ActionItem.parseList(o.optJSONArray("contentParts"));
		JSONObject i = o.optJSONObject("image");
		if (i != null) {
			image = new Image();
			image.url = i.optString("url");
		}
		// Parsed recursively, so a repost may carry its own repost.
		if (o.optJSONObject("repost") != null) {
			repost = new DetailItem(o.optJSONObject("repost"));
		}
		repostCount = o.optInt("repostCount");
		replyCount = o.optInt("replyCount");
		time = o.optString("time");
	}

	/**
	 * A null array gives an empty list.
	 */
	static ArrayList list(JSONArray a) {
		ArrayList items = new ArrayList();
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new DetailItem(a.optJSONObject(i)));
		}
		return items;
	}
}
