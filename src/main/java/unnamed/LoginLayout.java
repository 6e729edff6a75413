/*
 * Builds the login screen inside itself. It inflates the login layout, calls the activity's
 * initView, and then shows and wires the activity's title-bar views: the back button finishes the
 * activity, the menu button opens the menu bar, and touches on the title bar or body hide it.
 * initView is called before any of the activity's title-bar fields are used. The login button gets
 * a LoginClickListener holding the two input fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.LoginActivity;
import cn.ralrotra.client1219424.R;

public final class LoginLayout  extends RelativeLayout {
	final LoginActivity activity;

	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);

		activity.initView();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
		activity.btn_left.setOnClickListener(new LoginBackListener(this, activity));
		activity.btn_menu.setOnClickListener(new LoginMenuListener(this, activity));
		activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, activity));
		setOnTouchListener(new LoginBodyTouchListener(this, activity));

		activity.menuBar.setlistAdapter(activity, null);

		activity.titleText.setText(getResources().getString(R.string.login_title));

		EditText username = (EditText) findViewById(R.id.username);
		EditText password = (EditText) findViewById(R.id.password);
		TextView login = (TextView) findViewById(R.id.login);
		// The listener keeps the EditText objects themselves, so their text is read when the
		// button is clicked, not now.
		login.setOnClickListener(new LoginClickListener(this, activity, username, password));
	}
}
