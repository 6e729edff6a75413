package unnamed;

/**
 * Posted once a CListGridActivity page has arrived: closes the progress dialog.
 */
final class ListDismissUpdater implements Runnable {
	private ListLoadTask task;

	ListDismissUpdater(ListLoadTask task) {
		this.task = task;
	}

	public final void run() {
		// Only the dialog is closed; busy is left as it is.
		task.activity.progressDialog.dismiss();
	}
}
