/*
 * Root view of the user info screen, built in its constructor. It inflates user_info, sets up the
 * title bar with back, menu and hide-menu listeners and passes null as the menu list. It then
 * reads the "login" preferences once to show the user name, the password and the logout entry. The
 * entry's label and its LogoutClickListener both come from the same stored login string, so they
 * agree until the view is rebuilt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{
  final UserInfoActivity activity;

  public UserInfoView(UserInfoActivity paramUserInfoActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramUserInfoActivity;
    inflate(paramContext, R.layout.user_info, this);
    paramUserInfoActivity.initView();
    paramUserInfoActivity.leftLayout.setVisibility(View.VISIBLE);
    paramUserInfoActivity.titlebar.setVisibility(View.VISIBLE);
    paramUserInfoActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
    paramUserInfoActivity.btn_left.setOnClickListener(new UserInfoBackListener(this, paramUserInfoActivity));
    paramUserInfoActivity.btn_menu.setOnClickListener(new UserInfoMenuListener(this, paramUserInfoActivity));
    paramUserInfoActivity.titlebar.setOnTouchListener(new UserInfoTitlebarTouchListener(this, paramUserInfoActivity));
    setOnTouchListener(new UserInfoViewTouchListener(this, paramUserInfoActivity));
    paramUserInfoActivity.menuBar.setlistAdapter(paramUserInfoActivity, null);
    paramUserInfoActivity.titleText.setText(getResources().getString(R.string.user_info));
    SharedPreferences localSharedPreferences = paramUserInfoActivity.getSharedPreferences("login", 0);
    String str1 = localSharedPreferences.getString("username", "");
    // Logout and successful registration both store an empty password, so after either of them the
    // password line shows the not_set text.
    String str2 = localSharedPreferences.getString("password", "");
    ((TextView)findViewById(R.id.userinfo_name)).setText(paramUserInfoActivity.getString(R.string.label_username) + "：" + str1);
    TextView localTextView = (TextView)findViewById(R.id.userinfo_password);
    // An empty password shows not_set; any other value is shown as stored.
    String str3 = str2.equals("") ? paramUserInfoActivity.getString(R.string.not_set) : str2;
    localTextView.setText(paramUserInfoActivity.getString(R.string.label_password) + "：" + str3);
    TextView localTextView1 = (TextView)findViewById(R.id.userinfo_logout);
    String str4 = paramUserInfoActivity.getSharedPreferences("login", 0).getString("loginstr", "");
    // When a login string is present, the entry keeps the text set in the layout.
    if (str4.equals(""))
      localTextView1.setText(getResources().getString(R.string.userinfo_login_entry));
    localTextView1.setOnClickListener(new LogoutClickListener(this, paramUserInfoActivity, str4));
  }
}
