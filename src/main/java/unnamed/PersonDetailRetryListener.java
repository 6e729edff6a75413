/*
 * Dialog button handler that retries loading the person detail. It starts the activity's load
 * runnable on a new thread and shows the loading dialog again, reaching the activity through the
 * error task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.PersonDetailPageActivity;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener
{
    private PersonDetailLoadErrorTask owner;

    PersonDetailRetryListener(PersonDetailLoadErrorTask paramPersonDetailOwner)
    {
        this.owner = paramPersonDetailOwner;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        new Thread(PersonDetailPageActivity.getLoadRunnable(this.owner.loader.activity)).start();
        PersonDetailPageActivity.getLoadingDialog(this.owner.loader.activity).show();
    }
}
