/*
 * Background job started by SubmitPasswordListener that sends the old and new passwords to the
 * server and reports back through the activity's handler. The reply's status message is posted to
 * the UI thread whether or not the change succeeded; on success the saved login password is
 * blanked and the screen finishes. Any exception from reading the fields, the request or the reply
 * is posted as a PasswordErrorTask instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client1219424.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    final SubmitPasswordListener listener;

    PasswordChangeTask(SubmitPasswordListener submitPasswordListener) {
        this.listener = submitPasswordListener;
    }

    @Override
    public final void run() {
        try {
            String oldPassword = this.listener.oldPasswordText.getText().toString();
            String newPassword = this.listener.newPasswordText.getText().toString();
            ChangePasswordActivity activity = this.listener.passwordView.activity;
            // URL-encoding keeps characters such as & or = inside a password from splitting the
            // form fields.
            ServerResponse httpTask = new ServerResponse(HttpHelper.postString(AppConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.PAGE_EXTENSION, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppConfig.getCommonParams(activity)));
            String message = httpTask.status.message;
            ChangePasswordActivity.getHandler(this.listener.passwordView.activity).post(new PasswordMessageTask(this, message));
            if (httpTask.status.success) {
                // The stored password is no longer valid after a successful change.
                SharedPreferences.Editor edit = this.listener.passwordView.activity.getSharedPreferences("login", 0).edit();
                edit.putString("password", "");
                edit.commit();
                this.listener.passwordView.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(this.listener.passwordView.activity).post(new PasswordErrorTask(this, e));
        }
    }
}
