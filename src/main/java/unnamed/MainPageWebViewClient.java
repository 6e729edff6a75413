/*
 * Controls navigation and completion for the main page's web view. When a page finishes, it
 * reveals the web view, swaps the placeholder views, records that content is loaded, syncs cookies
 * and runs a follow-up task for the URL. Each link is first passed to DebugLog.parseUrlAction.
 * Action and action-group links are handled natively and consumed; other links load in the web
 * view only when the parse result allows it. SSL errors cancel the load.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;

import java.io.Serializable;

/**
 * 主页加载webview:setWebViewClient: 页面开始,结束及跳转时执行函数
 */
public final class MainPageWebViewClient extends WebViewClient
{
	private main mainActivity;

  public MainPageWebViewClient(main paramMain) {
	super();
    this.mainActivity = paramMain;
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
	  DebugLog.log("ZhuiDebug", "onPageStarted:" + paramString);
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
	  //证书出错时取消连接
    paramSslErrorHandler.cancel();
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    DebugLog.log("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(View.VISIBLE);
    this.mainActivity.findViewById(R.id.untilLayout).setVisibility(View.GONE);
    this.mainActivity.findViewById(R.id.defaultView1).setVisibility(View.GONE);
    this.mainActivity.findViewById(R.id.defaultLayout1).setVisibility(View.VISIBLE);
    this.mainActivity.findViewById(R.id.defaultView2).setVisibility(View.VISIBLE);
    // These flags and the placeholder swap match what ModuleLoadTask does when the module page is
    // shown instead.
    main.setContentLoaded(true);
    main.setLoading(this.mainActivity, false);
    // Syncing after the page finishes keeps any cookies the page set.
    CookieSyncManager.getInstance().sync();
    new PageFinishTask(this.mainActivity, paramString, 0).start(new Object[0]);
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    DebugLog.log("ZhuiDebug", "shouldOverrideUrlLoading:" + paramString);
    UrlActionResult localUrlActionResult = DebugLog.parseUrlAction(this.mainActivity, paramString);
    if (localUrlActionResult.type == UrlActionType.ACTION)
    {
      // The value is an index into the content's action items. An out-of-range index is ignored
      // but the link is still consumed; for example, with 4 items "5" does nothing. A non-numeric
      // value makes parseInt throw.
      if (this.mainActivity.content.actionItems.size() > Integer.parseInt(localUrlActionResult.value))
      {
        ActionItem localActionItem3 = (ActionItem)this.mainActivity.content.actionItems.get(Integer.parseInt(localUrlActionResult.value));
        ActionLauncher.launchAction(this.mainActivity, localActionItem3);
      }
      return true;
    }
    if (localUrlActionResult.type == UrlActionType.ACTIONGROUP)
    {
      // The value is a group id compared against every zidList entry. A group with more than one
      // action opens ContentActivityGroup with the group as the serializable extra "zidinfo". A
      // group with one action launches it directly, and an empty group still counts as found.
      int i = Integer.parseInt(localUrlActionResult.value);
	  int j = 0;
      for (int k = 0; k < this.mainActivity.content.zidList.size(); k++)
        if (((ZidInfo)this.mainActivity.content.zidList.get(k)).id == i) {
          if (((ZidInfo)this.mainActivity.content.zidList.get(k)).actions.size() > 1)
          {
            Intent localIntent = new Intent(this.mainActivity, ContentActivityGroup.class);
            localIntent.putExtra("zidinfo", (Serializable)this.mainActivity.content.zidList.get(k));
            this.mainActivity.startActivity(localIntent);
            j = 1;
          }
          else
          {
            ActionItem localActionItem1;
            if (((ZidInfo)this.mainActivity.content.zidList.get(k)).actions.size() == 1)
            {
              localActionItem1 = (ActionItem)((ZidInfo)this.mainActivity.content.zidList.get(k)).actions.get(0);
              ActionLauncher.launchAction(this.mainActivity, localActionItem1);
            }
            j = 1;
          }
        }
      // When no group has the id, it is passed again as an "actionitems:" URL, and that parse
      // result is not used.
      if (j == 0)
      {
        String str = "actionitems:" + i;
        DebugLog.parseUrlAction(this.mainActivity, str);
      }
      return true;
    }
    // Returning false lets the web view load the URL itself; every other path returns true, which
    // stops the web view from loading it.
    if (localUrlActionResult.loadInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    return true;
  }
}
