package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one cell of the image viewer's menu grid.
 */
final class MenuGridViewHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter argument is not stored; the caller fills the fields.
	 */
	MenuGridViewHolder(MenuGridAdapter adapter) {
	}
}
