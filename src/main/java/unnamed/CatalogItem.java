package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One choice of a catalogue (a form's drop-down): the label shown and the value sent as CataValue or
 * as the field's value.
 */
public final class CatalogItem {
	public String value;
	public String label;

	CatalogItem(JSONObject json) {
		// Missing keys give empty strings, so value and label are never null.
		value = json.optString("value");
		label = json.optString("label");
	}

	static ArrayList<CatalogItem> parseList(JSONArray array) {
		ArrayList<CatalogItem> list = new ArrayList<CatalogItem>();
		// A null array gives an empty list rather than null.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CatalogItem(array.optJSONObject(i)));
		}
		return list;
	}
}
