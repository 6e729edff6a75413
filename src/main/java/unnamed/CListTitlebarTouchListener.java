/*
 * Hides the activity's menu bar whenever the title bar is touched, and returns false so the touch
 * is not consumed and the view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class CListTitlebarTouchListener implements View.OnTouchListener {

    CListTitlebarTouchListener(CListContentView listContentView,
            CListActivity cListActivity) {
        listHolder = listContentView;
    }

    private CListContentView listHolder;
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        listHolder.activity.menuBar.hide();
        return false;
    }

}
