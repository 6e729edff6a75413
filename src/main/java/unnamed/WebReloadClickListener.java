/*
 * Reloads the page currently shown in the WebActivity's WebView each time the button is pressed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class WebReloadClickListener
        implements View.OnClickListener
{
  private WebActivityView owner;
  WebReloadClickListener(WebActivityView paramWebActivityView,WebActivity webActivity) {
    this.owner=paramWebActivityView;
  }
  public final void onClick(View paramView)
  {
    this.owner.webActivity.webView.reload();
  }
}
