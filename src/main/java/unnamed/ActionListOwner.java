package unnamed;

/**
 * What built the form's buttons: FormActionClickListener reaches the form screen through loader.
 */
class ActionListOwner {
	/**
	 * Set once; each form button's listener reaches the activity through it.
	 */
	final ActionLoader loader;

	ActionListOwner(ActionLoader loader) {
		this.loader = loader;
	}
}
