/*
 * Dialog click handler that retries a failed list load by running the activity's load task on a
 * new background thread, whichever button index was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListActivity;

final class ErrorRetryListener implements DialogInterface.OnClickListener {

    ErrorRetryListener(ErrorDialogHolder errorDialogHolder) {
        holder = errorDialogHolder;
    }

    private ErrorDialogHolder holder;

    public final void onClick(DialogInterface dialogInterface, int i) {
        new Thread(CListActivity.getLoadTask(holder.loader.activity)).start();
    }

}
