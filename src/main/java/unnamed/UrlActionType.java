package unnamed;

/** What a link of a page asks for (UrlActionResult.type; null for neither). */
public enum UrlActionType {
	/** Start the page's own action number UrlActionResult.value. */
	ACTION,
	/** Open the category (action group) with id UrlActionResult.value. */
	ACTIONGROUP
}
