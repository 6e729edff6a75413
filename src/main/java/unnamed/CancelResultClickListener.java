/*
 * Dialog button handler that only sets RESULT_CANCELED on the main activity, whatever button was
 * pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.main;

/**
 * The activity stays open.
 */
public final class CancelResultClickListener implements DialogInterface.OnClickListener {

    private main activity;

    public CancelResultClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // No finish call follows.
        activity.setResult(Activity.RESULT_CANCELED);
    }

}
