package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One field of a server-defined action form. type: 1 text, 2 long text, 3 number, 4 catalogue choice
 * (items; parent names the choice field whose value picks these items, catalogId is sent as CataLogID),
 * 5 photo from the camera, 6 file. name is the parameter the value is sent as.
 */
public final class ActionField {
	public int type;
	public String name;
	public String label;
	public String value;
	public boolean required;
	public String catalogId;
	public String parent;
	public ArrayList<CatalogItem> items;

	ActionField(JSONObject json) {
		// A missing type falls back to 1, a plain text field.
		type = json.optInt("type", 1);
		name = json.optString("name");
		label = json.optString("label");
		// value prefills the input; optString gives "" for a missing key, so the input starts
		// empty.
		value = json.optString("value");
		required = json.optBoolean("required");
		catalogId = json.optString("catalogId");
		parent = json.optString("parent");
		items = CatalogItem.parseList(json.optJSONArray("items"));
	}
}
