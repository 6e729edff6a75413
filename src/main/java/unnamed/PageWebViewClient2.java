package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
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
public final class PageWebViewClient2 extends WebViewClient
{
	private main mainActivity;

  public PageWebViewClient2(main paramMain) {
	super();
    this.mainActivity = paramMain;
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
	  DebugLog.debug("ZhuiDebug", "onPageStarted:" + paramString);
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
	  //证书出错时取消连接
    paramSslErrorHandler.cancel();
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    DebugLog.debug("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(0);
    this.mainActivity.findViewById(R.id.errorPage).setVisibility(8);
    this.mainActivity.findViewById(R.id.loadContainer).setVisibility(8);
    this.mainActivity.findViewById(R.id.buttonsRebuild).setVisibility(0);
    this.mainActivity.findViewById(R.id.menuButton).setVisibility(0);
    main.setLoaded(true);
    main.setLoadStarted(this.mainActivity, false);
    CookieSyncManager.getInstance().sync();
    new PageFinishTask(this.mainActivity, paramString, 0).start(new Object[0]);
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    DebugLog.debug("ZhuiDebug", "shouldOverrideUrlLoading:" + paramString);
    UrlActionResult localUrlActionResult = DebugLog.parseUrl(this.mainActivity, paramString);
    if (localUrlActionResult.type == UrlActionType.ACTION)
    {
      if (this.mainActivity.pageInfo.actions.size() > Integer.parseInt(localUrlActionResult.value))
      {
        ActionItem localActionItem3 = (ActionItem)this.mainActivity.pageInfo.actions.get(Integer.parseInt(localUrlActionResult.value));
        ActionLauncher.launchAction(this.mainActivity, localActionItem3);
      }
      return true;
    }
    if (localUrlActionResult.type == UrlActionType.ACTIONGROUP)
    {
      int i = Integer.parseInt(localUrlActionResult.value);
	  int j = 0;
      for (int k = 0; k < this.mainActivity.pageInfo.zidInfos.size(); k++)
        if (((ZidInfo)this.mainActivity.pageInfo.zidInfos.get(k)).id == i) {
          if (((ZidInfo)this.mainActivity.pageInfo.zidInfos.get(k)).actionItems.size() > 1)
          {
            Intent localIntent = new Intent(this.mainActivity, ContentActivityGroup.class);
            localIntent.putExtra("zidinfo", (Serializable)this.mainActivity.pageInfo.zidInfos.get(k));
            this.mainActivity.startActivity(localIntent);
            j = 1;
          }
          else
          {
            ActionItem localActionItem1;
            if (((ZidInfo)this.mainActivity.pageInfo.zidInfos.get(k)).actionItems.size() == 1)
            {
              localActionItem1 = (ActionItem)((ZidInfo)this.mainActivity.pageInfo.zidInfos.get(k)).actionItems.get(0);
              ActionLauncher.launchAction(this.mainActivity, localActionItem1);
            }
            j = 1;
          }
        }
      if (j == 0)
      {
        String str = "actionitems:" + i;
        DebugLog.parseUrl(this.mainActivity, str);
      }
      return true;
    }
    if (localUrlActionResult.isWebUrl)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    return true;
  }
}
