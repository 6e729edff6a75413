/*
 * Back button handler on the user info screen that finishes UserInfoActivity without changing its
 * result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.UserInfoActivity;

final class UserInfoBackListener
  implements View.OnClickListener
{
  private UserInfoView parent;

  UserInfoBackListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity)
  {
    this.parent = paramUserInfoView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.parent.activity.finish();
  }
}
