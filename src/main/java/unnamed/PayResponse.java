package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /pay/PayGet: status, orderId (the order string handed to the payment SDK) and orderInfo
 * (the part of it that the SDK's answer must carry back, see PayResultParser).
 */
public final class PayResponse extends ApiResponse {
	public String orderId;
	public String orderInfo;

	public PayResponse(String reply) throws JSONException {
		super(reply);
		// A missing key leaves "" rather than null. A reply that is not a JSON object throws
		// JSONException.
		JSONObject o = new JSONObject(reply);
		orderId = o.optString("orderId");
		orderInfo = o.optString("orderInfo");
	}
}
