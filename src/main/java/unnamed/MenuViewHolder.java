package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a menu bar cell (MenuGridAdapter2). */
final class MenuViewHolder {
	ImageView imageView;
	TextView label;

	MenuViewHolder(MenuGridAdapter2 adapter) {
	}
}
