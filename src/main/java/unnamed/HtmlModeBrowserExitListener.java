/*
 * OK handler of the exit dialog that HtmlModeBrowserBackListener opens. It sets the activity
 * result to OK, finishes all activities through MyApplication and then ends the process with
 * System.exit(0), so nothing after it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.MyApplication;

final class HtmlModeBrowserExitListener implements DialogInterface.OnClickListener {
	private HtmlModeBrowserBackListener listener;
	HtmlModeBrowserExitListener(HtmlModeBrowserBackListener listener) {
		this.listener = listener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
