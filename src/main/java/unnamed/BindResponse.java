package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of /apns/Bind: {"success":..,"message":..}; success tells whether the token is bound.
 */
public class BindResponse {
	public boolean success;

	public BindResponse(String reply) throws JSONException {
		// A missing success counts as not bound; message is not read.
		success = new JSONObject(reply).optBoolean("success");
	}
}
