package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of "select this file?": the list stays as it is.
 */
final class FileSelectCancelListener implements DialogInterface.OnClickListener {
	FileSelectCancelListener(FileItemClickListener listener) {
	}

	/**
	 * Nothing to do; the dialog closes by itself on any button.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
