package cn.ralrotra.client1219424;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * Account management: change user name, change password, log in, user info.
 */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainview.removeAllViews();
		// Replaces the base screen's body with the account layout.
		mainview.addView(new ManageAccountLayout(this, this));
	}
}
