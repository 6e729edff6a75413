package cn.ralrotra.client1219424;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * Shows the saved user name and the login or logout entry.
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		// The whole body is UserInfoView, and whatever mainview held before is removed first.
		mainview.addView(new UserInfoView(this, this));
	}
}
