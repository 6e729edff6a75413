package unnamed;

/**
 * Load-more row at the end of the image items of CListActivity.
 */
public final class LoadingFooterList extends TextCell {

	public LoadingFooterList(String text) {
		// The footer text is stored as the cell's title; nothing else is set.
		title = text;
	}
}
