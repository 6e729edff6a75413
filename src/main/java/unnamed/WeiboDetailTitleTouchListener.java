/*
 * Hides the detail page's menu bar whenever the title bar is touched, returning false so the title
 * bar still gets the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class WeiboDetailTitleTouchListener implements View.OnTouchListener {
    private WeiboDetailView owner;

    WeiboDetailTitleTouchListener(WeiboDetailView view, WeiboDetailPageActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
