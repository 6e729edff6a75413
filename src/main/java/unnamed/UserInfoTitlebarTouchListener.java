/*
 * Touch handler on the user info title bar that hides the menu bar on any touch. It returns false
 * so the touch still gets normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.UserInfoActivity;

final class UserInfoTitlebarTouchListener
  implements View.OnTouchListener
{
  private UserInfoView parent;

  UserInfoTitlebarTouchListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity)
  {
    this.parent = paramUserInfoView;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.parent.activity.menuBar.hide();
    return false;
  }
}
