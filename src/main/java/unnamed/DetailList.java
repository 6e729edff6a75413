package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of reposts or replies (DetailItem). next is the SourceID to ask the following page
 * with, null on the last page.
 */
public final class DetailList {
	public ArrayList items;
	public String next;

	DetailList(JSONObject o) {
		items = DetailItem.list(o.optJSONArray("items"));
		// isNull is true for a missing key and for JSON null; both mean the last page.
		next = o.isNull("next") ? null : o.optString("next");
	}
}
