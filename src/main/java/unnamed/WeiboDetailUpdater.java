/*
 * Posted by WeiboDetailLoader after a successful load. On the handler's thread it fills the menu
 * bar from the result's menu items, sets the title by parsing the result's HTML title, then clears
 * the loading flag and dismisses the progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1219424.WeiboDetailPageActivity;

final class WeiboDetailUpdater
        implements Runnable
{
  private WeiboDetailLoader loader;
  WeiboDetailUpdater(WeiboDetailLoader paramWeiboDetailLoader) {
    this.loader=paramWeiboDetailLoader;
  }
  public final void run()
  {
    this.loader.activity.menuBar.setlistAdapter(this.loader.activity, WeiboDetailPageActivity.getResult(this.loader.activity).menuItems);
    this.loader.activity.titleText.setText(Html.fromHtml(WeiboDetailPageActivity.getResult(this.loader.activity).title));
    // The flag is cleared only after the menu and title are applied, so a new load can't start
    // before this result is shown.
    WeiboDetailPageActivity.setLoading(this.loader.activity,false);
    WeiboDetailPageActivity.getProgressDialog(this.loader.activity).dismiss();
  }
}
