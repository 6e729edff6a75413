package unnamed;

import android.widget.TextView;

/**
 * Views of an operator row of MixedListAdapter.
 */
final class TitleItemHolder {
	TextView content;
	TextView site;
	TextView number;
	TextView encoding;
	TextView serviceNumber;

	/**
	 * Both arguments are ignored, and the fields start out null.
	 */
	TitleItemHolder(MixedListAdapter adapter, byte b) {
	}
}
