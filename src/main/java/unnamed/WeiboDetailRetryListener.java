/*
 * Dialog button that retries the detail load. It runs the activity's load task on a new thread and
 * shows the progress dialog again, reaching the activity through the error task's
 * WeiboDetailLoader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class WeiboDetailRetryListener
        implements DialogInterface.OnClickListener
{
  private WeiboLoadErrorTask owner;
  WeiboDetailRetryListener(WeiboLoadErrorTask weiboDetailOwner)
  {
      this.owner=weiboDetailOwner;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new Thread(WeiboDetailPageActivity.getLoadTask(this.owner.loader.activity)).start();
    WeiboDetailPageActivity.getProgressDialog(this.owner.loader.activity).show();
  }
}
