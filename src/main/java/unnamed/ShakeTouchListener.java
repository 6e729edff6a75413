/*
 * Hides the shake screen's menu bar on any touch of the whole ShakeView, returning false so the
 * view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;

final class ShakeTouchListener implements View.OnTouchListener {
    private ShakeView shakeView;

    ShakeTouchListener(ShakeView shakeView, CShakeActivity cShakeActivity) {
        this.shakeView = shakeView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.shakeView.activity.menuBar.hide();
        return false;
    }
}
