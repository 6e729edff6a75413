/*
 * Touch handler on the user info view that hides the menu bar whenever the content is touched.
 * Returning false leaves the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1219424.UserInfoActivity;

final class UserInfoViewTouchListener
  implements View.OnTouchListener
{
  private UserInfoView parent;

  UserInfoViewTouchListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity)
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
