package unnamed;

/**
 * What built the form's buttons: ActionItemClickListener4 reaches the form screen through loader.
 */
class ActionListOwner {
	final ActionLoader loader;

	ActionListOwner(ActionLoader loader) {
		this.loader = loader;
	}
}
