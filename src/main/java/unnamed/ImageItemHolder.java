package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a product ad row of MixedListAdapter.
 */
final class ImageItemHolder {
	ImageView image;
	ImageView badge;
	TextView content;
	TextView oldPrice;
	TextView price;
	TextView sales;
	TextView label;
	int labelColor;

	/**
	 * Neither argument is kept; all views start null and labelColor 0.
	 */
	ImageItemHolder(MixedListAdapter adapter, byte b) {
	}
}
