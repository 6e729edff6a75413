/*
 * Starts the update or push service selected by the update_type string resource. When update_type
 * is "socket", it first binds the push token to the server; this repeats on each run until the
 * server accepts the current main.tsid. The accepted token and a sent flag are stored through
 * main.spUtil. Each service is started only if it is not already running. Any exception clears the
 * stored token and flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client1219424.CheckNewService;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;
import cn.ralrotra.push.TuisongService;

/**
 * 启动推送和更新的service
 */
public final class ServiceStarterTask
  implements Runnable
{
  private Context appContext;

  public ServiceStarterTask(Context paramContext)
  {
    this.appContext = paramContext;
  }

  public final void run()
  {
    try
    {
      DebugLog.log("mSPUtil.getBoolean(haveSend) = " + main.spUtil.getBoolean("haveSend"));
      DebugLog.log("mSPUtil.getString(TSID) = " + main.spUtil.getString("TSID"));
      DebugLog.log("TSID = " + main.tsid);
      // 未发送过或TSID已变化时重新绑定
      if ((!main.spUtil.getBoolean("haveSend") || !main.spUtil.getString("TSID").equals(main.tsid))
          && this.appContext.getString(R.string.update_type).equals("socket"))
      {
        DebugLog.log("sendToken");
        // The request is <server>/apns/Bind.<extension>?TOKEN=<tsid> followed by the common
        // parameters, and BindResponse parses the reply.
        Context localContext = this.appContext;
        String str = main.tsid;
        // A refused bind is not marked sent, so the next start binds again.
        if (new BindResponse(HttpHelper.fetchString(localContext, AppConfig.getServerUrl(localContext, "") + "/apns/Bind." + AppConfig.PAGE_EXTENSION + "?TOKEN=" + str + AppConfig.getCommonParams(localContext), 0, false, true)).success)
        {
          main.spUtil.putString("TSID", main.tsid);
          main.spUtil.putBoolean("haveSend", true);
        }
      }
      // "http" selects CheckNewService and "socket" selects TuisongService; any other update_type
      // value starts neither service.
      if (this.appContext.getString(R.string.update_type).equals("http") && !main.isServiceRunning(this.appContext, CheckNewService.class.getName()))
      {
        Intent localIntent = new Intent(this.appContext, CheckNewService.class);
        this.appContext.startService(localIntent);
      }
      if ((this.appContext.getString(R.string.update_type).equals("socket")) && (!main.isServiceRunning(this.appContext, TuisongService.class.getName())))
      {
        Intent localIntent = new Intent(this.appContext, TuisongService.class);
        this.appContext.startService(localIntent);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      main.spUtil.putString("TSID", "");
      main.spUtil.putBoolean("haveSend", false);
    }
  }
}
