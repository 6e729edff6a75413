/*
 * Handles a dialog button for a ConfirmLogoutListener by starting ManageAccountActivity from the
 * activity of that listener's adapter; which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1219424.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
    private ConfirmLogoutListener parent;

    ManageAccountDialogListener(ConfirmLogoutListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        Intent i = new Intent(this.parent.adapter.activity, ManageAccountActivity.class);

        this.parent.adapter.activity.startActivity(i);
    }
}
