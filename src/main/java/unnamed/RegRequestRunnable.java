package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.RegActivity;

import java.net.URLEncoder;

/**
 * Sends the registration request. On success it saves the login string and user name, then closes
 * the screen with RESULT_OK; otherwise it shows the server's reason or the request error.
 */
final class RegRequestRunnable
  implements Runnable
{
  private RegSubmitListener parent;
  private String userName;
  private String password;
  private String phone;
  private String email;

  RegRequestRunnable(RegSubmitListener paramRegSubmitListener, String userName, String password, String phone, String email)
  {
    this.parent = paramRegSubmitListener;
    this.userName = userName;
    this.password = password;
    this.phone = phone;
    this.email = email;
  }

  @Override
  public final void run()
  {
    try
    {
      RegActivity localRegActivity = this.parent.parent.activity;
      String str1 = this.userName;
      String str2 = this.password;
      String str3 = this.phone;
      String str4 = this.email;
      // registration request: user name and password, then optional phone and e-mail
      String str5 = "UserName=" + URLEncoder.encode(str1) + "&PassWord=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localRegActivity);
      // An empty phone or e-mail adds no parameter at all, rather than an empty one.
      if ((str3 != null) && (!str3.equals("")))
        str5 = str5 + "&UserPhone=" + URLEncoder.encode(str3);
      if ((str4 != null) && (!str4.equals("")))
        str5 = str5 + "&UserEmail=" + URLEncoder.encode(str4);
      ApiResponse localApiResponse = new ApiResponse(HttpHelper.postString(AppConfig.getServerUrl(localRegActivity, "") + "/passport/UserReg." + AppConfig.PAGE_EXTENSION, str5));
      if (localApiResponse.status.success)
      {
        AppConfig.loginStr = localApiResponse.data;
        SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("loginstr", localApiResponse.data);
        localEditor.putString("username", this.userName);
        // The password is saved as empty, not as typed. UserInfoView shows a placeholder text when
        // it is empty.
        localEditor.putString("password", "");
        localEditor.commit();
        this.parent.parent.activity.setResult(Activity.RESULT_OK);
        this.parent.parent.activity.finish();
      }
      else
        showMessage(localApiResponse.status.message);
      // A failed result and an exception both leave the screen open, with the reason shown.
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      showMessage(this.parent.parent.activity.getString(R.string.account_request_error));
    }
  }

  private void showMessage(final String message)
  {
    final RegActivity activity = this.parent.parent.activity;
    activity.runOnUiThread(new Runnable()
    {
      public final void run()
      {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
      }
    });
  }
}
