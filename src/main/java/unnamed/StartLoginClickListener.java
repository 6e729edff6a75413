/*
 * Dialog button handler of the registration prompt that opens LoginActivity from the main activity
 * for a result. It uses request code 1, the same code as the register button.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1219424.LoginActivity;

final class StartLoginClickListener implements DialogInterface.OnClickListener {

    private RegPromptRunnable parent;

    StartLoginClickListener(RegPromptRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        final Intent intent = new Intent();
        intent.setClass(parent.loader.activity, LoginActivity.class);
        parent.loader.activity.startActivityForResult(intent, 1);
    }

}
