package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How the home shows as a web site: mode 1 = server pages (HtmlModeActivity), 2 = the bundled
 * www/ pages (PhoneGap), with the start page.
 */
public class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int mode;
	public String page = "";
	public boolean keepTitle;

	public WebModeInfo(JSONObject json) {
		// A missing mode gives 0, which is neither mode. A missing page keeps the empty default.
		mode = json.optInt("mode");
		page = json.optString("page", page);
		keepTitle = json.optBoolean("keepTitle");
	}
}
