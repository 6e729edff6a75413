package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a repost or reply row (WeiboDetailAdapter). */
final class DetailHolder {
	/**
	 * The three views start null and are assigned after construction; the constructor sets
	 * nothing.
	 */
	ImageView avatar;
	TextView nameView;
	TextView contentView;

	DetailHolder(WeiboDetailAdapter adapter) {
	}
}
