/*
 * Menu button handler on the user info screen; each tap toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.UserInfoActivity;

final class UserInfoMenuListener
  implements View.OnClickListener
{
  private UserInfoView parent;

  UserInfoMenuListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity)
  {
    this.parent = paramUserInfoView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.parent.activity.menuBar.toggle();
  }
}
