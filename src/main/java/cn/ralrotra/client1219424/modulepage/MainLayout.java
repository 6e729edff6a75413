/*
 * Builds the module page's content view by inflating the modulepage layout into itself and writing
 * the scroll view, module layout and web view straight into the owning ModulePageActivity's
 * fields. The InnerMode extra decides which menu bar touches hide. In inner mode that is the
 * shared ContentActivityGroup.menuBar. Otherwise it is the activity's own menu bar, after initView
 * and a visible title bar with back and menu buttons. Only after those fields are set does it run
 * WebViewInit, show a loading spinner and start loadContent on a new thread, since both read the
 * fields.
 */
package cn.ralrotra.client1219424.modulepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

class MainLayout extends RelativeLayout {
	/**
	 * Owning activity; this constructor fills in its package-private view fields and flags.
	 */
	final ModulePageActivity activity; 
	public MainLayout(ModulePageActivity pageActivity, Context context) {
		super(context);
		activity =pageActivity;
		inflate(context, R.layout.modulepage, this); 
		
		// Stored before anything else reads it; loadContent later uses it to choose which menu bar
		// gets the list adapter. Defaults to false when the extra is absent.
		activity.InnerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
		
		activity.scrollView=((ScrollView) findViewById(R.id.scrollview));
		activity.modulePageLayout=((ModulePageLayout) findViewById(R.id.modulelayout));
		activity.webView=((WebView) findViewById(R.id.web_moudelpage));
		
    	if (activity.InnerMode) {
    		
    		activity.webView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					 ContentActivityGroup.menuBar.hide();
					// Returning false leaves the event unconsumed, so the web view still scrolls
					// and handles taps.
					return false;
				}
			});
    		
    		
			activity.modulePageLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ContentActivityGroup.menuBar.hide();
					switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_DOWN:
							// The module layout takes focus on press and on release whenever it
							// does not already hold it.
							if (!v.hasFocus())
								v.requestFocus();
						break;
					}
					return false;
				}
			});
		}
		else {
			  // Standalone mode: initView runs first, then the left area and title bar are shown
			  // and tied to this activity's own menu bar.
			  activity. initView();
			 activity.leftLayout.setVisibility(View.VISIBLE);
			 activity.titlebar.setVisibility(View.VISIBLE);
			 activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_head1));
			 activity.btn_left.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Back closes only this activity.
					activity.finish();
				}
			});
			 activity.btn_menu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					 activity.menuBar.toggle();
				}
			});
			 activity.titlebar.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					 activity.menuBar.hide();
					return false;
				}
			});
			
			 activity.webView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						 activity.menuBar.hide();
						return false;
					}
				});
			 activity.modulePageLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					activity.menuBar.hide();
					switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_DOWN:
							if (!v.hasFocus())
								v.requestFocus();
						break;
					}
					return false;
				}
			});
		}
		
		 // Runs in both modes, once the web view field has been assigned above.
		 activity.WebViewInit( activity.webView);
		
		 // Back or a tap outside cancels the spinner. Nothing here stops the load thread, which
		 // keeps running.
		 activity.progressDialog = new ProgressDialog( activity);
		 activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		 activity.progressDialog.setMessage( activity.getString(R.string.loading));
		 activity.progressDialog.setCancelable(true);
		 activity.progressDialog.setCanceledOnTouchOutside(true);
		 activity.progressDialog.show();
		 // loadContent runs off the UI thread, posts its view changes back through the activity's
		 // handlers and dismisses this dialog itself.
		 new Thread( activity.loadContent).start();
	}
}
