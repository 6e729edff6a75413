package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an action grid cell (ContentGridAdapter). */
final class GridItemHolder {
	ImageView icon;
	TextView title;

	/**
	 * The adapter argument is not kept; icon and title start null.
	 */
	GridItemHolder(ContentGridAdapter adapter) {
	}
}
