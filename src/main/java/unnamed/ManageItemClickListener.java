/*
 * Maps a click on the account-management list to a screen by the row's position and starts that
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1219424.ChangePasswordActivity;
import cn.ralrotra.client1219424.ChangeUsernameActivity;
import cn.ralrotra.client1219424.LoginActivity;
import cn.ralrotra.client1219424.ManageAccountActivity;
import cn.ralrotra.client1219424.UserInfoActivity;

final class ManageItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Holds the layout, not the activity, despite its name; the activity is reached as
	 * this.activity.activity.
	 */
	private ManageAccountLayout activity;

	ManageItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity) {
		this.activity = layout;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();

		// Positions follow the string order in ManageAccountLayout: a tap on the third row,
		// position 2, opens LoginActivity.
		switch (position) {
		case 0:
			i.setClass(this.activity.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			i.setClass(this.activity.activity, ChangePasswordActivity.class);
			break;
		case 2:
			i.setClass(this.activity.activity, LoginActivity.class);
			break;
		case 3:
			i.setClass(this.activity.activity, UserInfoActivity.class);
		}

		this.activity.activity.startActivity(i);
	}
}
