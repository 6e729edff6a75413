/*
 * Holds the views of one message row so they need not be looked up again; every field starts null
 * until something assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a message row of FullListAdapter.
 */
final class FullItemHolder {
	ImageView avatar;
	ImageView picture;
	ImageView repostPicture;
	TextView nameText;
	TextView sourceText;
	TextView timeText;
	TextView commentCountText;
	TextView repostCountText;
	TextView repostNameText;
	TextView repostContentText;
	RelativeLayout repostLayout;

	/**
	 * Both arguments are ignored and nothing is set here.
	 */
	FullItemHolder(FullListAdapter adapter, byte b) {
	}
}
