/*
 * Dialog button handler of the registration prompt that opens RegActivity from the main activity
 * for a result. It uses request code 1, which the login button shares, so both outcomes arrive
 * under one code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1219424.RegActivity;

final class StartRegClickListener implements DialogInterface.OnClickListener {

    private RegPromptRunnable parent;

    StartRegClickListener(RegPromptRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        final Intent intent = new Intent();
        intent.setClass(parent.loader.activity, RegActivity.class);
        parent.loader.activity.startActivityForResult(intent, 1);
    }

}
