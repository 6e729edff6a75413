/*
 * Menu button handler on the registration screen; each tap toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.RegActivity;

final class RegMenuListener
  implements View.OnClickListener
{
  private RegView parent;

  RegMenuListener(RegView paramRegView, RegActivity paramRegActivity)
  {
    this.parent = paramRegView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.parent.activity.menuBar.toggle();
  }
}
