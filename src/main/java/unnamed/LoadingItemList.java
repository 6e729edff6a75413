package unnamed;

/**
 * Load-more row at the end of the content items of CListActivity.
 */
public final class LoadingItemList extends ContentItem {

	public LoadingItemList(String text) {
		// The footer text goes into title, as with the image-item footers.
		title = text;
	}
}
