/*
 * Hides the activity's menu bar whenever the list body is touched, and returns false so the touch
 * is not consumed and the view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CListActivity;

final class CListBodyTouchListener implements View.OnTouchListener {

    CListBodyTouchListener(CListContentView listContentView,
            CListActivity cListActivity) {
        listHolder = listContentView;
    }
    private CListContentView listHolder;

    public final boolean onTouch(View v, MotionEvent event) {
        listHolder.activity.menuBar.hide();
        return false;
    }

}
