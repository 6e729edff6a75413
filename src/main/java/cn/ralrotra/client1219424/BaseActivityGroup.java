/*
 * Runs an ActivityGroup with the same drag-to-reveal side panel as the activity version, but binds
 * every view, listener and the gesture detector directly in onCreate, and adds a smooth horizontal
 * scroll view and a content layout. Touches flow through onTouch into the GestureDetector. onDown
 * samples the main panel's margin, the gesture onScroll clamps each step inline and moves both
 * panels through rollLayout, and a finger lift after a drag runs onRelease, which starts a
 * SlideReleaseTask. There is no moving flag here, so every drag and release is handled. Several
 * view fields are static and are reassigned by each group's onCreate.
 */
package cn.ralrotra.client1219424;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.component.LayoutRelative;
import cn.ralrotra.client1219424.view.BaseMenuBar;

import unnamed.DebugLog;
import unnamed.SlideReleaseTask;

public class BaseActivityGroup extends ActivityGroup implements GestureDetector.OnGestureListener, View.OnTouchListener {
	/**
	 * Static: every onCreate overwrites it, so it refers to the views of the group created last.
	 */
	public static LayoutRelative mainview;
	private RelativeLayout mainLayout;
	private RelativeLayout leftLayout;
	public static BaseMenuBar menuBar; 
	public RelativeLayout titlebar; 
	public HorizontalScrollView scrollView;
	public LinearLayout contentLayout;	
	public static TextView titleText;
	public ImageView btn_left;
	public ImageView btn_menu;
	private boolean bIsScrolling = false;
 	private GestureDetector mGestureDetector;	
	private int iLimited = 0;	
	private int mScroll = 0;
	private View mClickedView = null;

	// lets the slide task roll the layout of a group
	public static void rollLayoutOf(BaseActivityGroup group, int iRollX) {
		// rollLayout is private, so this static bridge is the way outside code moves a group's
		// panels.
		group.rollLayout(iRollX);
	}

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);        
        setContentView(R.layout.contentscorllmenubar);
        
        // find layout
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        leftLayout = (RelativeLayout) findViewById(R.id.leftLayout);
        
         mainview =(LayoutRelative)findViewById(R.id.mainview);
         titlebar= (RelativeLayout) findViewById(R.id.titlebar_root);
         menuBar= (BaseMenuBar)findViewById(R.id.menubar);

         titleText = (TextView) findViewById(R.id.titleText);
         btn_left = (ImageView) findViewById(R.id.btn_left);
         btn_menu = (ImageView) findViewById(R.id.btn_menu); 
         btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_roll));
        scrollView = (HorizontalScrollView) findViewById(R.id.content_scroll);
    	// Lets programmatic scrolls of the content strip animate instead of jumping.
    	scrollView.setSmoothScrollingEnabled(true);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        
        mainview.setBasetouch(true);
		leftLayout.setVisibility(View.VISIBLE);
		titlebar.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.VISIBLE);
        // add touch listener
        mainview.setOnTouchListener(this);
        leftLayout.setOnTouchListener(this);
        
        // create gesture detector
		mGestureDetector = new GestureDetector(this);				
		// Long press off, so holding still does not stop later scroll events.
		mGestureDetector.setIsLongpressEnabled(false);
		
		// resize layout
		DisplayMetrics dm = getResources().getDisplayMetrics();
	    RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
	    // Main panel fills the screen width; the side panel is pushed left by its own width, e.g.
	    // 240 gives margin -240.
	    l.width = dm.widthPixels;
		mainLayout.setLayoutParams(l);
		
		RelativeLayout.LayoutParams l2 = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();		
		l2.leftMargin = -(l2.width);
		leftLayout.setLayoutParams(l2);		
		Log.d("SampleSlideMenu", "left l.margin = " + l2.leftMargin);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
        	RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();	
        	// Any nonzero margin consumes the key, but only a positive margin slides the panel
        	// closed by the full side width.
        	if (l.leftMargin != 0) {
        		if(l.leftMargin>0) new SlideReleaseTask(this).execute(leftLayout.getLayoutParams().width,-30);
        		return true;
        	}
         }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Shifts both panels by the same amount and offsets the main panel's right margin in the
     * opposite direction so its width is kept.
     */
    private void rollLayout(int iRollX) {		
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		
		l.leftMargin 	+= iRollX;
		l.rightMargin 	-= iRollX;
		
		mainLayout.setLayoutParams(l);
		
		l = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		l.leftMargin 	+= iRollX;
		leftLayout.setLayoutParams(l);
	}
	
 
	
	/**
	 * user finger release, then shrink or stretch layout
	 */
	private void onRelease() {
		RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		
		// Only an open panel (positive margin) is settled; closed or negative leaves everything in
		// place.
		if (l.leftMargin > 0) {
			int iWidth = Math.abs(l.leftMargin);

			if (iWidth >= leftLayout.getLayoutParams().width)  {
				// Fully open: slide by width minus margin (zero or below) with +30, then finish
				// the group.
				new SlideReleaseTask(this).execute(leftLayout.getLayoutParams().width-iWidth,30);
				this.finish();

            }
			else {
				// Partly open closes: margin 90 gives execute(90, -30).
				new SlideReleaseTask(this).execute(iWidth,-30);              
			}
		}
	}
	
	
	public boolean onTouch(View v, MotionEvent event) {
		mClickedView = v;
		
		// touch up
		if ((MotionEvent.ACTION_UP == event.getAction()) && bIsScrolling) {
			// Reached only after at least one scroll in this gesture, never for a tap.
			DebugLog.log("onRelease");
			onRelease();
		}
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Fresh state for each gesture; returning true keeps the rest of the gesture arriving.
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
		// Flings are ignored; lifting the finger settles the panel instead.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Set before the width check, so even an ignored oversized step makes the lift run
		// onRelease.
		bIsScrolling = true;

		final RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
		final RelativeLayout.LayoutParams m = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();
		
		// ignore scroll steps wider than the side layout
		if (Math.abs(distanceX) <= m.width) {			
			// The step since the last scroll event: leftward is positive (closing), rightward
			// negative (opening).
			mScroll = (int) distanceX;
			
			if (mScroll > 0) {
				// Closing stops at margin 0. With margin 120, a step of 150 becomes 120.
				final int right = l.leftMargin > 0 ? l.leftMargin : 0;
				
				if (mScroll >= right) mScroll = right;
			}
			else if (mScroll < 0) {
				int left = 0;
				
				if (l.leftMargin >= 0) {					
					// Width 200, margin 80: left is 120, so a step of -150 becomes -120. A gesture
					// that began at a negative margin drops the step.
					if (iLimited >= 0) left = m.width - Math.abs(l.leftMargin);
					else return false;					
				}
				
				if (mScroll <= -left) mScroll = -left;
			}

			if (mScroll != 0) {
				// Negated because a positive step reduces the margin.
				rollLayout(-mScroll);
			}
			// Every path returns false, so scroll events are never consumed here.
			return false;
    	}
		return false;
        
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Only logs; tapping the content does not close the menu.
		if (mClickedView == mainLayout) {
			Log.d("SampleSlideMenu", "[onSingleTapUp] mainLayout clicked!");
		}
		
		return true;
	}
}
