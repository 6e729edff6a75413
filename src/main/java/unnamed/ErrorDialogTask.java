/*
 * Shows a request-error dialog on the shake activity with a Retry button handled by
 * ErrorRetryClickListener. Any exception while building or showing the dialog is printed and
 * dropped, so it does not escape the runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1219424.CShakeActivity;
import cn.ralrotra.client1219424.R;

public final class ErrorDialogTask implements Runnable {
    CShakeActivity activity;

    public ErrorDialogTask(CShakeActivity cShakeActivity) {
        this.activity = cShakeActivity;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(this.activity).setIcon(R.drawable.cmenu_theme).setTitle(R.string.tips).setMessage(R.string.error_code_request_error).setNegativeButton(R.string.retry_text, new ErrorRetryClickListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
