/*
 * Parses one content-list row from JSON into a Serializable tree of nested classes, all in the
 * constructors. Strings use optString with a "" fallback and numbers and flags default to 0 or
 * false. The object helper stands in an empty JSONObject for any absent child, so every nested
 * part built through it exists with default values.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a content list. Besides the plain texts it may carry one typed extension: an ad
 * (product, operator, help), a banner extension, a message (content.body) or details (location,
 * reward, coupon, group). ad, extension, content and content.body.repost are null when the reply
 * has none; the other objects are always there.
 */
public class ContentItem implements Serializable {
	/**
	 * Java serialization compares this value on read; a mismatch with stored data throws
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every text starts as "", so an item made with the no-argument constructor has no null
	 * strings, and the JSON constructor keeps these as fallbacks.
	 */
	public String title = "";
	public String imageUrl = "";
	public String summary = "";
	public String subtitle = "";
	public String info = "";
	public String text = "";
	public String subText = "";
	public String extra = "";
	public String avatarUrl = "";
	public String pictureUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Ad ad;
	public Extension extension;
	public Content content;
	/**
	 * Built from an empty object even in the no-argument constructor, so detail and its four parts
	 * are never null there.
	 */
	public Detail detail = new Detail(new JSONObject());

	public ContentItem() {
	}

	/**
	 * A missing key keeps the current "" value; a JSON number is read as its text, e.g. 12 gives
	 * "12".
	 */
	public ContentItem(JSONObject json) {
		title = json.optString("title", title);
		imageUrl = json.optString("imageUrl", imageUrl);
		summary = json.optString("summary", summary);
		subtitle = json.optString("subtitle", subtitle);
		info = json.optString("info", info);
		text = json.optString("text", text);
		subText = json.optString("subText", subText);
		extra = json.optString("extra", extra);
		avatarUrl = json.optString("avatarUrl", avatarUrl);
		pictureUrl = json.optString("pictureUrl", pictureUrl);
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		// A key holding something other than an object, such as a string, also leaves ad null, as
		// with extension and content below.
		if (json.optJSONObject("ad") != null) {
			ad = new Ad(json.optJSONObject("ad"));
		}
		if (json.optJSONObject("extension") != null) {
			extension = new Extension(json.optJSONObject("extension"));
		}
		if (json.optJSONObject("content") != null) {
			content = new Content(json.optJSONObject("content"));
		}
		// The default detail is replaced, not merged.
		detail = new Detail(object(json, "detail"));
	}

	/**
	 * Package-visible so DataStore can reuse it; it never returns null.
	 */
	static JSONObject object(JSONObject json, String key) {
		JSONObject o = json.optJSONObject(key);
		return o == null ? new JSONObject() : o;
	}

	/** An ad row: 1 product, 2 general, 3 operator, 4 help, 10 external. */
	public static class Ad implements Serializable {
		public int type;
		public Product product;
		public Operator operator;
		public Help help;

		/**
		 * Product, operator and help are built whatever the type, so a type 4 row still carries an
		 * empty product and operator; readers choose by type.
		 */
		public Ad(JSONObject json) {
			type = json.optInt("type");
			product = new Product(object(json, "product"));
			operator = new Operator(object(json, "operator"));
			help = new Help(object(json, "help"));
		}
	}

	public static class Product implements Serializable {
		public String imageUrl, content, price, oldPrice, sales, label, badge;
		/** 1-4: the colour of the label. */
		public int labelColor;

		public Product(JSONObject json) {
			imageUrl = json.optString("imageUrl", "");
			content = json.optString("content", "");
			price = json.optString("price", "");
			oldPrice = json.optString("oldPrice", "");
			sales = json.optString("sales", "");
			label = json.optString("label", "");
			badge = json.optString("badge", "");
			// 0 when the key is missing, which is outside the 1-4 range.
			labelColor = json.optInt("labelColor");
		}
	}

	public static class Operator implements Serializable {
		public String site, number, content, encoding, serviceNumber;

		public Operator(JSONObject json) {
			site = json.optString("site", "");
			number = json.optString("number", "");
			content = json.optString("content", "");
			encoding = json.optString("encoding", "");
			serviceNumber = json.optString("serviceNumber", "");
		}
	}

	public static class Help implements Serializable {
		public String number, title, text;

		public Help(JSONObject json) {
			number = json.optString("number", "");
			title = json.optString("title", "");
			text = json.optString("text", "");
		}
	}

	/** A banner extension: 1 = a product with picture and prices. */
	public static class Extension implements Serializable {
		public int type;
		public ExtensionDetail detail;

		public Extension(JSONObject json) {
			type = json.optInt("type");
			// detail exists even when type is not 1.
			detail = new ExtensionDetail(object(json, "detail"));
		}
	}

	public static class ExtensionDetail implements Serializable {
		public String imageUrl, title, price, oldPrice;

		public ExtensionDetail(JSONObject json) {
			imageUrl = json.optString("imageUrl", "");
			title = json.optString("title", "");
			price = json.optString("price", "");
			oldPrice = json.optString("oldPrice", "");
		}
	}

	/** A message row: type 2 = a message with body. */
	public static class Content implements Serializable {
		public int type;
		public Body body;

		public Content(JSONObject json) {
			type = json.optInt("type");
			// body exists even when type is not 2, with "" texts and zero counts.
			body = new Body(object(json, "body"));
		}
	}

	public static class Body implements Serializable {
		public String name, source, time, avatarUrl, pictureUrl;
		public int commentCount, repostCount;
		/** The quoted message, or null. */
		public Repost repost;

		public Body(JSONObject json) {
			name = json.optString("name", "");
			source = json.optString("source", "");
			time = json.optString("time", "");
			avatarUrl = json.optString("avatarUrl", "");
			pictureUrl = json.optString("pictureUrl", "");
			commentCount = json.optInt("commentCount");
			repostCount = json.optInt("repostCount");
			// The only nested field here left null when absent; readers must check it before use.
			if (json.optJSONObject("repost") != null) {
				repost = new Repost(json.optJSONObject("repost"));
			}
		}
	}

	public static class Repost implements Serializable {
		public String name, text, imageUrl;

		public Repost(JSONObject json) {
			name = json.optString("name", "");
			text = json.optString("text", "");
			imageUrl = json.optString("imageUrl", "");
		}
	}

	public static class Detail implements Serializable {
		public Location location;
		public Reward reward;
		public Coupon coupon;
		public Group group;

		/**
		 * Each of the four parts is built whether or not its key is present, so a row without a
		 * location still has one with "" latitude and longitude.
		 */
		public Detail(JSONObject json) {
			location = new Location(object(json, "location"));
			reward = new Reward(object(json, "reward"));
			coupon = new Coupon(object(json, "coupon"));
			group = new Group(object(json, "group"));
		}
	}

	/** A shop on the map; latitude and longitude are degrees as text, "" when unknown. */
	public static class Location implements Serializable {
		public String latitude, longitude, name, address, description, phone, location;

		public Location(JSONObject json) {
			latitude = json.optString("latitude", "");
			longitude = json.optString("longitude", "");
			name = json.optString("name", "");
			address = json.optString("address", "");
			description = json.optString("description", "");
			phone = json.optString("phone", "");
			location = json.optString("location", "");
		}
	}

	public static class Reward implements Serializable {
		public String imageUrl, title, lotNumber;

		public Reward(JSONObject json) {
			imageUrl = json.optString("imageUrl", "");
			title = json.optString("title", "");
			lotNumber = json.optString("lotNumber", "");
		}
	}

	public static class Coupon implements Serializable {
		public String iconUrl, title, description, imageUrl;

		public Coupon(JSONObject json) {
			iconUrl = json.optString("iconUrl", "");
			title = json.optString("title", "");
			description = json.optString("description", "");
			imageUrl = json.optString("imageUrl", "");
		}
	}

	public static class Group implements Serializable {
		public String imageUrl, title, description, subtitle;
		public boolean bought;

		public Group(JSONObject json) {
			imageUrl = json.optString("imageUrl", "");
			title = json.optString("title", "");
			description = json.optString("description", "");
			subtitle = json.optString("subtitle", "");
			// false when the key is missing or not a boolean.
			bought = json.optBoolean("bought");
		}
	}
}
