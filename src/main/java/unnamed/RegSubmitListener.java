/*
 * Submit handler for the registration form. It reads and trims the four fields and starts
 * RegRequestRunnable on a new thread, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1219424.RegActivity;

final class RegSubmitListener
  implements View.OnClickListener
{
  final RegView parent;
  private EditText emailText;
  private EditText passwordText;
  private EditText phoneText;
  private EditText userNameText;

  RegSubmitListener(RegView paramRegView, RegActivity paramRegActivity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3, EditText paramEditText4)
  {
    this.parent = paramRegView;
    this.userNameText = paramEditText1;
    this.passwordText = paramEditText2;
    this.phoneText = paramEditText3;
    this.emailText = paramEditText4;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str1 = this.userNameText.getText().toString().trim();
    String str2 = this.passwordText.getText().toString().trim();
    String str3 = this.phoneText.getText().toString().trim();
    String str4 = this.emailText.getText().toString().trim();
    // user name and password are required; phone and e-mail are optional
    if ((str1 != null) && (str2 != null) && (!str1.equals("")) && (!str2.equals("")))
    {
      // Nothing happens, and no message is shown, when the trimmed user name or password is empty;
      // a password of three spaces counts as empty. Each accepted tap starts its own thread, so
      // repeated taps send repeated requests.
      new Thread(new RegRequestRunnable(this, str1, str2, str3, str4)).start();
    }
  }
}
