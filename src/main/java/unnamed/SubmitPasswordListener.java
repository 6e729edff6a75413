/*
 * Click handler for the change-password submit text. It keeps both password fields and the view
 * for PasswordChangeTask and starts that task on a new thread for each click, so the request runs
 * off the UI thread and two quick clicks send two requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1219424.ChangePasswordActivity;

final class SubmitPasswordListener implements View.OnClickListener {
    final EditText oldPasswordText;
    final EditText newPasswordText;
    final ChangePasswordView passwordView;

    SubmitPasswordListener(ChangePasswordView changePasswordView, ChangePasswordActivity changePasswordActivity, EditText editText, EditText editText2) {
        this.passwordView = changePasswordView;
        this.oldPasswordText = editText;
        this.newPasswordText = editText2;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}
