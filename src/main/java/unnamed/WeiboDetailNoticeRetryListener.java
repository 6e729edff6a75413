/*
 * On a tap, shows the detail activity's progress dialog and runs its refresh task on a new thread,
 * reaching the activity through the adapter's field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class WeiboDetailNoticeRetryListener implements View.OnClickListener {
    private WeiboDetailAdapter adapter;

    WeiboDetailNoticeRetryListener(WeiboDetailAdapter weiboDetailAdapter) {
        this.adapter = weiboDetailAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        WeiboDetailPageActivity.getProgressDialog(this.adapter.activity).show();
        new Thread(WeiboDetailPageActivity.getRefreshTask(this.adapter.activity)).start();
    }
}
