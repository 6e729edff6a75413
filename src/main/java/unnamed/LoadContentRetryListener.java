/*
 * Retry button of the startup failure dialog: it turns main's loading state back on and runs
 * main's load-content task again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.main;

final class LoadContentRetryListener implements DialogInterface.OnClickListener {

    private StartupFailureRunnable parent;

    LoadContentRetryListener(StartupFailureRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        DebugLog.log("loadContent Start 5");
        main.setLoading(parent.loader.activity, true);
        // Each click starts a new thread for the task.
        new Thread(main.getLoadContentTask(parent.loader.activity)).start();
    }

}
