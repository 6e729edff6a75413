package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.PersonDetailPageActivity;
import cn.ralrotra.client1219424.component.MyListView;
import cn.ralrotra.client1219424.component.MyScrollView;

/**
 * Root view of the person detail page. It inflates the layout, hands each child view to the
 * activity, then shows the loading dialog and starts the first load.
 */
public final class PersonDetailView extends RelativeLayout
{
	 final PersonDetailPageActivity activity;
  public PersonDetailView(PersonDetailPageActivity activity, Context paramContext)
  {
    super(paramContext);
    this.activity=activity;
    inflate(paramContext, 2130903061, this);
	// InnerMode must be stored before the branch below reads it; it is false when the intent has
	// no such extra.
	PersonDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
    PersonDetailPageActivity.setScrollView(activity, (MyScrollView) findViewById(2131296323));
    PersonDetailPageActivity.setHeaderLayout(activity, (RelativeLayout) findViewById(2131296378));
    PersonDetailPageActivity.setAvatarImage(activity, (ImageView) findViewById(2131296379));
    PersonDetailPageActivity.setNameText(activity, (TextView) findViewById(2131296380));
    PersonDetailPageActivity.setSchoolText(activity, (TextView) findViewById(2131296381));
    PersonDetailPageActivity.setMajorText(activity, (TextView) findViewById(2131296382));
    PersonDetailPageActivity.setSexImage(activity, (ImageView) findViewById(2131296383));
    PersonDetailPageActivity.setMainActionButton(activity, (TextView) findViewById(2131296384));
    PersonDetailPageActivity.setSubActionButton(activity, (TextView) findViewById(2131296385));
    PersonDetailPageActivity.setFollowingLayout(activity, (RelativeLayout) findViewById(2131296386));
    PersonDetailPageActivity.setFollowingTitleText(activity, (TextView) findViewById(2131296387));
    PersonDetailPageActivity.setFollowingCountText(activity, (TextView) findViewById(2131296388));
    PersonDetailPageActivity.setFollowersLayout(activity, (RelativeLayout) findViewById(2131296389));
    PersonDetailPageActivity.setFollowersTitleText(activity, (TextView) findViewById(2131296390));
    PersonDetailPageActivity.setFollowersCountText(activity, (TextView) findViewById(2131296391));
    PersonDetailPageActivity.setFavoritesLayout(activity, (RelativeLayout) findViewById(2131296392));
    PersonDetailPageActivity.setFavoritesTitleText(activity, (TextView) findViewById(2131296393));
    PersonDetailPageActivity.setFavoritesCountText(activity, (TextView) findViewById(2131296394));
    PersonDetailPageActivity.setFeedList(activity, (MyListView) findViewById(2131296395));
    PersonDetailPageActivity.getFeedList(activity).setDividerHeight(1);
    PersonDetailPageActivity.setMoreFeedButton(activity, (Button) findViewById(2131296396));
    // Inner mode only adds a touch listener on the scroll view. Otherwise the activity's title
    // bar, back and menu buttons are set up, and initView runs before those fields are used.
    if (PersonDetailPageActivity.isInnerMode(activity)) {
    	PersonDetailPageActivity.getScrollView(activity).setOnTouchListener(new PersonDetailTouchListener(this,activity));
    } else {	
        activity.initView();
        activity.leftLayout.setVisibility(0);
        activity.titlebar.setVisibility(0);
        activity.btn_left.setImageDrawable(getResources().getDrawable(2130837558));
        activity.btn_left.setOnClickListener(new PersonDetailBackClickListener(this,activity));
        activity.btn_menu.setOnClickListener(new PersonDetailMenuClickListener(this, activity));
        activity.titlebar.setOnTouchListener(new PersonDetailTitlebarTouchListener(this,activity));
        PersonDetailPageActivity.getScrollView(activity).setOnTouchListener(new PersonDetailScrollTouchListener(this,activity));
    }
    // The dialog is created and shown before the loader thread starts. It can be cancelled by back
    // or by a touch outside; no cancel listener is set, so the load keeps running.
    PersonDetailPageActivity.setLoadingDialog(activity, new ProgressDialog(activity));
    // Style 0 is the spinner.
    PersonDetailPageActivity.getLoadingDialog(activity).setProgressStyle(0);
    PersonDetailPageActivity.getLoadingDialog(activity).setMessage(activity.getString(2131165363));
    PersonDetailPageActivity.getLoadingDialog(activity).setCancelable(true);
    PersonDetailPageActivity.getLoadingDialog(activity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getLoadingDialog(activity).show();
    new Thread(PersonDetailPageActivity.getLoadRunnable(activity)).start();
  }
}
