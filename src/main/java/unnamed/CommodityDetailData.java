package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The commodity page: the commodity with its pictures and banner, its shop, coupon and group
 * purchase, and related items (CommodityItem).
 */
public final class CommodityDetailData {
	public Commodity commodity;
	public Shop shop;
	public Coupon coupon;
	public Group group;
	/**
	 * Raw list of CommodityItem, in reply order; it stays empty when "items" is absent.
	 */
	public ArrayList items = new ArrayList();

	/** A banner or coupon button: style 0 default, 1 blue, 2 red. */
	public static final class Button {
		public boolean visible;
		public boolean disabled;
		public int style;
		public String text;
		public ActionItem action;

		/**
		 * Callers must check for null before reading visible, disabled or style; a missing flag
		 * reads as false and a missing style as 0.
		 */
		static Button parse(JSONObject o) {
			if (o == null) {
				return null;
			}
			Button b = new Button();
			b.visible = o.optBoolean("visible");
			b.disabled = o.optBoolean("disabled");
			b.style = o.optInt("style");
			b.text = o.optString("text");
			b.action = PageData.action(o.optJSONObject("action"));
			return b;
		}
	}

	public static final class Commodity {
		public int id;
		public String code, name, subtitle, description, originalPrice, price, sales, tag;
		public Button banner;
		public String[] pictures;
	}

	public static final class Shop {
		public int id;
		public String name, address, phone;
		public ActionItem action;
	}

	public static final class Coupon {
		public int id;
		public Button button;
	}

	public static final class Group {
		public int id;
		/** icon: the name of a drawable of the app, or a picture url. */
		public String name, imageUrl, icon;
		public ActionItem action;
	}

	/**
	 * Builds the page model in one pass over o, which must not be null. Each absent sub-object is
	 * read through obj as an empty one, so commodity, shop, coupon and group are always non-null,
	 * with "" or 0 in their fields. The banner and the coupon button are the exceptions:
	 * Button.parse leaves them null when their object is absent.
	 */
	CommodityDetailData(JSONObject o) {
		JSONObject c = obj(o, "commodity");
		commodity = new Commodity();
		commodity.id = c.optInt("id");
		commodity.code = c.optString("code");
		commodity.name = c.optString("name");
		commodity.subtitle = c.optString("subtitle");
		commodity.description = c.optString("description");
		commodity.originalPrice = c.optString("originalPrice");
		commodity.price = c.optString("price");
		commodity.sales = c.optString("sales");
		commodity.tag = c.optString("tag");
		commodity.banner = Button.parse(c.optJSONObject("banner"));
		JSONArray p = c.optJSONArray("pictures");
		// pictures always has at least one entry. With no array or an empty one it is {""},
		// because optString past the end returns "". For example, ["a","b"] gives {"a","b"}.
		commodity.pictures = new String[p == null || p.length() == 0 ? 1 : p.length()];
		for (int i = 0; i < commodity.pictures.length; i++) {
			commodity.pictures[i] = p == null ? "" : p.optString(i);
		}
		JSONObject s = obj(o, "shop");
		shop = new Shop();
		shop.id = s.optInt("id");
		shop.name = s.optString("name");
		shop.address = s.optString("address");
		shop.phone = s.optString("phone");
		shop.action = PageData.action(s.optJSONObject("action"));
		coupon = new Coupon();
		coupon.id = obj(o, "coupon").optInt("id");
		coupon.button = Button.parse(obj(o, "coupon").optJSONObject("button"));
		JSONObject g = obj(o, "group");
		group = new Group();
		group.id = g.optInt("id");
		group.name = g.optString("name");
		group.imageUrl = g.optString("imageUrl");
		group.icon = g.optString("icon");
		group.action = PageData.action(g.optJSONObject("action"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new CommodityItem(a.optJSONObject(i)));
		}
	}

	/**
	 * Never returns null: an absent key, or a value that is not an object, gives a fresh empty
	 * JSONObject whose opt getters return their defaults.
	 */
	private static JSONObject obj(JSONObject o, String name) {
		JSONObject v = o.optJSONObject(name);
		return v == null ? new JSONObject() : v;
	}
}
