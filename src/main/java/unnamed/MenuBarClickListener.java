/*
 * Click handler that toggles the given menu bar whenever a view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.view.BaseMenuBar;

/**
 * 菜单栏按钮 onclick
 */
public final class MenuBarClickListener
  implements View.OnClickListener
{
  private BaseMenuBar menuBar;
  
  public MenuBarClickListener(BaseMenuBar paramBaseMenuBar)
  {
	  this.menuBar = paramBaseMenuBar;
  }
  
  public final void onClick(View paramView)
  {
	this.menuBar.toggle();
  }
}
