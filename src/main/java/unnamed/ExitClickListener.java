package unnamed;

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
        // -1 is Activity.RESULT_OK. Every tracked activity is finished, then the process ends.
        activity.setResult(-1);
        MyApplication.instance.finishAll();
        System.exit(0);
    }

}
