/*
 * Tracks the menu bar's show animation, mirroring MenuHideAnimationListener. The animating flag is
 * set on start; on end, the menu is marked shown and then the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client1219424.view.BaseMenuBar;

/**
 * 网格栏动画显示
 */
public final class MenuShowAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;
  
  public MenuShowAnimationListener(BaseMenuBar paramBaseMenuBar){
	  this.menuBar = paramBaseMenuBar;
  }

  public final void onAnimationEnd(Animation paramAnimation)
  {
	  BaseMenuBar.setMenuShown(this.menuBar, true);
	  BaseMenuBar.setAnimating(this.menuBar, false);
  }

  public final void onAnimationRepeat(Animation paramAnimation){}

  public final void onAnimationStart(Animation paramAnimation)
  {
	  BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
