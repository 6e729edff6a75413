package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of a list asked for by its source URL (DebugLog.request: shake, shops on the map):
 * {"status":{..},"list":[ContentItem..]}.
 */
public final class ContentListResult {
	public ActionGroupData status;
	public ArrayList<ContentItem> list = new ArrayList<ContentItem>();

	ContentListResult(String reply) throws JSONException {
		JSONObject o = new JSONObject(reply);
		// status is required: a reply without a "status" object throws JSONException. A missing
		// "list" only leaves list empty.
		status = new ActionGroupData(o.getJSONObject("status"));
		JSONArray array = o.optJSONArray("list");
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new ContentItem(array.getJSONObject(i)));
		}
	}
}
