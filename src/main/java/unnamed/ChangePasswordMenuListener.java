/*
 * Click handler for the change-password title bar's menu button; each click toggles the slide-out
 * menu bar of the activity reached through the ChangePasswordView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.ChangePasswordActivity;

final class ChangePasswordMenuListener implements View.OnClickListener {
    private ChangePasswordView passwordView;

    ChangePasswordMenuListener(ChangePasswordView changePasswordView, ChangePasswordActivity changePasswordActivity) {
        this.passwordView = changePasswordView;
    }

    @Override
    public final void onClick(View view) {
        this.passwordView.activity.menuBar.toggle();
    }
}
