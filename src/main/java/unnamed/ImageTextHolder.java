package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a general image-and-text row of MixedListAdapter.
 */
final class ImageTextHolder {
	TextView text;
	TextView text1;
	TextView text2;
	ImageView image;
	Button button;

	/**
	 * Neither argument is kept; every view field starts null.
	 */
	ImageTextHolder(MixedListAdapter adapter, byte b) {
	}
}
