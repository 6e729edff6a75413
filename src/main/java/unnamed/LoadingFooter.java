package unnamed;

/**
 * Load-more row at the end of the image items of CListFullActivity.
 */
public final class LoadingFooter extends ImageItem {

	/**
	 * The footer text becomes the row's title, the only field set here.
	 */
	public LoadingFooter(String text) {
		title = text;
	}
}
