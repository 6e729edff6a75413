package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status part of a reply: success and message, and the actions offered with it (shown as
 * choices when a load fails).
 */
public class ActionGroupData implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public String name = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** True when there is nothing more to load, so no retry/load-more choice is offered. */
	public Boolean isLocal = Boolean.FALSE;

	/**
	 * Defaults: success false, empty message, name and actions, isLocal false; ActionResult starts
	 * from these when a request fails.
	 */
	public ActionGroupData() {
	}

	public ActionGroupData(JSONObject json) {
		success = json.optBoolean("success");
		message = json.optString("message", message);
		name = json.optString("name", name);
		// parseList gives an empty list for a missing array, so actions is never null.
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		isLocal = Boolean.valueOf(json.optBoolean("isLocal"));
	}
}
