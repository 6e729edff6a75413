package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a plain banner of BannerAdapter.
 */
final class BannerHolder {
	/**
	 * No constructor; all three views start null until assigned.
	 */
	ImageView image;
	TextView title;
	TextView info;
}
