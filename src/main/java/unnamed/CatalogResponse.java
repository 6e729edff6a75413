package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of /action/Catalog: {"status":{"success":..,"message":..},"items":[{"value":..,"label":..}]},
 * the child choices of the chosen parent value.
 */
public final class CatalogResponse {
	public ActionGroupData status;
	public ArrayList<CatalogItem> items;

	public CatalogResponse(String reply) throws JSONException {
		JSONObject o = new JSONObject(reply);
		// status is required: a reply without it throws JSONException, while a missing items array
		// gives an empty list.
		status = new ActionGroupData(o.getJSONObject("status"));
		items = CatalogItem.parseList(o.optJSONArray("items"));
	}
}
