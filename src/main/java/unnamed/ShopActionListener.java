/*
 * On a click, records the click on the detail page, then launches the shop action that the page
 * holds at that moment, using the updater's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CommodityDetailPageActivity;

final class ShopActionListener implements View.OnClickListener
{
    private CommodityDetailUpdater updater;

    ShopActionListener(CommodityDetailUpdater updater)
    {
        this.updater = updater;
    }

    public final void onClick(View v)
    {
        CommodityDetailPageActivity.trackClick(updater.detailPage);
        ActionLauncher.launchAction(updater.activity, CommodityDetailPageActivity.getShopAction(updater.detailPage));
    }
}
