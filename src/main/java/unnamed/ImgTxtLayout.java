/*
 * Builds the image-and-text grid screen as a view and wires it to its activity. It inflates the
 * layout, copies the InnerMode and ActionItem extras into the activity, stores half the screen
 * width, attaches touch and scroll listeners, and starts the first load. In inner mode a touch
 * only hides the shared ContentActivityGroup menu bar; otherwise the activity's own title bar,
 * back button and menu button are set up. Loading runs on a new thread while a cancelable progress
 * dialog is shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.CListGridImgTxtActivity;
import cn.ralrotra.client1219424.CheckAlarmReceiver;
import cn.ralrotra.client1219424.R;

public final class ImgTxtLayout extends RelativeLayout {
	final CListGridImgTxtActivity activity;
	
	public ImgTxtLayout(final CListGridImgTxtActivity paramCListGridImgTxtActivity,Context paramContext) {
		super(paramContext);
		this.activity=paramCListGridImgTxtActivity;
		inflate(paramContext, R.layout.search_result_imgtxt, this);
		this.activity.innerMode = paramCListGridImgTxtActivity.getIntent().getBooleanExtra("InnerMode",
			false);
		// Clears the receiver's shared newCount each time this screen is built.
		CheckAlarmReceiver.newCount = 0;
		this.activity.gridView = ((GridView) findViewById(R.id.imgtxt_grid));
		this.activity.actionItem = ((ActionItem) paramCListGridImgTxtActivity
			.getIntent().getSerializableExtra("ActionItem"));

		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		paramCListGridImgTxtActivity.getWindowManager().getDefaultDisplay()
			.getMetrics(localDisplayMetrics);
		int i = localDisplayMetrics.widthPixels;
		// A reported width of 0 falls back to 280 pixels, giving a halfWidth of 140; a 720-pixel
		// display gives 360.
		if (i == 0)
			i = 280;
		this.activity.halfWidth = (i / 2);
		if (this.activity.innerMode)
			this.activity.gridView.setOnTouchListener(new ImgTxtInnerModeTouchListener(this,activity));
		else {
			paramCListGridImgTxtActivity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.btn_back_bg));
			this.activity.btn_left.setOnClickListener(new ImgTxtBackClickListener(this,activity));
			this.activity.btn_menu.setOnClickListener(new ImgTxtMenuClickListener(this,activity));
			this.activity.titlebar.setOnTouchListener(new ImgTxtTitleTouchListener(this,activity));
			this.activity.gridView.setOnTouchListener(new ImgTxtGridTouchListener(this,activity));
		}
		// The scroll listener is attached in both modes and drives the loading of later pages.
		this.activity.gridView.setOnScrollListener(new ImgTxtLoadMoreListener(this,activity));
		this.activity.progressDialog = new ProgressDialog(paramContext);
		this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activity.progressDialog.setMessage(paramCListGridImgTxtActivity
			.getString(R.string.ok_data_loading));
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.activity.progressDialog.show();
		new Thread(CListGridImgTxtActivity.getLoadTask(paramCListGridImgTxtActivity)).start();
	}
}
