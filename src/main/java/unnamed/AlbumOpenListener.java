/*
 * Opens the album screen for the commodity on a detail page. Each click is first recorded on that
 * page, and then the page's picture array is passed to the album as the "piclist" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1219424.AlbumActivity;
import cn.ralrotra.client1219424.CommodityDetailPageActivity;

final class AlbumOpenListener implements View.OnClickListener
{
    private CommodityDetailUpdater updater;

    AlbumOpenListener(final CommodityDetailUpdater binder)
    {
        this.updater = binder;
    }

    public final void onClick(View v)
    {
        CommodityDetailPageActivity.trackClick(updater.detailPage);
        Intent intent = new Intent(updater.detailPage, AlbumActivity.class);
        intent.putExtra("piclist", CommodityDetailPageActivity.getPictures(updater.detailPage));
        updater.detailPage.startActivity(intent);
    }
}
