package unnamed;

/** What DebugLog.parseUrlAction made of a link that a web view is about to follow. */
public class UrlActionResult {

	/** A plain link: the web view loads it (and records it in its history). */
	public boolean loadInWebView;
	public UrlActionType type;
	/** The number of an ACTION or ACTIONGROUP link. */
	public String value = "";
	/** The page asks to be loaded again, with url and title if given ("" when not). */
	public boolean reload;
	public String url = "";
	public String title = "";
}
