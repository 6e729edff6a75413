package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.RegActivity;

/**
 * Registration screen. It wires the title bar buttons, and touches that hide the menu bar, then
 * hands the four input fields to the submit listener.
 */
public final class RegView extends RelativeLayout
{
  final RegActivity activity;

  public RegView(RegActivity paramRegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramRegActivity;
    // Inflation must come before initView and findViewById, since the lookups need the inflated
    // children.
    inflate(paramContext, 2130903132, this);
    paramRegActivity.initView();
    paramRegActivity.leftLayout.setVisibility(0);
    paramRegActivity.titlebar.setVisibility(0);
    paramRegActivity.btn_left.setImageDrawable(getResources().getDrawable(2130837558));
    paramRegActivity.btn_left.setOnClickListener(new RegBackListener(this, paramRegActivity));
    paramRegActivity.btn_menu.setOnClickListener(new RegMenuListener(this, paramRegActivity));
    paramRegActivity.titlebar.setOnTouchListener(new RegTitlebarTouchListener(this, paramRegActivity));
    setOnTouchListener(new RegViewTouchListener(this, paramRegActivity));
    paramRegActivity.menuBar.setlistAdapter(paramRegActivity, null);
    paramRegActivity.titleText.setText(getResources().getString(2131165348));
    // The fields are passed in the order user name, password, phone, e-mail, and RegSubmitListener
    // stores them in that order.
    EditText localEditText1 = (EditText)findViewById(2131296555);
    EditText localEditText2 = (EditText)findViewById(2131296556);
    EditText localEditText3 = (EditText)findViewById(2131296557);
    EditText localEditText4 = (EditText)findViewById(2131296558);
    ((TextView)findViewById(2131296559)).setOnClickListener(new RegSubmitListener(this, paramRegActivity, localEditText1, localEditText2, localEditText3, localEditText4));
  }
}
