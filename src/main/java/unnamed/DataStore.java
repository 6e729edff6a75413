package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply of a list page: status, paging, title, menu actions and the rows (content items, or
 * picture items when there are none).
 */
public class DataStore {
	public ActionGroupData data = new ActionGroupData();
	public PageInfo pageInfo = new PageInfo();
	public String title = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	public ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

	/** Paging: the current page (from 1) and the number of pages. */
	public static class PageInfo {
		public int page;
		public int pageCount;
	}

	/**
	 * Empty store: page and pageCount are 0 and every list is empty.
	 */
	public DataStore() {
	}

	public DataStore(String reply) throws JSONException {
		JSONObject json = new JSONObject(reply);
		data = new ActionGroupData(ContentItem.object(json, "data"));
		JSONObject paging = ContentItem.object(json, "pageInfo");
		// optInt gives 0 for a missing page or pageCount.
		pageInfo.page = paging.optInt("page");
		pageInfo.pageCount = paging.optInt("pageCount");
		title = json.optString("title", "");
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		JSONArray rows = json.optJSONArray("contentItems");
		// Both arrays are read. A missing array leaves its list empty, and an element that is not
		// an object throws JSONException.
		for (int i = 0; rows != null && i < rows.length(); i++) {
			contentItems.add(new ContentItem(rows.getJSONObject(i)));
		}
		rows = json.optJSONArray("imageItems");
		for (int i = 0; rows != null && i < rows.length(); i++) {
			imageItems.add(new ImageItem(rows.getJSONObject(i)));
		}
	}
}
