package unnamed;

import org.json.JSONObject;

/**
 * A related item under the commodity: picture, title and the action a tap starts.
 */
public final class CommodityItem {
	public String imageUrl;
	public String title;
	public ActionItem action;

	CommodityItem(JSONObject o) {
		// Missing keys give empty strings, never null, as CommodityItemAdapter's checks expect.
		imageUrl = o.optString("imageUrl");
		title = o.optString("title");
		action = PageData.action(o.optJSONObject("action"));
	}
}
