/*
 * Builds the change-password screen by inflating its layout into itself and setting up the
 * activity's shared title bar: a close button, a menu toggle, touch handlers that hide the menu, a
 * menu list and the screen title. The submit text is wired to a listener that gets both password
 * fields; their text is read only when the request runs, not when the view is built.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.ChangePasswordActivity;
import cn.ralrotra.client1219424.R;

public final class ChangePasswordView extends RelativeLayout {
    /**
     * Activity whose title-bar widgets this view configures; every listener created here reaches
     * it through this field.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity changePasswordActivity, Context context) {
        super(context);
        this.activity = changePasswordActivity;
        inflate(context, R.layout.change_password, this);
        // initView runs before any of the activity's title-bar fields below are touched.
        changePasswordActivity.initView();
        changePasswordActivity.leftLayout.setVisibility(View.VISIBLE);
        changePasswordActivity.titlebar.setVisibility(View.VISIBLE);
        changePasswordActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_close_img));
        changePasswordActivity.btn_left.setOnClickListener(new ChangePasswordFinishListener(this, changePasswordActivity));
        changePasswordActivity.btn_menu.setOnClickListener(new ChangePasswordMenuListener(this, changePasswordActivity));
        changePasswordActivity.titlebar.setOnTouchListener(new ChangePasswordTitleTouchListener(this, changePasswordActivity));
        setOnTouchListener(new ChangePasswordTouchListener(this, changePasswordActivity));
        changePasswordActivity.menuBar.setlistAdapter(changePasswordActivity, null);
        changePasswordActivity.titleText.setText(getResources().getString(R.string.password_change_title));
        EditText editText = (EditText) findViewById(R.id.oldPwText);
        EditText editText2 = (EditText) findViewById(R.id.newPwText);
        ((TextView) findViewById(R.id.submitNewPwText)).setOnClickListener(new SubmitPasswordListener(this, changePasswordActivity, editText, editText2));
    }
}
