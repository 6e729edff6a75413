package unnamed;

/**
 * One page of a web screen's own history (ContentShow, WebActivity, HtmlMode). Every caller passes
 * (url, false, true); only the url is read back.
 */
public final class HistoryEntry {
	public final String url;

	/**
	 * b1 and b2 are accepted but not stored; only url is kept.
	 */
	public HistoryEntry(String url, boolean b1, boolean b2) {
		this.url = url;
	}
}
