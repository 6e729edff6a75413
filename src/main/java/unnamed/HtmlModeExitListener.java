/*
 * Exit dialog handler that takes the HTML activity directly. It sets the result to OK, finishes
 * all activities through MyApplication and then calls System.exit(0), so the process ends.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.HtmlModeActivity;
import cn.ralrotra.client1219424.MyApplication;

/**
 * 退出对话框OnClickListener
 */
public final class HtmlModeExitListener implements DialogInterface.OnClickListener {
	private HtmlModeActivity activity;
	public HtmlModeExitListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
