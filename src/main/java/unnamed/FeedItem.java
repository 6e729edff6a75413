package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module (a text, picture, carousel cell, list row or wall post) with the actions a
 * tap opens. It travels as the "mitem" extra, so it and all it holds are Serializable.
 */
public class FeedItem implements Serializable {
	/**
	 * Kept at 1. A class change that breaks compatibility makes reading an old "mitem" extra
	 * throw.
	 */
	private static final long serialVersionUID = 1L;

	public ArrayList<ActionItem> actions;
	public String imageUrl;
	/** HTML. */
	public String title;
	public String summary;
	public String date;
	public Link link;
	/** Wall posts: the pictures and the repost. */
	public Quoted quoted;

	/** What the item points at; type 2 = a content, whose picture stands in for a missing imageUrl. */
	public static class Link implements Serializable {
		public int type;
		public LinkContent content;
	}

	public static class LinkContent implements Serializable {
		public Image image;
		public String imageUrl;
	}

	public static class Image implements Serializable {
		public String url;
	}

	public static class Quoted implements Serializable {
		public QuotedContent content;
		public Reply reply;
	}

	/** The post: avatar URL (picture.id), picture URL (mediaId), author and counts. */
	public static class QuotedContent implements Serializable {
		public Picture picture;
		public String mediaId;
		public String name;
		public int commentCount;
		public int forwardCount;
	}

	public static class Picture implements Serializable {
		public String id;
	}

	/** The reposted post: its author, text and picture URL (replyId). */
	public static class Reply implements Serializable {
		public String replyId;
		public String name;
		public String text;
	}

	/**
	 * Missing strings become "", never null. link is always created and its type defaults to 0.
	 * link.content, its image, quoted, quoted.content and quoted.reply stay null when their JSON
	 * object is absent.
	 */
	public FeedItem(JSONObject o) {
		actions = ActionItem.parseList(o.optJSONArray("actions"));
		imageUrl = o.optString("imageUrl", "");
		title = o.optString("title", "");
		summary = o.optString("summary", "");
		date = o.optString("date", "");
		link = new Link();
		JSONObject l = o.optJSONObject("link");
		if (l != null) {
			link.type = l.optInt("type");
			JSONObject c = l.optJSONObject("content");
			if (c != null) {
				link.content = new LinkContent();
				link.content.imageUrl = c.optString("imageUrl", "");
				if (c.optJSONObject("image") != null) {
					link.content.image = new Image();
					link.content.image.url = c.optJSONObject("image").optString("url", "");
				}
			}
		}
		JSONObject q = o.optJSONObject("quoted");
		if (q != null) {
			quoted = new Quoted();
			JSONObject c = q.optJSONObject("content");
			if (c != null) {
				quoted.content = new QuotedContent();
				quoted.content.mediaId = c.optString("mediaId", "");
				quoted.content.name = c.optString("name", "");
				quoted.content.commentCount = c.optInt("commentCount");
				quoted.content.forwardCount = c.optInt("forwardCount");
				// Always created, with id "" when "picture" is absent, so once content exists the
				// avatar URL needs no null check.
				quoted.content.picture = new Picture();
				JSONObject p = c.optJSONObject("picture");
				quoted.content.picture.id = p == null ? "" : p.optString("id", "");
			}
			JSONObject r = q.optJSONObject("reply");
			if (r != null) {
				quoted.reply = new Reply();
				quoted.reply.replyId = r.optString("replyId", "");
				quoted.reply.name = r.optString("name", "");
				quoted.reply.text = r.optString("text", "");
			}
		}
	}
}
