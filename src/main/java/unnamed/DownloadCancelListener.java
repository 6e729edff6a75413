package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the download question: nothing starts, the dialog just closes.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	/**
	 * Neither constructor keeps its argument, so onClick has no state to use.
	 */
	DownloadCancelListener(ContentShowDownloadListener listener) {
	}

	DownloadCancelListener(DownloadPromptListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
