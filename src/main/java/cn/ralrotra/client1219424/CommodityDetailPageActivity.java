/*
 * Loads one commodity through CommodityLoadTask, set as the DetailPageActivity load task, and
 * shows it in DetailPageLayout. applyDetail takes a loaded reply, keeps its pictures and its
 * banner, shop, coupon and group actions, and posts CommodityDetailUpdater to fill the views.
 * onResume posts CommodityUiUpdater each time the screen returns. Each view and value is held in a
 * private field reached through static get and set pairs taking the activity, so a view stays null
 * until its setter runs. Options dialogs use ActionDialogClickListener.
 */
package cn.ralrotra.client1219424;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionDialogClickListener;
import unnamed.ActionGroupData;
import unnamed.ActionItem;
import unnamed.CommodityDetailData;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityLoadTask;
import unnamed.CommodityUiUpdater;
import unnamed.DebugLog;
import unnamed.DetailPageLayout;
import unnamed.PageData;

/**
 * A commodity (type 2, uiControl 2): pictures (the first opens the album), price, shop, coupon,
 * group purchase and related items.
 */
public class CommodityDetailPageActivity extends DetailPageActivity {
	/** The related items (CommodityItem) of the page. */
	public ArrayList items = new ArrayList();
	/**
	 * The item this page was opened for, stored through setActionItem.
	 */
	private ActionItem actionItem;
	/**
	 * The loaded page, typed for commodity details; null until setPageData.
	 */
	private PageData<CommodityDetailData> pageData;
	/**
	 * Set through their own setters; trackClick logs commodityId.
	 */
	private int commodityId, shopId, couponId, groupId;
	private String commodityCode;
	/**
	 * The last non-null reply's picture list; null until one arrives.
	 */
	private String[] pictures;
	/**
	 * Actions from the last non-null reply; the banner and coupon ones are null when the reply has
	 * no banner or no coupon button.
	 */
	private ActionItem bannerAction, shopAction, couponAction, groupAction;
	private MyScrollView scrollView;
	private ImageView imageView, groupIconView, groupImageView;
	private TextView nameView, priceView, originalPriceView, salesView, tagView, shopNameView, subtitleView;
	private TextView couponTextView, descView, shopPhoneView, shopAddressView, groupNameView, bannerTextView, groupButton;
	private RelativeLayout couponView, shopPanel, groupPanel, bannerView, listPanel;
	private GridView gridView;

	public CommodityDetailPageActivity() {
		// Set in the constructor so it is in place before onCreate adds the body that starts the
		// load.
		loadTask = new CommodityLoadTask(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// The body reads the extras "InnerMode" and "ActionItem" before it starts the load.
		mainview.removeAllViews();
		mainview.addView(new DetailPageLayout(this, this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted rather than run inline, so the refresh happens after onResume returns on the main
		// thread.
		handler.post(new CommodityUiUpdater(this));
	}

	@Override
	DialogInterface.OnClickListener optionsListener(ActionGroupData status, CharSequence[] items) {
		// Gives the base class's options dialog a listener that knows this reply's status and the
		// choices shown.
		return new ActionDialogClickListener(this, status, items);
	}

	/** Keeps the pictures and actions of a loaded page and posts its fill to the UI thread. */
	public final void applyDetail(Activity activity, CommodityDetailData d) {
		// A null reply keeps the earlier pictures and actions but is still posted to the updater
		// as null.
		if (d != null) {
			pictures = d.commodity.pictures;
			// Only the banner and coupon button are checked for null; shop and group must be
			// present in a non-null reply.
			bannerAction = d.commodity.banner == null ? null : d.commodity.banner.action;
			shopAction = d.shop.action;
			couponAction = d.coupon.button == null ? null : d.coupon.button.action;
			groupAction = d.group.action;
		}
		// The fill runs on the handler's thread, with the activity passed in.
		handler.post(new CommodityDetailUpdater(this, d, activity));
	}

	/** Runs before a banner, shop, coupon, group, picture or related item is opened. */
	public static void trackClick(CommodityDetailPageActivity a) {
		// Writes the commodity id under the ZhuiDebug tag; it is zero if setCommodityId has not
		// been called.
		DebugLog.log("ZhuiDebug", "CommodityClick " + a.commodityId);
	}

	public static void setActionItem(CommodityDetailPageActivity a, ActionItem item) {
		// These accessors keep state in the instance passed in; being static, they take the
		// activity as an explicit argument.
		a.actionItem = item;
	}

	public static ActionItem getActionItem(CommodityDetailPageActivity a) {
		// Null until setActionItem runs.
		return a.actionItem;
	}

	public static void setPageData(CommodityDetailPageActivity a, PageData<CommodityDetailData> d) {
		a.pageData = d;
	}

	public static PageData<CommodityDetailData> getPageData(CommodityDetailPageActivity a) {
		// Null until setPageData stores a page.
		return a.pageData;
	}

	public static void setCommodityId(CommodityDetailPageActivity a, int id) {
		a.commodityId = id;
	}

	public static void setShopId(CommodityDetailPageActivity a, int id) {
		a.shopId = id;
	}

	public static void setCommodityCode(CommodityDetailPageActivity a, String code) {
		a.commodityCode = code;
	}

	public static void setCouponId(CommodityDetailPageActivity a, int id) {
		a.couponId = id;
	}

	public static void setGroupId(CommodityDetailPageActivity a, int id) {
		a.groupId = id;
	}

	public static String[] getPictures(CommodityDetailPageActivity a) {
		// The same array kept by applyDetail, not a copy.
		return a.pictures;
	}

	public static ActionItem getBannerAction(CommodityDetailPageActivity a) {
		// Null until a reply arrives, or when the reply has no banner.
		return a.bannerAction;
	}

	public static ActionItem getShopAction(CommodityDetailPageActivity a) {
		return a.shopAction;
	}

	public static ActionItem getCouponAction(CommodityDetailPageActivity a) {
		// Null until a reply arrives, or when its coupon has no button.
		return a.couponAction;
	}

	public static ActionItem getGroupAction(CommodityDetailPageActivity a) {
		return a.groupAction;
	}

	// The views of DetailPageLayout.

	public static void setScrollView(CommodityDetailPageActivity a, MyScrollView v) {
		// Stores the reference only; replacing it does not detach the old view.
		a.scrollView = v;
	}

	public static MyScrollView getScrollView(CommodityDetailPageActivity a) {
		return a.scrollView;
	}

	public static void setImageView(CommodityDetailPageActivity a, ImageView v) {
		a.imageView = v;
	}

	public static ImageView getImageView(CommodityDetailPageActivity a) {
		return a.imageView;
	}

	public static void setNameView(CommodityDetailPageActivity a, TextView v) {
		a.nameView = v;
	}

	public static TextView getNameView(CommodityDetailPageActivity a) {
		return a.nameView;
	}

	public static void setSubtitleView(CommodityDetailPageActivity a, TextView v) {
		a.subtitleView = v;
	}

	public static TextView getSubtitleView(CommodityDetailPageActivity a) {
		return a.subtitleView;
	}

	public static void setPriceView(CommodityDetailPageActivity a, TextView v) {
		a.priceView = v;
	}

	public static TextView getPriceView(CommodityDetailPageActivity a) {
		return a.priceView;
	}

	public static void setOriginalPriceView(CommodityDetailPageActivity a, TextView v) {
		a.originalPriceView = v;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageActivity a) {
		return a.originalPriceView;
	}

	public static void setSalesView(CommodityDetailPageActivity a, TextView v) {
		a.salesView = v;
	}

	public static TextView getSalesView(CommodityDetailPageActivity a) {
		return a.salesView;
	}

	public static void setTagView(CommodityDetailPageActivity a, TextView v) {
		a.tagView = v;
	}

	public static TextView getTagView(CommodityDetailPageActivity a) {
		return a.tagView;
	}

	public static void setDescView(CommodityDetailPageActivity a, TextView v) {
		a.descView = v;
	}

	public static TextView getDescView(CommodityDetailPageActivity a) {
		return a.descView;
	}

	/** The banner block, with bannerTextView in it. */
	public static void setBannerView(CommodityDetailPageActivity a, RelativeLayout v) {
		a.bannerView = v;
	}

	public static RelativeLayout getBannerView(CommodityDetailPageActivity a) {
		return a.bannerView;
	}

	public static void setBannerTextView(CommodityDetailPageActivity a, TextView v) {
		a.bannerTextView = v;
	}

	public static TextView getBannerTextView(CommodityDetailPageActivity a) {
		return a.bannerTextView;
	}

	/** The shop block: name, address and phone. */
	public static void setShopPanel(CommodityDetailPageActivity a, RelativeLayout v) {
		a.shopPanel = v;
	}

	public static RelativeLayout getShopPanel(CommodityDetailPageActivity a) {
		return a.shopPanel;
	}

	public static void setShopNameView(CommodityDetailPageActivity a, TextView v) {
		a.shopNameView = v;
	}

	public static TextView getShopNameView(CommodityDetailPageActivity a) {
		return a.shopNameView;
	}

	public static void setShopAddressView(CommodityDetailPageActivity a, TextView v) {
		a.shopAddressView = v;
	}

	public static TextView getShopAddressView(CommodityDetailPageActivity a) {
		return a.shopAddressView;
	}

	public static void setShopPhoneView(CommodityDetailPageActivity a, TextView v) {
		a.shopPhoneView = v;
	}

	public static TextView getShopPhoneView(CommodityDetailPageActivity a) {
		return a.shopPhoneView;
	}

	/** The coupon button, with couponTextView in it. */
	public static void setCouponView(CommodityDetailPageActivity a, RelativeLayout v) {
		a.couponView = v;
	}

	public static RelativeLayout getCouponView(CommodityDetailPageActivity a) {
		return a.couponView;
	}

	public static void setCouponTextView(CommodityDetailPageActivity a, TextView v) {
		a.couponTextView = v;
	}

	public static TextView getCouponTextView(CommodityDetailPageActivity a) {
		return a.couponTextView;
	}

	/** The group purchase block: picture, icon, name and its button. */
	public static void setGroupPanel(CommodityDetailPageActivity a, RelativeLayout v) {
		a.groupPanel = v;
	}

	public static RelativeLayout getGroupPanel(CommodityDetailPageActivity a) {
		return a.groupPanel;
	}

	public static void setGroupImageView(CommodityDetailPageActivity a, ImageView v) {
		a.groupImageView = v;
	}

	public static ImageView getGroupImageView(CommodityDetailPageActivity a) {
		return a.groupImageView;
	}

	public static void setGroupIconView(CommodityDetailPageActivity a, ImageView v) {
		a.groupIconView = v;
	}

	public static ImageView getGroupIconView(CommodityDetailPageActivity a) {
		return a.groupIconView;
	}

	public static void setGroupNameView(CommodityDetailPageActivity a, TextView v) {
		a.groupNameView = v;
	}

	public static TextView getGroupNameView(CommodityDetailPageActivity a) {
		return a.groupNameView;
	}

	public static void setGroupButton(CommodityDetailPageActivity a, TextView v) {
		a.groupButton = v;
	}

	public static TextView getGroupButton(CommodityDetailPageActivity a) {
		return a.groupButton;
	}

	/** The related items block, with the grid in it. */
	public static void setListPanel(CommodityDetailPageActivity a, RelativeLayout v) {
		a.listPanel = v;
	}

	public static RelativeLayout getListPanel(CommodityDetailPageActivity a) {
		return a.listPanel;
	}

	public static void setGridView(CommodityDetailPageActivity a, GridView v) {
		a.gridView = v;
	}

	public static GridView getGridView(CommodityDetailPageActivity a) {
		return a.gridView;
	}
}
