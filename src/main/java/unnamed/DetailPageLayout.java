/*
 * Sets up the commodity detail page: it inflates the detail layout, hands the activity its
 * inner-mode flag, its ActionItem and every view it later fills, then wires touch and click
 * handlers by mode, shows a loading dialog and starts the load runnable on a new thread. All state
 * goes onto the activity through its static setters, so activity code that reads these views
 * depends on this constructor having run first.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.component.MyScrollView;

public final class DetailPageLayout extends RelativeLayout {
	final CommodityDetailPageActivity activity;

	public DetailPageLayout(CommodityDetailPageActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.detail_page, this);
		
		// InnerMode is false when the extra is missing, which takes the standalone branch below.
		CommodityDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		// The ActionItem is stored as read, so it is null when the intent lacks it.
		CommodityDetailPageActivity.setActionItem(activity, (ActionItem) activity.getIntent().getSerializableExtra("ActionItem"));
		
		// View ids and the setters they feed do not match by name, e.g. stockTextView becomes the
		// tag view and specLayout the coupon view; keep this pairing when editing the layout.
		CommodityDetailPageActivity.setScrollView(activity, (MyScrollView) findViewById(R.id.scrollView));
		CommodityDetailPageActivity.setImageView(activity, (ImageView) findViewById(R.id.imageView));
		CommodityDetailPageActivity.setNameView(activity, (TextView) findViewById(R.id.titleTextView));
		CommodityDetailPageActivity.setPriceView(activity, (TextView) findViewById(R.id.priceTextView));
		CommodityDetailPageActivity.setOriginalPriceView(activity, (TextView) findViewById(R.id.oldpriceTextView));
		CommodityDetailPageActivity.setSalesView(activity, (TextView) findViewById(R.id.salesTextView));
		CommodityDetailPageActivity.setTagView(activity, (TextView) findViewById(R.id.stockTextView));
		CommodityDetailPageActivity.setShopNameView(activity, (TextView) findViewById(R.id.shopTextView));
		CommodityDetailPageActivity.setSubtitleView(activity, (TextView) findViewById(R.id.brandTextView));
		CommodityDetailPageActivity.setCouponView(activity, (RelativeLayout) findViewById(R.id.specLayout));
		CommodityDetailPageActivity.setCouponTextView(activity, (TextView) findViewById(R.id.specTextView));
		
		CommodityDetailPageActivity.setShopPanel(activity, (RelativeLayout) findViewById(R.id.descLayout));
		CommodityDetailPageActivity.setDescView(activity, (TextView) findViewById(R.id.descTextView));
		CommodityDetailPageActivity.setShopPhoneView(activity, (TextView) findViewById(R.id.contactTextView));
		CommodityDetailPageActivity.setShopAddressView(activity, (TextView) findViewById(R.id.addressTextView));
		
		CommodityDetailPageActivity.setGroupPanel(activity, (RelativeLayout) findViewById(R.id.topLayout));
		CommodityDetailPageActivity.setGroupNameView(activity, (TextView) findViewById(R.id.topTextView));
		CommodityDetailPageActivity.setBannerView(activity, (RelativeLayout) findViewById(R.id.bottomLayout));
		
		CommodityDetailPageActivity.setGroupIconView(activity, (ImageView) findViewById(R.id.bannerImageView));
		CommodityDetailPageActivity.setBannerTextView(activity, (TextView) findViewById(R.id.bannerTextView));
		
		CommodityDetailPageActivity.setGroupImageView(activity, (ImageView) findViewById(R.id.coverImageView));
		CommodityDetailPageActivity.setGroupButton(activity, (TextView) findViewById(R.id.coverTextView));
		
		CommodityDetailPageActivity.setListPanel(activity, (RelativeLayout) findViewById(R.id.footerLayout));
		
		CommodityDetailPageActivity.setGridView(activity, (GridView) findViewById(R.id.gridView));
		
		// In inner mode no title bar is wired here; touching the scroll view hides the menu bar
		// shared through ContentActivityGroup instead.
		if (CommodityDetailPageActivity.isInnerMode(activity)) {
			CommodityDetailPageActivity.getScrollView(activity).setOnTouchListener(new TouchHideListener(this, activity));
		} else {
			// initView runs before the title bar and buttons are made visible and given listeners.
			activity.initView();
			
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);

			Resources res = getResources();
			// The left button shows the back icon and finishes the activity on click.
			activity.btn_left.setImageDrawable(res
					.getDrawable(R.drawable.back_icon));
			activity.btn_left.setOnClickListener(new DetailBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new DetailMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new DetailMenuTouchListener(this, activity));
			CommodityDetailPageActivity.getScrollView(activity).setOnTouchListener(new DetailTouchListener(this, activity));
		}

		// The spinner can be dismissed by the back key or an outside tap; the load thread is
		// started either way.
		CommodityDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
		CommodityDetailPageActivity.getProgressDialog(activity).setProgressStyle(
				ProgressDialog.STYLE_SPINNER);
		CommodityDetailPageActivity.getProgressDialog(activity).setMessage(
				activity.getString(R.string.loading));
		CommodityDetailPageActivity.getProgressDialog(activity).setCancelable(true);
		CommodityDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
		CommodityDetailPageActivity.getProgressDialog(activity).show();
		
		// The load runs off the UI thread and starts only after the dialog is shown.
		Thread t = new Thread(CommodityDetailPageActivity.getLoadRunnable(activity));
		t.start();
	}

}
