/*
 * Hides the WebActivity's menu bar whenever the view it is attached to is touched, returning false
 * so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class WebActivityTitlebarTouchListener implements View.OnTouchListener {
    private WebActivityView owner;

    WebActivityTitlebarTouchListener(WebActivityView view, WebActivity activity) {
        this.owner = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.webActivity.menuBar.hide();
        return false;
    }
}
