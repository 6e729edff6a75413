package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a type-4 action: {"data":{"success":..,"message":..,"actions":[..]}}. With actions, the
 * first one's uiControl says what to do after OK (see ActionResultRunnable).
 */
public final class ActionResult {
	public ActionGroupData data = new ActionGroupData();

	/**
	 * Empty result with success false; filled in when the request fails.
	 */
	ActionResult() {
	}

	ActionResult(String reply) throws JSONException {
		// A reply without "data" throws, and the caller reports a request error.
		data = new ActionGroupData(new JSONObject(reply).getJSONObject("data"));
	}
}
