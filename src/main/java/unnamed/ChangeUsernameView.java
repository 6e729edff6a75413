/*
 * Builds the change-username screen by inflating its layout into this view and then configuring
 * the activity's shared title bar: a back icon, listeners, the title text and an empty menu. The
 * activity's initView must run before any of its title-bar fields are used. Each listener gets
 * this view so it can reach the activity. The submit listener also gets the password and new-name
 * fields and later hands them to a background task.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.ChangeUsernameActivity;
import cn.ralrotra.client1219424.R;

public final class ChangeUsernameView extends RelativeLayout {
	
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(final ChangeUsernameActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		// The layout is inflated with this view as its root, so the findViewById calls below can
		// find the form fields.
		this.inflate(context, R.layout.changeusername, this);
		//TitleBar
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.top_back2));
		this.activity.btn_left.setOnClickListener(new ChangeUsernameBackClickListener(this, activity));
		this.activity.btn_menu.setOnClickListener(new ChangeUsernameMenuClickListener(this, activity));
		this.activity.titlebar.setOnTouchListener(new ChangeUsernameTitleTouchListener(this, activity));
		//VIEW
		this.setOnTouchListener(new ChangeUsernameViewTouchListener(this, activity));
		//菜单
		this.activity.menuBar.setlistAdapter(activity,null);
		//标题
        this.activity.titleText.setText(this.getResources().getString(R.string.text_menu_setusername));
        
        // These ids belong to the changeusername layout inflated above, and the submit listener
        // keeps references to the views found here.
        final EditText passwordText = (EditText) this.findViewById(R.id.PassWord);
        final EditText newNameText = (EditText) this.findViewById(R.id.NewUserName);
        final TextView submitButton = (TextView) this.findViewById(R.id.SubminButton);
        submitButton.setOnClickListener(new ChangeUsernameSubmitListener(this, activity, passwordText, newNameText));
	}
}
