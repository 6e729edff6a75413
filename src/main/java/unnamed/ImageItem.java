/*
 * Serializable data of one picture row or cell, built either empty or from a server JSON object.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One picture row or cell of a list.
 */
public class ImageItem implements Serializable {
	/**
	 * A fixed serialVersionUID keeps stored items readable while the class shape stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String imageUrl = "";
	public String iconUrl = "";
	/** Query text a reload with this item uses (ActionItem.actionParam). */
	public String actionParams = "";
	public String link = "";
	public String categoryId = "";
	/** 4 = removable. */
	public int type;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ImageItem() {
	}

	/**
	 * Each optString falls back to the field's initial value, so a missing key leaves that field
	 * unchanged; a missing type becomes 0.
	 */
	public ImageItem(JSONObject json) {
		title = json.optString("title", title);
		imageUrl = json.optString("imageUrl", imageUrl);
		iconUrl = json.optString("iconUrl", iconUrl);
		actionParams = json.optString("actionParams", actionParams);
		link = json.optString("link", link);
		categoryId = json.optString("categoryId", categoryId);
		type = json.optInt("type");
		// optJSONArray yields null when the key is absent, and that null is what parseList
		// receives.
		actions = ActionItem.parseList(json.optJSONArray("actions"));
	}
}
