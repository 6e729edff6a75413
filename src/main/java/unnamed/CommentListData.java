package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the person's comment feed (CommentFeedItem); more opens the next page, null on the last.
 */
public final class CommentListData {
	/**
	 * Holds CommentFeedItem objects.
	 */
	public ArrayList items = new ArrayList();
	public ActionItem more;

	CommentListData(JSONObject o) {
		JSONArray a = o.optJSONArray("items");
		// A missing items array leaves items empty rather than null.
		for (int i = 0; a != null && i < a.length(); i++) {
			items.add(new CommentFeedItem(a.optJSONObject(i)));
		}
		more = PageData.action(o.optJSONObject("more"));
	}
}
