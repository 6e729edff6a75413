/*
 * Dialog button handler that exits the app. It marks the main activity's result as OK, asks
 * MyApplication to finish its activities and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1219424.MyApplication;
import cn.ralrotra.client1219424.main;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    private main activity;

    public ExitClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Every tracked activity is finished, then the process ends.
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        // Ends the process, so no code after this call runs.
        System.exit(0);
    }

}
