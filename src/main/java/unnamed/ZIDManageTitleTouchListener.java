/*
 * Hides the ZID management screen's menu bar whenever its title bar is touched, returning false so
 * the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ZIDManage;

final class ZIDManageTitleTouchListener implements View.OnTouchListener {
    private ZIDManageView owner;

    ZIDManageTitleTouchListener(ZIDManageView view, ZIDManage manage) {
        this.owner = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.manage.menuBar.hide();
        return false;
    }
}
