package unnamed;

import org.json.JSONObject;

/**
 * The profile shown in the person page header, with its three counters.
 */
public final class PersonProfile {
	public String avatarUrl;
	public String name;
	public String school;
	public String major;
	public boolean male;
	public Counter following;
	public Counter followers;
	public Counter favorites;

	/** A counter block: its number and title; a tap runs its action. */
	public static final class Counter {
		public int count;
		public CharSequence title;
		public ActionItem action;

		Counter(JSONObject o) {
			// A missing counter object leaves count 0 and both title and action null, rather than
			// failing.
			if (o != null) {
				count = o.optInt("count");
				// Inside an object a missing title reads as "", unlike a missing object, which
				// leaves it null.
				title = o.optString("title");
				action = PageData.action(o.optJSONObject("action"));
			}
		}
	}

	PersonProfile(JSONObject o) {
		// Missing strings read as "", never null, which the header's equals calls rely on.
		avatarUrl = o.optString("avatarUrl");
		name = o.optString("name");
		school = o.optString("school");
		major = o.optString("major");
		// A missing key reads false, so such a profile gets the female icon.
		male = o.optBoolean("male");
		following = new Counter(o.optJSONObject("following"));
		followers = new Counter(o.optJSONObject("followers"));
		favorites = new Counter(o.optJSONObject("favorites"));
	}
}
