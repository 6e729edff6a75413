package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a tab of ActionItemAdapter.
 */
final class ActionItemViewHolder {
	TextView title;
	ImageView icon;

	/**
	 * The adapter argument is not kept; both views start null.
	 */
	ActionItemViewHolder(ActionItemAdapter adapter) {
	}
}
