/*
 * Runs an activity whose content panel can be dragged right to uncover a side panel that starts
 * off-screen to the left. onCreate inflates the layout and loads the image downloader and gray
 * default avatars. initView has to run after it, before any touch arrives, because it binds the
 * title bar views, attaches the touch listeners and creates the gesture detector that onTouch
 * uses. Each touch goes through onTouch to the GestureDetector. onDown records where the gesture
 * started, onScroll moves both panels through rollLayout with clamping, and a finger lift after a
 * drag lets onRelease hand the remaining distance to SlideOpenTask. The public moving flag
 * suspends both dragging and release handling.
 */
package cn.ralrotra.client1219424;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.component.LayoutRelative;
import cn.ralrotra.client1219424.view.BaseMenuBar;

import unnamed.SlideOpenTask;
import unnamed.DensityUtil;
import unnamed.ImageDownloader;

public class BaseActivity extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {
	
	
	private static final String TAG = "SampleSlideMenu";
	public RelativeLayout leftLayout;
	public RelativeLayout titlebar;
	public BaseMenuBar menuBar;
	public LayoutRelative mainview;
	public RelativeLayout mainLayout;
	
	public TextView titleText;
	public ImageView btn_left;
	public ImageView btn_menu;
	public DisplayMetrics dm;
	public ImageDownloader imageDownload;
	public Bitmap graybmp;
	public Bitmap graybmp32;
	public int screenWidth;
	/**
	 * Step handed to SlideOpenTask; its sign sets the direction, negative when closing (back key,
	 * partial release) and positive on a full-open release.
	 */
	private final int SPEED = 30;
	private boolean bIsScrolling = false;
    /**
     * While true, scroll steps are ignored and a finger lift does not start a release slide.
     */
    public boolean moving = false;
	private GestureDetector mGestureDetector;	
	/**
	 * Sign of the main panel's leftMargin at touch down: 1 when open, -1 when negative, 0 when
	 * closed.
	 */
	private int iLimited = 0;	
	private int mScroll = 0;
	/**
	 * View that got the latest touch, compared in onSingleTapUp.
	 */
	private View mClickedView = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contentscorllmenubar);
		
		dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		imageDownload = new ImageDownloader(this);
		// Gray copies of both default avatar sizes are built once here for later use.
		graybmp = DensityUtil.toGrayBitmap(DensityUtil.drawableToBitmap(getResources().getDrawable(R.drawable.default_avatar)));
		graybmp32 = DensityUtil.toGrayBitmap(DensityUtil.drawableToBitmap(getResources().getDrawable(R.drawable.default_avatar32))); 
		
		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		mainview =(LayoutRelative)findViewById(R.id.mainview);
		mainview.setBasetouch(true);
    }
    //初始化侧栏及手势
    public void initView(){
    	leftLayout = (RelativeLayout) findViewById(R.id.leftLayout);
    	titlebar= (RelativeLayout) findViewById(R.id.titlebar_root); 
    	menuBar= (BaseMenuBar)findViewById(R.id.menubar);
    	titleText = (TextView) findViewById(R.id.titleText);
    	btn_left = (ImageView) findViewById(R.id.btn_left);
    	btn_menu = (ImageView) findViewById(R.id.btn_menu);  
    	btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_roll));
			leftLayout.setVisibility(View.VISIBLE);
			titlebar.setVisibility(View.VISIBLE);
		leftLayout.setOnTouchListener(this);
		mainview.setOnTouchListener(this);
	
		// The activity is its own gesture listener; long press is off so a still finger is not
		// turned into a long press and later movement is still reported as scroll.
		mGestureDetector = new GestureDetector(this);				
		mGestureDetector.setIsLongpressEnabled(false);
		// Needs leftLayout and mainLayout, so it must follow the lookups above.
		resizeLayout();
    }

	/**
	 * Sizes the main layout to the screen width and moves the side layout out to the left
	 */
	private void resizeLayout() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
	    	RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
	    	l.width = dm.widthPixels;
		    mainLayout.setLayoutParams(l);

		RelativeLayout.LayoutParams l2 = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();		
		
		// A negative margin equal to its width puts the side panel just past the left edge, e.g.
		// width 200 gives -200, matching a main panel at margin 0.
		l2.leftMargin = -(l2.width);
		leftLayout.setLayoutParams(l2);		
		Log.d(TAG, "left l.margin = " + l2.leftMargin);
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
        	RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();	
        	// Any nonzero margin consumes the key; only a positive (open) margin starts a closing
        	// slide over the full side width.
        	if (l.leftMargin != 0) {
        		if(l.leftMargin>0) new SlideOpenTask(this).execute(leftLayout.getLayoutParams().width,-SPEED);      		
        		return true;
        	}
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Moves the main panel's left margin by iRollX and its right margin by the opposite so its
     * width holds, and shifts the side panel by the same amount to keep them adjacent. From closed
     * with width 200, iRollX 50 gives main 50/-50 and side -150.
     */
    public final void rollLayout(int iRollX) {		
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		
		l.leftMargin 	+= iRollX;
		l.rightMargin 	-= iRollX;
		
		mainLayout.setLayoutParams(l);
		
		l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		l.leftMargin 	+= iRollX;
		leftLayout.setLayoutParams(l);
	}
	
	/**
	 * Takes only the horizontal step; called from the gesture onScroll when moving is false.
	 */
	private void onScroll(float distanceX) {
		bIsScrolling = true;

		final RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		final RelativeLayout.LayoutParams m = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		
		// ignore scroll steps wider than the side layout
		if (Math.abs(distanceX) <= m.width) {			
			// distanceX is previous minus current x since the last scroll event, so a leftward drag
			// is positive (closing) and a rightward drag negative (opening).
			mScroll = (int) distanceX;
			
			if (mScroll > 0) {
				// Closing stops at margin 0. With margin 120, a step of 150 is clamped to 120.
				final int right = l.leftMargin > 0 ? l.leftMargin : 0;
				
				if (mScroll >= right) mScroll = right;
			}
			else if (mScroll < 0) {
				// Left stays 0 for a negative margin, so any opening step is clamped to 0 and
				// nothing moves.
				int left = 0;
				
				if (l.leftMargin >= 0) {					
					// Opening stops when the menu is fully shown. Width 200 and margin 50 give
					// left 150, so a step of -180 becomes -150. A gesture that began with a
					// negative margin is dropped.
					if (iLimited >= 0) left = m.width - Math.abs(l.leftMargin);
					else return;					
				}
				
				if (mScroll <= -left) mScroll = -left;
			}

			if (mScroll != 0) {
				// Negated because a positive step closes, which means reducing the margin.
				rollLayout(-mScroll);
			}
    	}
	}

	/**
	 * user finger release, then shrink or stretch layout
	 */
	private void onRelease() {
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		
		// Margin at least the side width means fully open: slide by width minus margin (0 or less)
		// with +SPEED, then finish. Otherwise slide back by the margin, e.g. margin 120 gives
		// execute(120, -30).
		if (l.leftMargin > 0 && !moving) {
			int iWidth = Math.abs(l.leftMargin);

			if (iWidth >= leftLayout.getLayoutParams().width)  {
             		new SlideOpenTask(this).execute(leftLayout.getLayoutParams().width-iWidth,SPEED);
             		finish();
          	}
			else {
				new SlideOpenTask(this).execute(iWidth,-SPEED);      
			}
		}
	}
	public boolean onTouch(View v, MotionEvent event) {
		mClickedView = v;
		
		// touch up
		if ((MotionEvent.ACTION_UP == event.getAction()) && bIsScrolling && !moving) {
			// A plain tap leaves bIsScrolling false from onDown, so only a real drag triggers the
			// release slide.
			onRelease();
		}
		// The up event is still passed on so the detector sees the complete gesture.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Resets the per-gesture state; returning true makes onTouch consume the down so the rest
		// of the gesture keeps arriving.
		bIsScrolling = false;	
		mScroll = 0;
		iLimited = 0;
		
		final RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();

		if (l.leftMargin > 0) iLimited = 1;
		else if (l.leftMargin < 0) iLimited = -1;
		
		return true;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are not handled; the finger lift in onTouch decides open or closed.
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Returns false either way, so scroll events are never consumed here.
		if (!moving)
		onScroll(distanceX);
	 
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Only logs; a tap does not close the menu.
		if (mClickedView == mainLayout) {
			Log.d(TAG, "[onSingleTapUp] mainLayout clicked!");
		}
		
		return true;
	}
}
