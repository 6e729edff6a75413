package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a related item cell (ItemListAdapter2). */
final class ItemViewHolder {
	ImageView image;
	TextView title;

	ItemViewHolder(ItemListAdapter2 adapter, byte b) {
	}
}
