/*
 * Finishes the ZID management activity when the title bar back button is clicked; the constructor
 * ignores its manage argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ZIDManage;

final class ZIDManageBackClickListener implements View.OnClickListener {
    private ZIDManageView owner;

    ZIDManageBackClickListener(ZIDManageView view, ZIDManage manage) {
        this.owner = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.manage.finish();
    }
}
