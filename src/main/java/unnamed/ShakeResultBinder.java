/*
 * Shows the current shake result. The shake type chooses which group of views gets an image, texts
 * and a click listener; afterwards the result panel is made visible and loading is cleared. Each
 * listener attached here launches the current item's first action when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CShakeActivity;
import cn.ralrotra.client1219424.R;

public final class ShakeResultBinder implements Runnable
{
    /**
     * Package-visible so that the shake click listeners can reach the activity.
     */
    final CShakeActivity activity;

    public ShakeResultBinder(final CShakeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Runs after ShakeRequestTask has stored a current item.
     */
    public final void run()
    {
        // With no current item nothing is shown, and the loading flag is left as it was.
        if (CShakeActivity.getCurrentItem(activity) == null)
        {
            return;
        }
        // Only types 11, 12, 18 and 19 fill views; any other type goes straight to showing the
        // result panel.
        switch (CShakeActivity.getShakeType(activity))
        {
            // Reward result: a square image at the activity's image size, the title, and the
            // lot-number label followed by the lot number.
            case 11:
                activity.imageDownload.loadImage(activity, DebugLog.buildImageUrl(activity, CShakeActivity.getCurrentItem(activity).detail.reward.imageUrl,
                        CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getRewardImage(activity), activity.graybmp, 0, 0, null, 0);
                CShakeActivity.getRewardTitle(activity).setText(CShakeActivity.getCurrentItem(activity).detail.reward.title);
                CShakeActivity.getRewardDesc(activity).setText(activity.getString(R.string.label_lot_number) + CShakeActivity.getCurrentItem(activity).detail.reward.lotNumber);
                CShakeActivity.getRewardButton(activity).setOnClickListener(new ShakeRewardClickListener(this));
                break;
            case 12:
                // The coupon icon is requested at 32 passed through dipToPx for both sides, with
                // the 32-size gray placeholder.
                int couponSize = DensityUtil.dipToPx(activity, 32);
                activity.imageDownload.loadImage(activity, DebugLog.buildImageUrl(activity,
                        CShakeActivity.getCurrentItem(activity).detail.coupon.iconUrl, couponSize, couponSize), CShakeActivity.getCouponIcon(activity), activity.graybmp32, 0, 0, null, 0);
                // The title gets a trailing colon.
                CShakeActivity.getCouponTitle(activity).setText(CShakeActivity.getCurrentItem(activity).detail.coupon.title + ":");
                CShakeActivity.getCouponDesc(activity).setText(CShakeActivity.getCurrentItem(activity).detail.coupon.description);
                // The large coupon image is optional: an empty URL hides its view; otherwise the
                // view is shown and the image loaded.
                if (!CShakeActivity.getCurrentItem(activity).detail.coupon.imageUrl.equals(""))
                {
                	CShakeActivity.getCouponImage(activity).setVisibility(View.VISIBLE);
                    activity.imageDownload.loadImage(activity, DebugLog.buildImageUrl(activity,
                            CShakeActivity.getCurrentItem(activity).detail.coupon.imageUrl, CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getCouponImage(activity), activity.graybmp, 0, 0, null, 0);
                }
                else
                {
                	CShakeActivity.getCouponImage(activity).setVisibility(View.GONE);
                }
                CShakeActivity.getCouponButton(activity).setOnClickListener(new ShakeCouponClickListener(this));
                break;
            // Group result: the image, title, description and subtitle, plus a tag icon chosen by
            // the bought flag.
            case 18:
                activity.imageDownload.loadImage(activity,
                        DebugLog.buildImageUrl(activity, CShakeActivity.getCurrentItem(activity).detail.group.imageUrl,
                                CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getGroupImage(activity), activity.graybmp, 0, 0, null, 0);
                CShakeActivity.getGroupTitle(activity).setText(CShakeActivity.getCurrentItem(activity).detail.group.title);
                if (CShakeActivity.getCurrentItem(activity).detail.group.bought)
                {
                	CShakeActivity.getGroupIcon(activity).setImageResource(R.drawable.ic_sirin_tag_already_buy);
                }
                else
                {
                	CShakeActivity.getGroupIcon(activity).setImageResource(R.drawable.ic_sirin_tag_not_buy);
                }
                CShakeActivity.getGroupDesc(activity).setText(CShakeActivity.getCurrentItem(activity).detail.group.description);
                CShakeActivity.getGroupSubtitle(activity).setText(CShakeActivity.getCurrentItem(activity).detail.group.subtitle);
                CShakeActivity.getGroupButton(activity).setOnClickListener(new ShakeGroupClickListener(this));
                break;
            // This type loads the coupon record's image into the more image view.
            case 19:
                activity.imageDownload.loadImage(activity,
                        DebugLog.buildImageUrl(activity, CShakeActivity.getCurrentItem(activity).detail.coupon.imageUrl,
                                CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getMoreImage(activity), activity.graybmp, 0, 0, null, 0);
                CShakeActivity.getMoreButton(activity).setOnClickListener(new ShakeMoreClickListener(this));
                break;
        }
        // Shown last, after the chosen case has set its views.
        CShakeActivity.getResultPanel(activity).setVisibility(View.VISIBLE);
        CShakeActivity.setLoading(activity, false);
    }
}
