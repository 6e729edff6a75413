/*
 * Parses a passport reply once, in the constructor, into a status flag with its message and the
 * login string held in data.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the passport requests: {"status":{"success":..,"message":..},"data":"<login string>"}.
 */
public class ApiResponse {
	public Status status = new Status();
	public String data;

	public static final class Status {
		public boolean success;
		public String message;
	}

	/**
	 * Throws JSONException when the reply is not JSON, or has no "status" object, or that object
	 * has no boolean "success"; a missing message or data becomes "".
	 */
	public ApiResponse(String reply) throws JSONException {
		JSONObject o = new JSONObject(reply);
		JSONObject s = o.getJSONObject("status");
		status.success = s.getBoolean("success");
		status.message = s.optString("message");
		data = o.optString("data");
	}
}
