package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of /apns/Bind; nothing in it is read, it only has to be JSON.
 */
public class HttpTask {

	public HttpTask(String reply) throws JSONException {
		new JSONObject(reply);
	}
}
