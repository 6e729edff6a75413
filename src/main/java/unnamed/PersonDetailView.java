/*
 * Builds the person detail screen. It inflates its layout into itself, hands each child view to
 * PersonDetailPageActivity through static setters, and wires either inner-mode touch handling or
 * the full title bar. Last, it shows a loading dialog and starts the activity's load runnable on a
 * background thread. The getters used by PersonDetailContentUpdater and PersonDetailRetryListener
 * return the views stored here, so this view must be constructed before any content update or
 * retry runs.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.PersonDetailPageActivity;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.component.MyListView;
import cn.ralrotra.client1219424.component.MyScrollView;

public final class PersonDetailView extends RelativeLayout
{
	 /**
	  * Read by the back, menu, scroll and title bar listeners to reach the activity.
	  */
	 final PersonDetailPageActivity activity;
  public PersonDetailView(PersonDetailPageActivity activity, Context paramContext)
  {
    super(paramContext);
    this.activity=activity;
    inflate(paramContext, 2130903061, this);
	// Inner mode comes from the "InnerMode" intent extra and defaults to false when the extra is
	// absent. It must be stored before the branch below reads it.
	PersonDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
    PersonDetailPageActivity.setScrollView(activity, (MyScrollView) findViewById(R.id.person_scroll));
    PersonDetailPageActivity.setHeaderLayout(activity, (RelativeLayout) findViewById(R.id.person_header));
    PersonDetailPageActivity.setAvatarImage(activity, (ImageView) findViewById(R.id.person_avatar));
    PersonDetailPageActivity.setNameText(activity, (TextView) findViewById(R.id.person_name));
    PersonDetailPageActivity.setSchoolText(activity, (TextView) findViewById(R.id.person_school));
    PersonDetailPageActivity.setMajorText(activity, (TextView) findViewById(R.id.person_major));
    PersonDetailPageActivity.setSexImage(activity, (ImageView) findViewById(R.id.person_sex));
    PersonDetailPageActivity.setMainActionButton(activity, (TextView) findViewById(R.id.person_grade));
    PersonDetailPageActivity.setSubActionButton(activity, (TextView) findViewById(R.id.person_region));
    PersonDetailPageActivity.setFollowingLayout(activity, (RelativeLayout) findViewById(R.id.following_layout));
    PersonDetailPageActivity.setFollowingTitleText(activity, (TextView) findViewById(R.id.following_title));
    PersonDetailPageActivity.setFollowingCountText(activity, (TextView) findViewById(R.id.following_count));
    PersonDetailPageActivity.setFollowersLayout(activity, (RelativeLayout) findViewById(R.id.followers_layout));
    PersonDetailPageActivity.setFollowersTitleText(activity, (TextView) findViewById(R.id.followers_title));
    PersonDetailPageActivity.setFollowersCountText(activity, (TextView) findViewById(R.id.followers_count));
    PersonDetailPageActivity.setFavoritesLayout(activity, (RelativeLayout) findViewById(R.id.favorites_layout));
    PersonDetailPageActivity.setFavoritesTitleText(activity, (TextView) findViewById(R.id.favorites_title));
    PersonDetailPageActivity.setFavoritesCountText(activity, (TextView) findViewById(R.id.favorites_count));
    PersonDetailPageActivity.setFeedList(activity, (MyListView) findViewById(R.id.feed_list));
    // The list divider is set to 1 pixel.
    PersonDetailPageActivity.getFeedList(activity).setDividerHeight(1);
    PersonDetailPageActivity.setMoreFeedButton(activity, (Button) findViewById(R.id.more_feed));
    // In inner mode no title bar is set up; touches on the scroll view only hide the group's menu
    // bar. Otherwise initView is called first, ahead of the uses of leftLayout, titlebar and the
    // title bar buttons.
    if (PersonDetailPageActivity.isInnerMode(activity)) {
    	PersonDetailPageActivity.getScrollView(activity).setOnTouchListener(new PersonDetailTouchListener(this,activity));
    } else {	
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(2130837558));
        activity.btn_left.setOnClickListener(new PersonDetailBackClickListener(this,activity));
        activity.btn_menu.setOnClickListener(new PersonDetailMenuClickListener(this, activity));
        activity.titlebar.setOnTouchListener(new PersonDetailTitlebarTouchListener(this,activity));
        PersonDetailPageActivity.getScrollView(activity).setOnTouchListener(new PersonDetailScrollTouchListener(this,activity));
    }
    // The dialog can be cancelled, including by a touch outside it. It is shown before the load
    // thread starts, and that thread starts only after every view and the dialog have been stored.
    PersonDetailPageActivity.setLoadingDialog(activity, new ProgressDialog(activity));
    PersonDetailPageActivity.getLoadingDialog(activity).setProgressStyle(0);
    PersonDetailPageActivity.getLoadingDialog(activity).setMessage(activity.getString(R.string.str_waiting));
    PersonDetailPageActivity.getLoadingDialog(activity).setCancelable(true);
    PersonDetailPageActivity.getLoadingDialog(activity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getLoadingDialog(activity).show();
    new Thread(PersonDetailPageActivity.getLoadRunnable(activity)).start();
  }
}
