package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a tab of ItemListAdapter.
 */
final class ItemListViewHolder {
	TextView title;
	ImageView icon;

	/**
	 * The adapter argument is not kept; title and icon start null.
	 */
	ItemListViewHolder(ItemListAdapter adapter) {
	}
}
