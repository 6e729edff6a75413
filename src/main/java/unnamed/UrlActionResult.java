package unnamed;

/** What DebugLog.parseUrlAction made of a link that a web view is about to follow. */
public class UrlActionResult {

	/** A plain link: the web view loads it (and records it in its history). */
	public boolean loadInWebView;
	/** A page the web view will show: a plain link, or the page reloaded (Reload=1). */
	public boolean record;
	/**
	 * Null when the link is neither kind. Check loadInWebView first, as WebActivityWebViewClient
	 * does.
	 */
	public UrlActionType type;
	/** The number of an ACTION or ACTIONGROUP link. */
	public String value = "";
	/** The page asks to be loaded again, with url and title if given ("" when not). */
	public boolean reload;
	public String url = "";
	public String title = "";
}
