package unnamed;

/**
 * Posted once a CListFullActivity page has arrived, before PageUpdateTask. That screen shows its
 * loading state in the list rows (placeholder, footer), which PageUpdateTask replaces, so there is
 * no dialog to close here.
 */
final class ShowLoadingTask implements Runnable {

	/**
	 * The task argument is not kept, since run needs nothing from it.
	 */
	ShowLoadingTask(PageLoadTask task) {
	}

	public final void run() {
	}
}
