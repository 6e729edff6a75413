package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a related item cell (CommodityItemAdapter). */
final class ItemViewHolder {
	ImageView image;
	TextView title;

	/**
	 * Neither argument is kept; image and title start null.
	 */
	ItemViewHolder(CommodityItemAdapter adapter, byte b) {
	}
}
