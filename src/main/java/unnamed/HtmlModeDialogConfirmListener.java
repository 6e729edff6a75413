package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.MyApplication;

/**
 * OK of the exit question asked by a tap on the floating button: every activity finishes and the
 * process ends.
 */
final class HtmlModeDialogConfirmListener implements DialogInterface.OnClickListener {
	private HtmlModeTouchListener listener;

	HtmlModeDialogConfirmListener(HtmlModeTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
