/*
 * Retry button handler for a load-failure dialog: a click shows the activity's progress dialog
 * again and reruns ActionActivity's load task on a fresh background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.ActionActivity;

final class ActionRetryListener implements DialogInterface.OnClickListener {
    private ActionHolder holder;

    ActionRetryListener(ActionHolder actionHolder) {
        this.holder = actionHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.holder.loader.activity.progressDialog.show();
        new Thread(ActionActivity.getLoadTask(this.holder.loader.activity)).start();
    }
}
