/*
 * In inner mode, hides the shared ContentActivityGroup menu bar when the list is touched and
 * returns false. It keeps no reference to its arguments.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.ZIDManage;

final class ZIDManageGroupTouchListener implements View.OnTouchListener {
    ZIDManageGroupTouchListener(ZIDManageView view, ZIDManage manage) {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        ContentActivityGroup.menuBar.hide();
        return false;
    }
}
