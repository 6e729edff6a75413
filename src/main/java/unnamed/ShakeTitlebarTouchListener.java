/*
 * Hides the shake screen's menu bar on every touch of the title bar and returns false, leaving the
 * event unconsumed for the title bar's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class ShakeTitlebarTouchListener implements View.OnTouchListener {
    private ShakeView shakeView;

    ShakeTitlebarTouchListener(ShakeView shakeView, CShakeActivity cShakeActivity) {
        this.shakeView = shakeView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.shakeView.activity.menuBar.hide();
        return false;
    }
}
