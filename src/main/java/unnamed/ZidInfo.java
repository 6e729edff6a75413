package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category (ZID) of the home list with its actions.
 */
public class ZidInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int zid;
	public String title = "";
	public String comment = "";
	/** Icon URL with "{0}" where the size (e.g. 64x64) goes. */
	public String iconUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ZidInfo() {
	}

	public ZidInfo(JSONObject json) {
		// Missing numbers become 0, and missing strings keep their empty defaults.
		id = json.optInt("id");
		zid = json.optInt("zid");
		title = json.optString("title", title);
		comment = json.optString("comment", comment);
		iconUrl = json.optString("iconUrl", iconUrl);
		// A missing actions array is passed on to parseList as null.
		actions = ActionItem.parseList(json.optJSONArray("actions"));
	}
}
