/*
 * Shows one person's page on top of DetailPageActivity. The constructor installs a
 * PersonDetailLoader as the inherited loadTask. onCreate registers with MyApplication for
 * finishAll, reads the request ActionItem and builds a PersonDetailView, which stores each view
 * here through the static setters. A loaded PersonDetailData reaches the screen through bindItems,
 * which posts a PersonDetailContentUpdater to the handler, so a loader on another thread can call
 * it. Dialog choices go to an ItemChoiceListener from optionsListener. The page data, the loading
 * dialog and every view are reached by the helper classes only through the static accessors.
 */
package cn.ralrotra.client1219424;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.component.MyListView;
import cn.ralrotra.client1219424.component.MyScrollView;

import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.ItemChoiceListener;
import unnamed.PageData;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailContentUpdater;
import unnamed.PersonDetailView;

/**
 * A person (type 2, uiControl 301): profile, three counters, a main and a second action button,
 * and the comment feed.
 */
public class PersonDetailPageActivity extends DetailPageActivity {
	/**
	 * Null until onCreate reads the intent extra.
	 */
	private ActionItem request;
	/**
	 * Kept between loads through setPageData and getPageData; null until the first one is stored.
	 */
	private PageData<PersonDetailData> pageData;
	private MyScrollView scrollView;
	/**
	 * Three counters (following, followers and favorites), each kept as a layout here and as a
	 * title text and a count text in the fields below.
	 */
	private RelativeLayout headerLayout, followingLayout, followersLayout, favoritesLayout;
	private ImageView avatarImage, sexImage;
	private TextView nameText, schoolText, majorText, mainActionButton, subActionButton;
	private TextView followingTitleText, followingCountText, followersTitleText, followersCountText;
	private TextView favoritesTitleText, favoritesCountText;
	private MyListView feedList;
	private Button moreFeedButton;

	public PersonDetailPageActivity() {
		// Set in the constructor so loadTask exists before any lifecycle call, including the load
		// that the body starts during onCreate.
		loadTask = new PersonDetailLoader(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that MyApplication.finishAll can close this page along with the rest.
		MyApplication.instance.addActivity(this);
		// Read before the body is built: the body starts the load.
		request = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Drops whatever the base activity put in the body before the person view goes in.
		mainview.removeAllViews();
		// The view stores its parts here through the static setters, so the view fields stay null
		// until this constructor call has set them.
		mainview.addView(new PersonDetailView(this, this));
	}

	@Override
	DialogInterface.OnClickListener optionsListener(ActionGroupData status, CharSequence[] items) {
		// Each options dialog gets a new listener bound to this page, the clicked group and the
		// labels it shows.
		return new ItemChoiceListener(this, status, items);
	}

	/** Posts the fill of a loaded page to the UI thread. */
	public static void bindItems(PersonDetailPageActivity a, Activity activity, PersonDetailData d) {
		// handler is inherited; posting moves the fill onto the handler's thread, and the update
		// runs after the current message, not inside this call.
		a.handler.post(new PersonDetailContentUpdater(a, d, activity));
	}

	public static ActionItem getRequest(PersonDetailPageActivity a) {
		return a.request;
	}

	public static void setPageData(PersonDetailPageActivity a, PageData<PersonDetailData> d) {
		a.pageData = d;
	}

	public static PageData<PersonDetailData> getPageData(PersonDetailPageActivity a) {
		return a.pageData;
	}

	public static void setLoadingDialog(PersonDetailPageActivity a, ProgressDialog d) {
		// Writes the inherited progressDialog, so the base class and the helpers share one dialog.
		a.progressDialog = d;
	}

	public static ProgressDialog getLoadingDialog(PersonDetailPageActivity a) {
		// Null while no dialog has been stored.
		return a.progressDialog;
	}

	public static int getScreenWidth(PersonDetailPageActivity a) {
		// Exposes the inherited screenWidth to helpers outside this class.
		return a.screenWidth;
	}

	// The views of PersonDetailView.

	public static void setScrollView(PersonDetailPageActivity a, MyScrollView v) {
		a.scrollView = v;
	}

	public static MyScrollView getScrollView(PersonDetailPageActivity a) {
		return a.scrollView;
	}

	public static void setHeaderLayout(PersonDetailPageActivity a, RelativeLayout v) {
		a.headerLayout = v;
	}

	public static RelativeLayout getHeaderLayout(PersonDetailPageActivity a) {
		return a.headerLayout;
	}

	public static void setAvatarImage(PersonDetailPageActivity a, ImageView v) {
		a.avatarImage = v;
	}

	public static ImageView getAvatarImage(PersonDetailPageActivity a) {
		return a.avatarImage;
	}

	public static void setSexImage(PersonDetailPageActivity a, ImageView v) {
		a.sexImage = v;
	}

	public static ImageView getSexImage(PersonDetailPageActivity a) {
		return a.sexImage;
	}

	public static void setNameText(PersonDetailPageActivity a, TextView v) {
		a.nameText = v;
	}

	public static TextView getNameText(PersonDetailPageActivity a) {
		return a.nameText;
	}

	public static void setSchoolText(PersonDetailPageActivity a, TextView v) {
		a.schoolText = v;
	}

	public static TextView getSchoolText(PersonDetailPageActivity a) {
		return a.schoolText;
	}

	public static void setMajorText(PersonDetailPageActivity a, TextView v) {
		a.majorText = v;
	}

	public static TextView getMajorText(PersonDetailPageActivity a) {
		return a.majorText;
	}

	/** The main action button of the header. */
	public static void setMainActionButton(PersonDetailPageActivity a, TextView v) {
		a.mainActionButton = v;
	}

	public static TextView getMainActionButton(PersonDetailPageActivity a) {
		return a.mainActionButton;
	}

	/** The second action button of the header. */
	public static void setSubActionButton(PersonDetailPageActivity a, TextView v) {
		a.subActionButton = v;
	}

	public static TextView getSubActionButton(PersonDetailPageActivity a) {
		return a.subActionButton;
	}

	public static void setFollowingLayout(PersonDetailPageActivity a, RelativeLayout v) {
		// Following counter: its layout here, then its title and count texts.
		a.followingLayout = v;
	}

	public static RelativeLayout getFollowingLayout(PersonDetailPageActivity a) {
		return a.followingLayout;
	}

	public static void setFollowingTitleText(PersonDetailPageActivity a, TextView v) {
		a.followingTitleText = v;
	}

	public static TextView getFollowingTitleText(PersonDetailPageActivity a) {
		return a.followingTitleText;
	}

	public static void setFollowingCountText(PersonDetailPageActivity a, TextView v) {
		a.followingCountText = v;
	}

	public static TextView getFollowingCountText(PersonDetailPageActivity a) {
		return a.followingCountText;
	}

	public static void setFollowersLayout(PersonDetailPageActivity a, RelativeLayout v) {
		// Followers counter, made of the same three parts as the following counter.
		a.followersLayout = v;
	}

	public static RelativeLayout getFollowersLayout(PersonDetailPageActivity a) {
		return a.followersLayout;
	}

	public static void setFollowersTitleText(PersonDetailPageActivity a, TextView v) {
		a.followersTitleText = v;
	}

	public static TextView getFollowersTitleText(PersonDetailPageActivity a) {
		return a.followersTitleText;
	}

	public static void setFollowersCountText(PersonDetailPageActivity a, TextView v) {
		a.followersCountText = v;
	}

	public static TextView getFollowersCountText(PersonDetailPageActivity a) {
		return a.followersCountText;
	}

	public static void setFavoritesLayout(PersonDetailPageActivity a, RelativeLayout v) {
		// Favorites counter, made of the same three parts.
		a.favoritesLayout = v;
	}

	public static RelativeLayout getFavoritesLayout(PersonDetailPageActivity a) {
		return a.favoritesLayout;
	}

	public static void setFavoritesTitleText(PersonDetailPageActivity a, TextView v) {
		a.favoritesTitleText = v;
	}

	public static TextView getFavoritesTitleText(PersonDetailPageActivity a) {
		return a.favoritesTitleText;
	}

	public static void setFavoritesCountText(PersonDetailPageActivity a, TextView v) {
		a.favoritesCountText = v;
	}

	public static TextView getFavoritesCountText(PersonDetailPageActivity a) {
		return a.favoritesCountText;
	}

	public static void setFeedList(PersonDetailPageActivity a, MyListView v) {
		a.feedList = v;
	}

	public static MyListView getFeedList(PersonDetailPageActivity a) {
		return a.feedList;
	}

	public static void setMoreFeedButton(PersonDetailPageActivity a, Button v) {
		a.moreFeedButton = v;
	}

	public static Button getMoreFeedButton(PersonDetailPageActivity a) {
		return a.moreFeedButton;
	}
}
