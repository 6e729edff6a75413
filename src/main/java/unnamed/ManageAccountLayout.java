/*
 * Builds the account-management screen inside itself. It inflates the option list layout, calls
 * the activity's initView, stores the list view in the activity and fills it with four fixed
 * entries. It then wires the back button to finish, the menu button to open the menu bar,
 * title-bar and body touches to hide it, and item clicks to ManageItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.ManageAccountActivity;
import cn.ralrotra.client1219424.R;

public final class ManageAccountLayout  extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option_list, this);

		activity.initView();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);

		// Looked up only after inflation, because the list lives in the inflated layout.
		activity.listView = (ListView) findViewById(R.id.optionlist);
		activity.listView.setDividerHeight(1);

		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
		activity.btn_left.setOnClickListener(new ManageBackListener(this, activity));
		activity.btn_menu.setOnClickListener(new ManageMenuListener(this, activity));
		activity.titlebar.setOnTouchListener(new ManageTitleTouchListener(this, activity));
		setOnTouchListener(new ManageBodyTouchListener(this, activity));

		activity.menuBar.setlistAdapter(activity, null);

		activity.titleText.setText(getResources().getString(R.string.manage_account));

		// ManageItemClickListener relies on this order: position 0 changes the username, 1 the
		// password, 2 opens login and 3 user info. Reordering the strings needs the same change in
		// that listener.
		activity.listView.setAdapter(new ArrayAdapter(activity, 17367043, new String[] { activity.getString(R.string.change_username), activity.getString(R.string.change_password), activity.getString(R.string.user_login), activity.getString(R.string.user_info) }));

		activity.listView.setOnItemClickListener(new ManageItemClickListener(this, activity));
	}
}
