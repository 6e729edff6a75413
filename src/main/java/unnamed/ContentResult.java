package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply of /content/ZIDList: the categories, the action grid and how the home shows (html,
 * list style, module page or web mode).
 */
public class ContentResult {
	public ArrayList zidList = new ArrayList();
	public ArrayList actionItems = new ArrayList();
	public String html = "";
	/** 0 = grid, otherwise list. */
	public int listStyle;
	/** The module page of the home, or null. */
	public ModulePageData modulePage;
	/** The web mode of the home, or null. */
	public WebModeInfo webMode;

	public ContentResult(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		// A missing zidList leaves the list empty. Any element that is not a JSON object throws
		// JSONException and loses the whole reply.
		JSONArray zids = json.optJSONArray("zidList");
		if (zids != null) {
			for (int i = 0; i < zids.length(); i++) {
				zidList.add(new ZidInfo(zids.getJSONObject(i)));
			}
		}
		actionItems = ActionItem.parseList(json.optJSONArray("actionItems"));
		html = json.optString("html", "");
		listStyle = json.optInt("listStyle");
		// modulePage and webMode stay null unless their key holds a JSON object; a value of
		// another type is ignored, not an error.
		if (json.optJSONObject("modulePage") != null) {
			modulePage = new ModulePageData(json.getJSONObject("modulePage"));
		}
		if (json.optJSONObject("webMode") != null) {
			webMode = new WebModeInfo(json.getJSONObject("webMode"));
		}
	}
}
