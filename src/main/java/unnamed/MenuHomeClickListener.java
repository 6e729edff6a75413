/*
 * Closes the grid menu and brings the main activity forward from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.main;

/**
 * 微网格内 "首页" 的onclick: 回到main
 */
final class MenuHomeClickListener
  implements View.OnClickListener
{
  private MenuBarGridAdapter adapter;
  
  MenuHomeClickListener(MenuBarGridAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View paramView)
  {
    this.adapter.menuBar.toggle();
    Intent intent = new Intent(this.adapter.activity, main.class);
    // CLEAR_TOP together with SINGLE_TOP reuses an existing main instance and finishes the
    // activities above it, instead of stacking a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    
    this.adapter.activity.startActivity(intent);
  }
}
