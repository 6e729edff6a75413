package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the update check: status (success = a newer version exists), version, date, downloadUrl.
 */
public final class UpdateResponse extends ApiResponse {
	public String version;
	public String date;
	public String downloadUrl;

	public UpdateResponse(String reply) throws JSONException {
		super(reply);
		// Parsed again for the fields the base class does not read. Missing fields become empty
		// strings.
		JSONObject o = new JSONObject(reply);
		version = o.optString("version");
		date = o.optString("date");
		downloadUrl = o.optString("downloadUrl");
	}
}
