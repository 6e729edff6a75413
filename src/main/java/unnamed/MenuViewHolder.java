package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a menu bar cell (MenuBarGridAdapter). */
final class MenuViewHolder {
	ImageView imageView;
	TextView label;

	/**
	 * Holds views only; the adapter argument is not stored.
	 */
	MenuViewHolder(MenuBarGridAdapter adapter) {
	}
}
