package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a tab of CListTabListAdapter and CListGalleryTabListAdapter.
 */
final class TabHolder {
	TextView title;
	ImageView icon;

	/**
	 * The adapter argument is ignored, and the fields start out null.
	 */
	TabHolder(CListTabListAdapter adapter) {
	}

	TabHolder(CListGalleryTabListAdapter adapter) {
	}
}
