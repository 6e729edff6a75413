/*
 * Back button for WebActivity: it steps back in the WebView's history when possible and otherwise
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;

final class WebBackClickListener
        implements View.OnClickListener
{
  private WebActivityView owner;
  WebBackClickListener(WebActivityView paramWebActivityView,WebActivity webActivity) {
    this.owner=paramWebActivityView;
  }
  public final void onClick(View paramView) {
    if (this.owner.webActivity.webView.canGoBack()) {
      this.owner.webActivity.webView.goBack();
      // After stepping back, the button shows btnback when history holds more than one entry or a
      // forward page exists, and btnback_g otherwise. For example, history of size 1 with no
      // forward page gives btnback_g.
      if ((this.owner.webActivity.history.size() > 1) || (this.owner.webActivity.webView.canGoForward()))
          WebActivity.getBackButton(this.owner.webActivity).setImageResource(R.drawable.btnback);
      else
        WebActivity.getBackButton(this.owner.webActivity).setImageResource(R.drawable.btnback_g);
      return;
    } else
      this.owner.webActivity.finish();
  }
}
