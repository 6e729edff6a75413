package unnamed;

import android.widget.TextView;

/**
 * Views of a help row of MixedListAdapter.
 */
final class SummaryHolder {
	TextView title;
	TextView text;
	TextView number;

	/**
	 * Both arguments are ignored, and the fields start out null.
	 */
	SummaryHolder(MixedListAdapter adapter, byte b) {
	}
}
