/*
 * Supplies one ImageView per entry of the activity's normal items for the gallery. Each view is
 * sized getPageNo by getPageLimit and shows the image URL built for that size through the image
 * downloader. Each bind attaches a click listener that reloads the gallery for the item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client1219424.CListGalleryActivity;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {

    private Context context;
    final CListGalleryActivity activity;

    ArrayList items;

    GalleryImageAdapter(CListGalleryActivity activity, Context context) {
        this.activity = activity;
        this.items = CListGalleryActivity.getNormalItems(activity);
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a new view needs the size and scale setup, because a recycled view already has it.
        if (convertView == null) {
            ImageItem item = (ImageItem) items.get(position);

            // When the item is null and no view was recycled, null is returned.
            if (item == null)
                return null;

            convertView = new ImageView(context);
            // Each cell gets the fixed page size. With adjustViewBounds off and CENTER scaling,
            // the bitmap is centred in the cell without being scaled.
            convertView.setLayoutParams(new Gallery.LayoutParams(
                    CListGalleryActivity.getPageNo(activity),
                    CListGalleryActivity.getPageLimit(activity)));
            ((ImageView) convertView).setAdjustViewBounds(false);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER);
        }

        ImageView view = (ImageView) convertView;

        ImageItem item = (ImageItem) items.get(position);

        activity.imageDownload.loadImage(
                context,
                DebugLog.buildImageUrl(context, item.imageUrl,
                        CListGalleryActivity.getPageNo(activity),
                        CListGalleryActivity.getPageLimit(activity)), view,
                activity.graybmp, 0, 0, null, 0);

        view.setClickable(true);
        // A new listener is attached on every bind, so a recycled view always carries this
        // position's item.
        view.setOnClickListener(new ItemDownloadClickListener(this, item));

        return view;
    }

}
