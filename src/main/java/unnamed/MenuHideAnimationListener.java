/*
 * Tracks the menu bar's hide animation. The animating flag is set when it starts; when it ends,
 * the menu is marked hidden before the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client1219424.view.BaseMenuBar;

/**
 * 网格栏动画隐藏
 */
public final class MenuHideAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;
  
  public MenuHideAnimationListener(BaseMenuBar paramBaseMenuBar)
  {
	  this.menuBar = paramBaseMenuBar;
  }

  public final void onAnimationEnd(Animation paramAnimation)
  {
	  BaseMenuBar.setMenuShown(this.menuBar, false);
	  BaseMenuBar.setAnimating(this.menuBar, false);
  }

  public final void onAnimationRepeat(Animation paramAnimation){}

  public final void onAnimationStart(Animation paramAnimation)
  {
	  BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
