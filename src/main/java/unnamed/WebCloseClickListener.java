/*
 * Steps back one page in the WebActivity's WebView when it can, and finishes the activity only
 * when there is no page to go back to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WebActivity;

final class WebCloseClickListener
        implements View.OnClickListener
{
      private WebActivityView owner;
       WebCloseClickListener(WebActivityView paramWebActivityView,WebActivity webActivity) {
        this.owner=paramWebActivityView;
      }
      public final void onClick(View paramView)
      {
          if (this.owner.webActivity.webView.canGoBack()) {
                this.owner.webActivity.webView.goBack();
            // The back button image is refreshed right after stepping back: btnback when history
            // has more than one entry or a forward page exists, btnback_g otherwise.
            if ((this.owner.webActivity.history.size() > 1) || (this.owner.webActivity.webView.canGoForward())){
                WebActivity.getBackButton(this.owner.webActivity).setImageResource(R.drawable.btnback);
            }else{
                  WebActivity.getBackButton(this.owner.webActivity).setImageResource(R.drawable.btnback_g);
              }
          }else {
            this.owner.webActivity.finish();
          }
      }
}
