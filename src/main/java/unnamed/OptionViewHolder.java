package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one options row.
 */
final class OptionViewHolder {
	TextView titleView;
	ImageView iconView;

	/**
	 * Holds views only; the adapter argument is not stored.
	 */
	OptionViewHolder(OptionListAdapter adapter) {
	}
}
