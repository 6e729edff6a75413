package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a tab of TabListAdapter and TabListAdapter2.
 */
final class TabHolder {
	TextView title;
	ImageView icon;

	TabHolder(TabListAdapter adapter) {
	}

	TabHolder(TabListAdapter2 adapter) {
	}
}
