package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a product banner of BannerAdapter.
 */
final class GalleryBannerHolder {
	/**
	 * All four views start null and are assigned after creation.
	 */
	ImageView image;
	TextView title;
	TextView price;
	TextView oldPrice;
}
