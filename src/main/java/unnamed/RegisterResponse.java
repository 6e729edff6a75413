package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of /passport/UserRegAuto: the status, and the account the server made
 * ({"status":{..},"loginStr":..,"userName":..,"password":..}).
 */
public final class RegisterResponse extends ApiResponse {
	public String loginStr;
	public String userName;
	public String password;

	public RegisterResponse(String reply) throws JSONException {
		super(reply);
		JSONObject o = new JSONObject(reply);
		// Missing fields read as "", so a reply carrying only a status still parses.
		loginStr = o.optString("loginStr");
		userName = o.optString("userName");
		password = o.optString("password");
	}
}
