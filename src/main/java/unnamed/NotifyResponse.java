/*
 * Turns the notice reply into a list of items in server order; a missing "items" array gives an
 * empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply of /utility/Notify: {"items":[{"id":..,"title":..,"content":..}]}, the notices newer
 * than LastID.
 */
public final class NotifyResponse {
	public ArrayList<Item> items = new ArrayList<Item>();

	public static final class Item {
		public long id;
		public String title;
		public String content;
	}

	public NotifyResponse(String reply) throws JSONException {
		JSONArray a = new JSONObject(reply).optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			// getJSONObject throws if an element is not an object, so one bad entry makes the
			// constructor throw; missing fields read as 0 or "".
			JSONObject o = a.getJSONObject(i);
			Item item = new Item();
			item.id = o.optLong("id");
			item.title = o.optString("title");
			item.content = o.optString("content");
			items.add(item);
		}
	}
}
