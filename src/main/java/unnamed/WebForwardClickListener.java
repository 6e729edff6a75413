/*
 * Moves the WebView one page forward. The canGoForward check means a press with no forward history
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.WebActivity;

final class WebForwardClickListener
        implements View.OnClickListener
{
  private WebActivityView owner;
  WebForwardClickListener(WebActivityView paramWebActivityView,WebActivity webActivity) {
    this.owner=paramWebActivityView;
  }
  public final void onClick(View paramView) {
    if (this.owner.webActivity.webView.canGoForward()){
      this.owner.webActivity.webView.goForward();
    }
  }
}
