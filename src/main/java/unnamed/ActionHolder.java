package unnamed;

/**
 * A step of the form load that can start it again (ActionRetryListener reruns loader's task).
 */
class ActionHolder {
	/**
	 * Set once; the retry listener reaches the activity to reload through it.
	 */
	final ActionLoader loader;

	ActionHolder(ActionLoader loader) {
		this.loader = loader;
	}
}
