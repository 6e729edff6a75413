package unnamed;

import java.io.Serializable;

/**
 * A link that opens as an action: the search button of a module page turns its URL into one
 * (ActionItem(ActionLink) copies these fields). A plain URL opens in the web view (type 10).
 */
public class ActionLink implements Serializable {

	/** ActionItem.type to start: 10 = web page. */
	public int type;
	/** The URL; becomes ActionItem.source. */
	public String url;
	/** Title of the page to open ("" when the link gives none). */
	public String title;

	public ActionLink(String url) {
		this.type = 10;
		// A null URL becomes "", so an ActionItem made from a link never has a null source.
		this.url = url == null ? "" : url;
		this.title = "";
	}
}
