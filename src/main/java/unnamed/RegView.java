/*
 * Root view of the registration screen, built in its constructor. It inflates reg into itself,
 * calls initView, shows the back area and title bar and wires the back, menu and hide-menu
 * listeners. It passes null as the menu list and sets the reg_title text. It then hands the four
 * form fields to the submit button's RegSubmitListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.RegActivity;

public final class RegView extends RelativeLayout
{
  final RegActivity activity;

  public RegView(RegActivity paramRegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramRegActivity;
    inflate(paramContext, R.layout.reg, this);
    paramRegActivity.initView();
    paramRegActivity.leftLayout.setVisibility(View.VISIBLE);
    paramRegActivity.titlebar.setVisibility(View.VISIBLE);
    paramRegActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
    paramRegActivity.btn_left.setOnClickListener(new RegBackListener(this, paramRegActivity));
    paramRegActivity.btn_menu.setOnClickListener(new RegMenuListener(this, paramRegActivity));
    paramRegActivity.titlebar.setOnTouchListener(new RegTitlebarTouchListener(this, paramRegActivity));
    setOnTouchListener(new RegViewTouchListener(this, paramRegActivity));
    paramRegActivity.menuBar.setlistAdapter(paramRegActivity, null);
    paramRegActivity.titleText.setText(getResources().getString(R.string.reg_title));
    // The fields are passed to RegSubmitListener in the order user name, password, phone, e-mail,
    // which its constructor expects.
    EditText localEditText1 = (EditText)findViewById(R.id.reg_username);
    EditText localEditText2 = (EditText)findViewById(R.id.reg_password);
    EditText localEditText3 = (EditText)findViewById(R.id.reg_phone);
    EditText localEditText4 = (EditText)findViewById(R.id.reg_email);
    ((TextView)findViewById(R.id.reg_submit)).setOnClickListener(new RegSubmitListener(this, paramRegActivity, localEditText1, localEditText2, localEditText3, localEditText4));
  }
}
