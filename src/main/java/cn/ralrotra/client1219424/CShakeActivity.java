/*
 * Reads the "ActionItem" extra, builds ShakeView as the body and shows only the result block
 * matching the item's uiControl. The shake listener runs only while the screen is in front.
 * showPanel marks loading and starts ShakeRequestTask, and onRequestFailed posts an error dialog
 * back through the handler. The state that the request and result code share, such as the
 * response, current item and loading flag, sits in private fields behind static get and set pairs.
 * Most views, the sound manager, the shake listener and the open animation are handed in through
 * setters, so they must be set before onResume, showPanel and onDestroy use them.
 */
package cn.ralrotra.client1219424;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.DensityUtil;
import unnamed.ErrorDialogTask;
import unnamed.ShakeListener;
import unnamed.ShakeRequestTask;
import unnamed.ShakeResultBinder;
import unnamed.ShakeView;
import unnamed.SoundManager;

/**
 * Shake (type 1, uiControl 11 reward, 12 coupon, 18 group buy, 19 more; extra "ActionItem"): a shake
 * plays the sound and asks the item's source for a result, shown in the result panel of the template;
 * its button runs the result's first action. Body: ShakeView; the accelerometer: ShakeListener.
 */
public class CShakeActivity extends BaseActivity {
	/**
	 * Set from the extra in onCreate; its uiControl picks the result block and its source is the
	 * request code.
	 */
	private ActionItem item;
	/**
	 * True from showPanel until a failed request clears it; setLoading lets other code clear or
	 * set it.
	 */
	private boolean loading = false;
	/**
	 * Null until setResponse is called; getResponse hands back whatever was stored last.
	 */
	private ContentListResult response;
	private ContentItem currentItem;
	/**
	 * Created on the main thread with the activity, so what onRequestFailed posts runs there.
	 */
	private final Handler handler = new Handler();
	/**
	 * Built once with the activity and handed out by getUpdateTask.
	 */
	private final ShakeResultBinder updateTask = new ShakeResultBinder(this);
	/**
	 * Supplied through setSoundManager; onDestroy releases its pool.
	 */
	private SoundManager soundManager;
	private ShakeListener shakeListener;
	private AnimationDrawable faceAnimation;
	/**
	 * Played on shakeMarkLayout each time showPanel runs; set only through setOpenAnimation.
	 */
	private Animation openAnimation;
	private Animation shakeAnimation;
	private int moveDistance;
	/**
	 * Set in onCreate from 96 dp and read through getImageSize.
	 */
	private int imageSize;
	private RelativeLayout faceLayout, shakeMarkLayout, setAddressButton, addButtonMark, setAddressMark, shakeAddButtonMark, addressMark;
	private ImageView yichiImage, sfImage, leftEye, rightEye, faceVerImage, loadingBar, addrAddImage, addAddressImage, planeImage;
	private TextView infoText, loadingLabel, addrAddText;
	private View resultPanel;
	private ImageView rewardImage, couponIcon, couponImage, groupImage, groupIcon, moreImage;
	private TextView rewardTitle, rewardDesc, couponTitle, couponDesc, groupTitle, groupDesc, groupSubtitle;
	private View rewardButton, couponButton, groupButton, moreButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		imageSize = DensityUtil.dipToPx(this, 96);
		// Swings the view about its place by up to 8 dp, four full cycles within 500 ms.
		shakeAnimation = new TranslateAnimation(0, DensityUtil.dipToPx(this, 8), 0, 0);
		shakeAnimation.setDuration(500);
		shakeAnimation.setInterpolator(new CycleInterpolator(4));
		mainview.removeAllViews();
		mainview.addView(new ShakeView(this, this));
		titleText.setText(item.title);
		// Found once here; the blocks inside it are switched below.
		resultPanel = findViewById(R.id.shake_result);
		// Each block shows only for its own uiControl; any other value hides all four.
		findViewById(R.id.shake_reward).setVisibility(item.uiControl == 11 ? View.VISIBLE : View.GONE);
		findViewById(R.id.shake_coupon).setVisibility(item.uiControl == 12 ? View.VISIBLE : View.GONE);
		findViewById(R.id.shake_group).setVisibility(item.uiControl == 18 ? View.VISIBLE : View.GONE);
		findViewById(R.id.shake_more).setVisibility(item.uiControl == 19 ? View.VISIBLE : View.GONE);
		// These lookups come after the body is added; before it, they would find nothing.
		rewardButton = findViewById(R.id.shake_reward_button);
		couponImage = (ImageView) findViewById(R.id.shake_coupon_image);
		couponButton = findViewById(R.id.shake_coupon_button);
		groupImage = (ImageView) findViewById(R.id.shake_group_image);
		groupIcon = (ImageView) findViewById(R.id.shake_group_icon);
		groupTitle = (TextView) findViewById(R.id.shake_group_title);
		groupDesc = (TextView) findViewById(R.id.shake_group_desc);
		groupSubtitle = (TextView) findViewById(R.id.shake_group_subtitle);
		groupButton = findViewById(R.id.shake_group_button);
		moreImage = (ImageView) findViewById(R.id.shake_more_image);
		moreButton = findViewById(R.id.shake_more_button);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listens only while in front, and onPause stops it. shakeListener must be set by now,
		// since it is used without a check.
		shakeListener.start();
	}

	@Override
	protected void onPause() {
		shakeListener.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Frees the sound pool's loaded sounds; soundManager must have been set.
		soundManager.soundPool.release();
		super.onDestroy();
	}

	/** Asks the server for a result (the loading mark shows until the result panel covers it). */
	public void showPanel() {
		// Set before the thread starts, so isLoading already reads true when the request runs.
		loading = true;
		shakeMarkLayout.setVisibility(View.VISIBLE);
		shakeMarkLayout.startAnimation(openAnimation);
		// A new thread per call; each showPanel starts its own request.
		new Thread(new ShakeRequestTask(this)).start();
	}

	/** Puts the result away; the next shake asks again. */
	public void hidePanel() {
		// Hides both the result and the loading mark, leaving the loading flag untouched.
		resultPanel.setVisibility(View.GONE);
		shakeMarkLayout.setVisibility(View.GONE);
	}

	/** On the request's thread: no result (no answer or a refused one). */
	public void onRequestFailed() {
		// Cleared on the request's thread; the dialog must be shown on the main thread, hence the
		// post.
		loading = false;
		handler.post(new ErrorDialogTask(this));
	}

	/**
	 * One-line static accessors for the request and result code. getRequestCode gives the item's
	 * source, and getShakeType gives the same uiControl that chose the visible block.
	 */
	public static int getShakeType(CShakeActivity a) { return a.item.uiControl; }
	public static String getRequestCode(CShakeActivity a) { return a.item.source; }
	public static int getImageSize(CShakeActivity a) { return a.imageSize; }
	/**
	 * The main-thread handler, so work done off that thread can post back to it.
	 */
	public static Handler getHandler(CShakeActivity a) { return a.handler; }
	public static Runnable getUpdateTask(CShakeActivity a) { return a.updateTask; }
	public static boolean isLoading(CShakeActivity a) { return a.loading; }
	public static void setLoading(CShakeActivity a, boolean b) { a.loading = b; }
	public static ContentListResult getResponse(CShakeActivity a) { return a.response; }
	public static void setResponse(CShakeActivity a, ContentListResult r) { a.response = r; }
	public static ContentItem getCurrentItem(CShakeActivity a) { return a.currentItem; }
	public static void setCurrentItem(CShakeActivity a, ContentItem c) { a.currentItem = c; }
	public static SoundManager getSoundManager(CShakeActivity a) { return a.soundManager; }
	public static void setSoundManager(CShakeActivity a, SoundManager s) { a.soundManager = s; }
	public static ShakeListener getShakeListener(CShakeActivity a) { return a.shakeListener; }
	public static void setShakeListener(CShakeActivity a, ShakeListener s) { a.shakeListener = s; }
	public static AnimationDrawable getFaceAnimation(CShakeActivity a) { return a.faceAnimation; }
	public static void setFaceAnimation(CShakeActivity a, AnimationDrawable d) { a.faceAnimation = d; }
	public static void setOpenAnimation(CShakeActivity a, Animation an) { a.openAnimation = an; }
	public static Animation getShakeAnimation(CShakeActivity a) { return a.shakeAnimation; }
	public static void setMoveDistance(CShakeActivity a, int d) { a.moveDistance = d; }
	/**
	 * The panel found by id in onCreate; hidePanel hides it.
	 */
	public static View getResultPanel(CShakeActivity a) { return a.resultPanel; }
	/** The view whose background is the face's frame animation. */
	public static View getAnimatedView(CShakeActivity a) { return a.faceVerImage; }
	public static View getHintView(CShakeActivity a) { return a.infoText; }

	/**
	 * Setters for the face, mark and address views, which onCreate does not look up; showPanel and
	 * hidePanel need shakeMarkLayout set first.
	 */
	public static void setFaceLayout(CShakeActivity a, RelativeLayout v) { a.faceLayout = v; }
	public static void setShakeMarkLayout(CShakeActivity a, RelativeLayout v) { a.shakeMarkLayout = v; }
	public static RelativeLayout getSetAddressButton(CShakeActivity a) { return a.setAddressButton; }
	public static void setSetAddressButton(CShakeActivity a, RelativeLayout v) { a.setAddressButton = v; }
	public static RelativeLayout getAddButtonMark(CShakeActivity a) { return a.addButtonMark; }
	public static void setAddButtonMark(CShakeActivity a, RelativeLayout v) { a.addButtonMark = v; }
	public static RelativeLayout getSetAddressMark(CShakeActivity a) { return a.setAddressMark; }
	public static void setSetAddressMark(CShakeActivity a, RelativeLayout v) { a.setAddressMark = v; }
	public static void setShakeAddButtonMark(CShakeActivity a, RelativeLayout v) { a.shakeAddButtonMark = v; }
	public static void setAddressMark(CShakeActivity a, RelativeLayout v) { a.addressMark = v; }
	public static void setYichiImage(CShakeActivity a, ImageView v) { a.yichiImage = v; }
	public static void setSfImage(CShakeActivity a, ImageView v) { a.sfImage = v; }
	public static void setLeftEye(CShakeActivity a, ImageView v) { a.leftEye = v; }
	public static void setRightEye(CShakeActivity a, ImageView v) { a.rightEye = v; }
	public static void setFaceVerImage(CShakeActivity a, ImageView v) { a.faceVerImage = v; }
	public static void setLoadingBar(CShakeActivity a, ImageView v) { a.loadingBar = v; }
	public static void setInfoText(CShakeActivity a, TextView v) { a.infoText = v; }
	public static void setLoadingLabel(CShakeActivity a, TextView v) { a.loadingLabel = v; }
	public static void setAddrAddImage(CShakeActivity a, ImageView v) { a.addrAddImage = v; }
	public static void setAddrAddText(CShakeActivity a, TextView v) { a.addrAddText = v; }
	public static void setAddAddressImage(CShakeActivity a, ImageView v) { a.addAddressImage = v; }
	public static void setPlaneImage(CShakeActivity a, ImageView v) { a.planeImage = v; }

	/**
	 * Setters for the reward and coupon views that onCreate does not find; the other block views
	 * below are found there and only read.
	 */
	public static void setRewardImage(CShakeActivity a, ImageView v) { a.rewardImage = v; }
	public static void setRewardTitle(CShakeActivity a, TextView v) { a.rewardTitle = v; }
	public static void setRewardDesc(CShakeActivity a, TextView v) { a.rewardDesc = v; }
	public static void setCouponIcon(CShakeActivity a, ImageView v) { a.couponIcon = v; }
	public static void setCouponTitle(CShakeActivity a, TextView v) { a.couponTitle = v; }
	public static void setCouponDesc(CShakeActivity a, TextView v) { a.couponDesc = v; }
	/**
	 * Getters for every result block's views, whichever block is visible.
	 */
	public static ImageView getRewardImage(CShakeActivity a) { return a.rewardImage; }
	public static TextView getRewardTitle(CShakeActivity a) { return a.rewardTitle; }
	public static TextView getRewardDesc(CShakeActivity a) { return a.rewardDesc; }
	public static View getRewardButton(CShakeActivity a) { return a.rewardButton; }
	public static ImageView getCouponIcon(CShakeActivity a) { return a.couponIcon; }
	public static ImageView getCouponImage(CShakeActivity a) { return a.couponImage; }
	public static TextView getCouponTitle(CShakeActivity a) { return a.couponTitle; }
	public static TextView getCouponDesc(CShakeActivity a) { return a.couponDesc; }
	public static View getCouponButton(CShakeActivity a) { return a.couponButton; }
	public static ImageView getGroupImage(CShakeActivity a) { return a.groupImage; }
	public static ImageView getGroupIcon(CShakeActivity a) { return a.groupIcon; }
	public static TextView getGroupTitle(CShakeActivity a) { return a.groupTitle; }
	public static TextView getGroupDesc(CShakeActivity a) { return a.groupDesc; }
	public static TextView getGroupSubtitle(CShakeActivity a) { return a.groupSubtitle; }
	public static View getGroupButton(CShakeActivity a) { return a.groupButton; }
	public static ImageView getMoreImage(CShakeActivity a) { return a.moreImage; }
	public static View getMoreButton(CShakeActivity a) { return a.moreButton; }
}
