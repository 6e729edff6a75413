/*
 * Dialog click handler that retries a failed full-list load. It reaches the activity through the
 * ExceptionTask that reported the error and runs its load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.CListFullActivity;

final class FullErrorRetryListener implements DialogInterface.OnClickListener {

    FullErrorRetryListener(ExceptionTask exceptionTask) {
        errorHolder = exceptionTask;
    }
    private ExceptionTask errorHolder;

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        new Thread(CListFullActivity.getLoadTask(errorHolder.task.activity)).start();
    }


}
