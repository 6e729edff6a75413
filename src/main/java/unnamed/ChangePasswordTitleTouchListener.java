/*
 * Touch handler for the change-password title bar that hides the activity's menu bar on every
 * touch event, including down, move and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.ChangePasswordActivity;

final class ChangePasswordTitleTouchListener implements View.OnTouchListener {
    private ChangePasswordView passwordView;

    ChangePasswordTitleTouchListener(ChangePasswordView changePasswordView, ChangePasswordActivity changePasswordActivity) {
        this.passwordView = changePasswordView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.passwordView.activity.menuBar.hide();
        // Returning false leaves the event unconsumed, so the title bar's own handling still runs.
        return false;
    }
}
