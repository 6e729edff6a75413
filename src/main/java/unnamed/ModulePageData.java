package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A module page: the reply of /content/DynaPage, or the "modulePage" object of the home reply.
 * Either the page is server HTML ("html" not ""), or it is built from its modules.
 */
public class ModulePageData {

	public String html;
	/** 0 = none. */
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList<Module> modules = new ArrayList<Module>();

	/** One module: its kind (the name of its view, e.g. "TextTitle", "CarouselsAuto"), style and items. */
	public static class Module {
		public String type;
		public ModuleStyle style;
		/** Jigsaw: the name of the layout whose pictures the items fill. */
		public String layoutName;
		public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	}

	public ModulePageData(String reply) throws JSONException {
		this(new JSONObject(reply));
	}

	public ModulePageData(JSONObject o) {
		// Missing keys fall back to "" or 0, so an html of "" selects the page built from modules.
		html = o.optString("html", "");
		backgroundColor = o.optInt("backgroundColor");
		backgroundImage = o.optString("backgroundImage", "");
		JSONArray a = o.optJSONArray("modules");
		// A missing modules array gives an empty list.
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject m = a.optJSONObject(i);
			Module module = new Module();
			module.type = m.optString("type", "");
			// ModuleStyle accepts a null style object and then uses its defaults.
			module.style = new ModuleStyle(m.optJSONObject("style"));
			module.layoutName = m.optString("layoutName", "");
			JSONArray items = m.optJSONArray("items");
			// A module with no items array keeps an empty items list.
			for (int j = 0; items != null && j < items.length(); j++)
				module.items.add(new FeedItem(items.optJSONObject(j)));
			modules.add(module);
		}
	}
}
