package unnamed;

/**
 * Load-more row at the end of the content items of CListFullActivity.
 */
public final class LoadingFooterFull extends ContentItem {

	public LoadingFooterFull(String text) {
		// Unlike the other footers, this one sets text rather than title.
		this.text = text;
	}
}
