package unnamed;

import org.json.JSONException;

/**
 * Reply of the password change: the same shape as ApiResponse.
 */
public final class ServerResponse extends ApiResponse {

	/**
	 * Adds no fields: the reply is only what ApiResponse parses.
	 */
	public ServerResponse(String reply) throws JSONException {
		super(reply);
	}
}
