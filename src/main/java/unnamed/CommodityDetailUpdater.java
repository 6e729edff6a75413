/*
 * Fills a commodity detail page from one parsed detail record, as a Runnable that does its view
 * work wherever it is posted. It first copies the ids and the item list onto the page. Then it
 * walks the sections in a fixed order (main picture, texts, prices, banner, shop, coupon, group,
 * item list) and mostly shows a view when its field is non-empty and hides it with GONE otherwise.
 * The click listeners it attaches keep this updater and read the page's stored action only when
 * clicked, which is why the page and activity fields are package-visible.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;
import cn.ralrotra.client1219424.R;

public final class CommodityDetailUpdater implements Runnable
{
    /**
     * Page whose views and stored ids are filled; the click listeners created in run also read it.
     */
    final CommodityDetailPageActivity detailPage;
    /**
     * Context used for density conversion, image loading and launching actions.
     */
    final Activity                    activity;
    /**
     * Parsed record; when it is null, run changes nothing.
     */
    private CommodityDetailData       detail;

    public CommodityDetailUpdater(final CommodityDetailPageActivity detailPage, final CommodityDetailData detail, final Activity activity)
    {
        this.detailPage = detailPage;
        this.detail = detail;
        this.activity = activity;
    }

    /**
     * Returns at once on a null record; otherwise the ids are stored on the page before any view
     * is touched, and each section follows in order.
     */
    public final void run()
    {
        if (this.detail == null)
            return;
        // These reads need the record to carry commodity, shop, coupon and group objects.
        CommodityDetailPageActivity.setCommodityId(detailPage, detail.commodity.id);
        CommodityDetailPageActivity.setShopId(detailPage, detail.shop.id);
        CommodityDetailPageActivity.setCommodityCode(detailPage, detail.commodity.code);
        CommodityDetailPageActivity.setCouponId(detailPage, detail.coupon.id);
        CommodityDetailPageActivity.setGroupId(detailPage, detail.group.id);
        // The page holds this same list reference, not a copy.
        detailPage.items = detail.items;
        if (detail.commodity != null)
        {
            // Only the first picture is shown, so the array needs at least one element; an empty
            // first entry leaves the image view and its listener untouched.
            if (!CommodityDetailPageActivity.getPictures(detailPage)[0].equals(""))
            {
                // The image view's current width goes through dipToPx and is used for both sides
                // of a square request; before layout getWidth returns 0.
                int imgSize = DensityUtil.dipToPx(activity, CommodityDetailPageActivity.getImageView(detailPage).getWidth());

                // Loads into the image view, with the page's gray bitmap as the placeholder.
                detailPage.imageDownload.loadImage(activity, DebugLog.buildImageUrl(activity, CommodityDetailPageActivity.getPictures(detailPage)[0], imgSize,
                        imgSize), CommodityDetailPageActivity.getImageView(detailPage), detailPage.graybmp, 0, 0, null, 0);
                // The album listener is attached only when a first picture exists, so a page
                // without one never opens the album from the image.
                CommodityDetailPageActivity.getImageView(detailPage).setOnClickListener(new AlbumOpenListener(this));
            }
            // For name, subtitle and description, empty text just leaves the view's current text;
            // these views are never hidden.
            if (!detail.commodity.name.equals(""))
            {
                CommodityDetailPageActivity.getNameView(detailPage).setText(detail.commodity.name);
            }
            if (!detail.commodity.subtitle.equals(""))
            {
                CommodityDetailPageActivity.getSubtitleView(detailPage).setText(detail.commodity.subtitle);
            }
            if (!detail.commodity.description.equals(""))
            {
                CommodityDetailPageActivity.getDescView(detailPage).setText(detail.commodity.description);
            }
            // The original price, price, sales and tag rows share one rule: non-empty text makes
            // the view VISIBLE and sets it, and empty text makes it GONE.
            if (!detail.commodity.originalPrice.equals(""))
            {
                CommodityDetailPageActivity.getOriginalPriceView(detailPage).setVisibility(View.VISIBLE);
                CommodityDetailPageActivity.getOriginalPriceView(detailPage).setText(detail.commodity.originalPrice);
                // strike through the original price
                CommodityDetailPageActivity.getOriginalPriceView(detailPage).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else
            {
                CommodityDetailPageActivity.getOriginalPriceView(detailPage).setVisibility(View.GONE);
            }
            if (!detail.commodity.price.equals(""))
            {
                CommodityDetailPageActivity.getPriceView(detailPage).setVisibility(View.VISIBLE);
                CommodityDetailPageActivity.getPriceView(detailPage).setText(detail.commodity.price);
            }
            else
            {
                CommodityDetailPageActivity.getPriceView(detailPage).setVisibility(View.GONE);
            }
            if (!detail.commodity.sales.equals(""))
            {
                CommodityDetailPageActivity.getSalesView(detailPage).setVisibility(View.VISIBLE);
                CommodityDetailPageActivity.getSalesView(detailPage).setText(detail.commodity.sales);
            }
            else
            {
                CommodityDetailPageActivity.getSalesView(detailPage).setVisibility(View.GONE);
            }
            if (!detail.commodity.tag.equals(""))
            {
                CommodityDetailPageActivity.getTagView(detailPage).setVisibility(View.VISIBLE);
                CommodityDetailPageActivity.getTagView(detailPage).setText(detail.commodity.tag);
            }
            else
            {
                CommodityDetailPageActivity.getTagView(detailPage).setVisibility(View.GONE);
            }
            // The banner appears only when the record has a banner and the page already holds a
            // banner action; if either is missing the banner is GONE.
            if (detail.commodity.banner != null && CommodityDetailPageActivity.getBannerAction(detailPage)!= null)
            {
                // A visible banner is made clickable and gets its text; a banner whose visible
                // flag is false is hidden.
                if (detail.commodity.banner.visible)
                {
                    CommodityDetailPageActivity.getBannerView(detailPage).setVisibility(View.VISIBLE);
                    CommodityDetailPageActivity.getBannerView(detailPage).setClickable(true);
                    CommodityDetailPageActivity.getBannerTextView(detailPage).setText(detail.commodity.banner.text);
                    // Only an enabled banner gets a style background and a listener; a disabled
                    // one gets the default background and no listener from this method, though
                    // setClickable(true) was already called.
                    if (!detail.commodity.banner.disabled)
                    {
                        // Style 0, 1 and 2 choose the default, blue or red background; any other
                        // value leaves the background as it was. setBackgroundDrawable is the
                        // older name for setBackground.
                        switch (detail.commodity.banner.style)
                        {
                            case 0:
                                CommodityDetailPageActivity.getBannerView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_default));
                                break;
                            case 1:
                                CommodityDetailPageActivity.getBannerView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_blue));
                                break;
                            case 2:
                                CommodityDetailPageActivity.getBannerView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_red));
                                break;
                        }
                        // The listener reads the banner action from the page at click time.
                        CommodityDetailPageActivity.getBannerView(detailPage).setOnClickListener(new BannerActionListener(this));
                    }
                    else
                    {
                        CommodityDetailPageActivity.getBannerView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_default));
                    }
                }
                else
                {
                    CommodityDetailPageActivity.getBannerView(detailPage).setVisibility(View.GONE);
                }
            }
            else
            {
                CommodityDetailPageActivity.getBannerView(detailPage).setVisibility(View.GONE);
            }
            // An empty shop name hides the whole shop panel, so address and phone are never shown
            // without a name.
            if (detail.shop.name.equals(""))
            {
                CommodityDetailPageActivity.getShopPanel(detailPage).setVisibility(View.GONE);
            }
            else
            {
                CommodityDetailPageActivity.getShopPanel(detailPage).setVisibility(View.VISIBLE);
                if (!detail.shop.name.equals(""))
                {
                    CommodityDetailPageActivity.getShopNameView(detailPage).setText(detail.shop.name);
                }
                // Empty address or phone leaves that view's existing text.
                if (!detail.shop.address.equals(""))
                {
                    CommodityDetailPageActivity.getShopAddressView(detailPage).setText(detail.shop.address);
                }
                if (!detail.shop.phone.equals(""))
                {
                    CommodityDetailPageActivity.getShopPhoneView(detailPage).setText(detail.shop.phone);
                }
                // The shop panel gets a listener only when the page holds a shop action.
                if (CommodityDetailPageActivity.getShopAction(detailPage) != null)
                {
                    CommodityDetailPageActivity.getShopPanel(detailPage).setOnClickListener(new ShopActionListener(this));
                }
            }
            // The coupon button repeats the banner logic: it needs both the record's button and a
            // page coupon action, and then its visible, disabled and style fields pick visibility,
            // background and listener the same way.
            if (detail.coupon.button != null && CommodityDetailPageActivity.getCouponAction(detailPage) != null)
            {
                if (detail.coupon.button.visible)
                {
                    CommodityDetailPageActivity.getCouponView(detailPage).setVisibility(View.VISIBLE);
                    CommodityDetailPageActivity.getCouponView(detailPage).setClickable(true);
                    CommodityDetailPageActivity.getCouponTextView(detailPage).setText(detail.coupon.button.text);
                    if (!detail.coupon.button.disabled)
                    {
                        // Same mapping as the banner, using the banner drawables: 0 default, 1
                        // blue, 2 red, and other values leave the background unchanged.
                        switch (detail.coupon.button.style)
                        {
                            case 0:
                                CommodityDetailPageActivity.getCouponView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_default));
                                break;
                            case 1:
                                CommodityDetailPageActivity.getCouponView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_blue));
                                break;
                            case 2:
                                CommodityDetailPageActivity.getCouponView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_red));
                                break;
                        }
                        CommodityDetailPageActivity.getCouponView(detailPage).setOnClickListener(new CouponActionListener(this));
                    }
                    else
                    {
                        CommodityDetailPageActivity.getCouponView(detailPage).setBackgroundDrawable(detailPage.getResources().getDrawable(R.drawable.bg_banner_default));
                    }
                }
                else
                {
                    CommodityDetailPageActivity.getCouponView(detailPage).setVisibility(View.GONE);
                }
            }
            else
            {
                CommodityDetailPageActivity.getCouponView(detailPage).setVisibility(View.GONE);
            }
            // As with the shop, an empty group name hides the whole group panel, including its
            // image, icon and button.
            if (detail.group.name.equals(""))
            {
                CommodityDetailPageActivity.getGroupPanel(detailPage).setVisibility(View.GONE);
            }
            else
            {
                CommodityDetailPageActivity.getGroupPanel(detailPage).setVisibility(View.VISIBLE);
                if (!detail.group.imageUrl.equals(""))
                {
                    // Same square-size rule as the main picture, based on the group image view's
                    // width.
                    int imgSize = DensityUtil.dipToPx(activity, CommodityDetailPageActivity.getGroupImageView(detailPage).getWidth());

                    detailPage.imageDownload.loadImage(activity, DebugLog.buildImageUrl(activity, detail.group.imageUrl, imgSize, imgSize), CommodityDetailPageActivity.getGroupImageView(detailPage), detailPage.graybmp, 0, 0, null, 0);
                }
                if (!detail.group.name.equals(""))
                {
                    CommodityDetailPageActivity.getGroupNameView(detailPage).setText(detail.group.name);
                }
                if (!detail.group.icon.equals(""))
                {
                    // a bundled drawable is used if one matches, otherwise the icon is downloaded
                    int resId = DensityUtil.getDrawableId(detailPage, detail.group.icon);
                    // A result of 0 means no bundled drawable matched, so the icon string is
                    // loaded as given, without buildImageUrl, at the icon view's current width and
                    // height.
                    if (resId == 0)
                    {
                        detailPage.imageDownload.loadImage(activity, detail.group.icon, CommodityDetailPageActivity.getGroupIconView(detailPage), detailPage.graybmp,
                        		CommodityDetailPageActivity.getGroupIconView(detailPage).getWidth(), CommodityDetailPageActivity.getGroupIconView(detailPage).getHeight(), "png",
                                1);
                    }
                    else
                    {
                        CommodityDetailPageActivity.getGroupIconView(detailPage).setImageResource(resId);
                    }
                }
                // The listener goes on the group button rather than the panel, and only when the
                // page holds a group action.
                if (CommodityDetailPageActivity.getGroupAction(detailPage) != null)
                {
                    CommodityDetailPageActivity.getGroupButton(detailPage).setOnClickListener(new GroupActionListener(this));
                }
            }
            // A null or empty list hides the list panel, and so does a first item with an empty
            // title; only the first title is checked.
            if (detail.items == null || detail.items.size() == 0 || ((CommodityItem) detail.items.get(0)).title.equals(""))
            {
                CommodityDetailPageActivity.getListPanel(detailPage).setVisibility(View.GONE);
            }
            else
            {
                CommodityDetailPageActivity.getListPanel(detailPage).setVisibility(View.VISIBLE);
                // A new adapter is built on each run, and the page is passed as both arguments.
                CommodityItemAdapter listAdapter = new CommodityItemAdapter(detailPage, detailPage);
                CommodityDetailPageActivity.getGridView(detailPage).setAdapter(listAdapter);
            }
        }
    }
}
