package unnamed;

/**
 * Told by ActionRunner of the result of a type-4 action (on the runner's thread).
 */
public interface ActionCallback {
	/**
	 * If that thread is not the UI thread, post any view changes back to it.
	 */
	void onActionResult(ActionResult result);
}
