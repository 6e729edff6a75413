package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK of "select this file?": the full path goes back to the caller (extra "FileName") and the file
 * list closes.
 */
final class FileSelectConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener listener;
	private String fileName;

	FileSelectConfirmListener(FileItemClickListener listener, String fileName) {
		this.listener = listener;
		this.fileName = fileName;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent data = new Intent();
		// The caller reads the chosen path from "FileName" in its onActivityResult.
		data.putExtra("FileName", fileName);
		listener.adapter.activity.setResult(Activity.RESULT_OK, data);
		// setResult must come before finish, or the caller may not get this result.
		listener.adapter.activity.finish();
	}
}
