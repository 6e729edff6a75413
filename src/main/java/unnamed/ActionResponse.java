/*
 * Parses a form reply into its status, title, fields and actions. A missing data object or a
 * non-object entry in fields throws JSONException, while a missing title gives "" and missing
 * fields or actions give empty lists.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of /action/Show for a form (type 3): {"data":{status},"title":..,"fields":[ActionField..],
 * "actions":[ActionItem..]}; one button per action.
 */
public final class ActionResponse {
	public ActionGroupData data;
	public String title;
	public ArrayList<ActionField> fields = new ArrayList<ActionField>();
	public ArrayList<ActionItem> actions;

	public ActionResponse(String reply) throws JSONException {
		JSONObject o = new JSONObject(reply);
		data = new ActionGroupData(o.getJSONObject("data"));
		title = o.optString("title");
		JSONArray array = o.optJSONArray("fields");
		for (int i = 0; array != null && i < array.length(); i++) {
			fields.add(new ActionField(array.getJSONObject(i)));
		}
		actions = ActionItem.parseList(o.optJSONArray("actions"));
	}
}
