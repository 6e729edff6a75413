/*
 * Builds the person page body from its JSON object; the header parts and the comment feed are each
 * optional.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The person page: the profile header with its two action buttons, and the comment feed.
 */
public final class PersonDetailData {
	public Header header = new Header();
	public CommentListData comments;

	public static final class Header {
		public PersonProfile profile;
		public ActionInfo mainAction;
		public ActionInfo subAction;
	}

	PersonDetailData(JSONObject o) {
		JSONObject h = o.optJSONObject("header");
		// Without "header" the header object still exists, with all three fields null; profile is
		// made only when its object exists.
		if (h != null) {
			if (h.optJSONObject("profile") != null) {
				header.profile = new PersonProfile(h.optJSONObject("profile"));
			}
			header.mainAction = ActionInfo.parse(h.optJSONObject("mainAction"));
			header.subAction = ActionInfo.parse(h.optJSONObject("subAction"));
		}
		// comments stays null when the reply has no "comments" object.
		if (o.optJSONObject("comments") != null) {
			comments = new CommentListData(o.optJSONObject("comments"));
		}
	}
}
