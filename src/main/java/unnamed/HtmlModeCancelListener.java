/*
 * Dialog button handler that only sets the activity result to RESULT_CANCELED. The AlertDialog
 * closes itself after a button click, and the activity keeps running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.HtmlModeActivity;

/**
 * 取消对话框OnClickListener
 */
public final class HtmlModeCancelListener implements DialogInterface.OnClickListener {
	private HtmlModeActivity activity;
	public HtmlModeCancelListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {	
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
