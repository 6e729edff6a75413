/*
 * Builds the image grid screen as a view and wires it to its activity. It inflates the grid
 * layout, copies the InnerMode and ActionItem extras into the activity, sizes the columns,
 * attaches touch, selection and scroll listeners, and then starts the first load. In inner mode a
 * touch only hides the shared ContentActivityGroup menu bar; otherwise the activity's own title
 * bar, back button and menu button are set up. The first page is fetched by the activity's load
 * task on a new thread while a cancelable progress dialog is shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.CListGridActivity;
import cn.ralrotra.client1219424.CheckAlarmReceiver;
import cn.ralrotra.client1219424.R;

public final class GridLayout extends RelativeLayout {	
	final CListGridActivity activity;
	
	public GridLayout(final CListGridActivity paramCListGridActivity, Context paramContext) {
		super(paramContext);
		this.activity=paramCListGridActivity;
		inflate(paramContext, R.layout.search_result_image, this);
		this.activity.innerMode = this.activity.getIntent().getBooleanExtra("InnerMode",false);
		// Resets the receiver's shared newCount each time this screen is built.
		CheckAlarmReceiver.newCount = 0;
		this.activity.gridView = ((GridView) findViewById(R.id.image_grid));
		if (this.activity.innerMode) {
			this.activity.gridView.setOnTouchListener(new GridInnerModeTouchListener(this,activity));
		} else {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.btn_back_bg));
			this.activity.btn_left.setOnClickListener(new GridBackClickListener(this,activity));
			this.activity.btn_menu.setOnClickListener(new GridMenuClickListener(this,activity));
			this.activity.titlebar.setOnTouchListener(new GridTitleTouchListener(this,activity));
			this.activity.gridView.setOnTouchListener(new GridTouchListener(this,activity));
		}

		// A missing extra leaves actionItem null.
		this.activity.actionItem = ((ActionItem) paramCListGridActivity.getIntent().getSerializableExtra("ActionItem"));
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		paramCListGridActivity.getWindowManager().getDefaultDisplay()
				.getMetrics(localDisplayMetrics);
		int i = localDisplayMetrics.widthPixels;
		// three columns across the screen width
		this.activity.columnWidth = DensityUtil.dipToPx(paramContext,DensityUtil.screenWidthDip(paramCListGridActivity) / 3 - 10);
		// The same columnWidth later sizes each adapter cell and the image URLs requested for it.
		this.activity.gridView.setColumnWidth(this.activity.columnWidth);
		this.activity.gridView.setOnItemSelectedListener(new GridItemSelectedListener(this,activity));
		this.activity.gridView.setOnScrollListener(new GridLoadMoreListener(this,activity));
		this.activity.progressDialog = new ProgressDialog(paramContext);
		this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activity.progressDialog.setMessage(paramCListGridActivity.getString(R.string.ok_data_loading));
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(paramCListGridActivity)).start();
	}
}
