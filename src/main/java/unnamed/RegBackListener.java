/*
 * Back button handler on the registration screen that finishes RegActivity without sending
 * anything.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.RegActivity;

final class RegBackListener
  implements View.OnClickListener
{
  private RegView parent;

  RegBackListener(RegView paramRegView, RegActivity paramRegActivity)
  {
    this.parent = paramRegView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.parent.activity.finish();
  }
}
