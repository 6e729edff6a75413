/*
 * Builds the rows of a list adapter from the activity's item list, using one of two row kinds for
 * each position. An item whose extension has type 1 gets a gallery row with an image, a title, a
 * price and a struck-through old price. Every other item gets a banner row with an image, a title
 * and info, including an item with no extension. Each row kind keeps its view references in its
 * own holder, stored as the view's tag, and the holder's class decides whether a recycled view can
 * be reused. Images load through the activity's image downloader, and the activity's gray bitmap
 * is passed with each request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private CListGalleryActivity activity;

    /**
     * Taken from the activity once, at construction, so getCount, getItem and getView all read the
     * list that getItems returned at that time.
     */
    ArrayList items;

    BannerAdapter(CListGalleryActivity activity, Context context) {
        this.activity = activity;
        this.items = CListGalleryActivity.getItems(activity);
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    /**
     * Binding runs in two stages. The switch handles the extension types it knows and sets isStop,
     * and any item it did not handle falls through to the banner row below.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        ContentItem item = (ContentItem) items.get(position);
        boolean isStop = false;
        if (item.extension != null) {
            if (item.extension.type != 0) {
                switch (item.extension.type) {
                    case 1:
                        GalleryBannerHolder galleryHolder;
                        // A view is reused only when its tag is a GalleryBannerHolder. A view last
                        // bound as a banner row carries a BannerHolder, so it is replaced by a
                        // fresh inflation.
                        if (view != null && view.getTag() != null
                                && view.getTag() instanceof GalleryBannerHolder) {
                            galleryHolder = (GalleryBannerHolder) view.getTag();
                        } else {
                            // A fresh gallery row is inflated when there is no recycled view or
                            // when the recycled view carries another holder type. Its title width
                            // is fixed at three fifths of the view width; for example, 480 gives
                            // 480 * 3 / 5 = 288.
                            galleryHolder = new GalleryBannerHolder();
                            view = inflater.inflate(R.layout.item_ext_gallery,
                                    null);
                            galleryHolder.image = (ImageView) view
                                    .findViewById(R.id.defBanner);
                            galleryHolder.title = (TextView) view
                                    .findViewById(R.id.title);
                            galleryHolder.price = (TextView) view
                                    .findViewById(R.id.gallery_price);
                            galleryHolder.oldPrice = (TextView) view
                                    .findViewById(R.id.gallery_oldprice);
                            (galleryHolder.title).getLayoutParams().width = (CListGalleryActivity
                                    .getViewWidth(activity) * 3) / 5;

                            view.setTag(galleryHolder);
                        }

                        // The gallery image URL is built for the full view width with 0 as the
                        // height, and the same width is passed to the downloader. The image view
                        // is hidden when the URL is empty.
                        if (!item.extension.detail.imageUrl.equals("")) {
                            (galleryHolder.image).setVisibility(View.VISIBLE);
                            activity.imageDownload
                                    .loadImage(context,
                                            DebugLog.buildImageUrl(
                                                    context,
                                                    item.extension.detail.imageUrl,
                                                    CListGalleryActivity
                                                            .getViewWidth(activity),
                                                    0),
                                            galleryHolder.image, activity.graybmp,
                                            CListGalleryActivity
                                                    .getViewWidth(activity),
                                            0, null, 0);
                        } else {
                            (galleryHolder.image).setVisibility(View.GONE);
                        }

                        if (!item.extension.detail.title.equals("")) {
                            (galleryHolder.title).setVisibility(View.VISIBLE);
                            (galleryHolder.title).setText(Html
                                    .fromHtml(item.extension.detail.title));
                        } else {
                            (galleryHolder.title).setVisibility(View.GONE);
                        }

                        // The price text is the yuan string followed by the raw price string, with
                        // no formatting in between. The price view is hidden on an empty string.
                        if (!item.extension.detail.price.equals("")) {
                            (galleryHolder.price).setVisibility(View.VISIBLE);
                            (galleryHolder.price).setText(activity
                                    .getString(R.string.yuan)
                                    + item.extension.detail.price);
                        } else {
                            (galleryHolder.price).setVisibility(View.GONE);
                        }

                        // Both "0" and the empty string count as no old price. Any other value is
                        // shown with the yuan prefix and the strike-through paint flag.
                        if (item.extension.detail.oldPrice.equals("0") || item.extension.detail.oldPrice.equals("")) {
                            galleryHolder.oldPrice.setVisibility(View.GONE);
                        } else {
                            galleryHolder.oldPrice.setVisibility(View.VISIBLE);
                            galleryHolder.oldPrice.setText(activity
                                    .getString(R.string.yuan) + item.extension.detail.oldPrice);
                            galleryHolder.oldPrice.getPaint().setFlags(
                                    Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        // Marks the row as bound so that the banner block below leaves this view
                        // alone.
                        isStop = true;
                        break;
                    default:
                        break;
                }
            }
        }

        // Reached when the extension is null, when its type is 0, or when its type is anything
        // other than 1.
        if (!isStop) {
            DebugLog.log("大图轮播列表 view new");
            BannerHolder holder;
            // A gallery row that arrives as convertView fails this check and is inflated again as
            // focus_item.
            if (view != null && view.getTag() != null
                    && view.getTag() instanceof BannerHolder) {
                holder = (BannerHolder) view.getTag();
            } else {
                holder = new BannerHolder();
                view = inflater.inflate(R.layout.focus_item, null);
                // The minimum size is the size the image is requested at: getPageNo (which
                // GalleryLayout sets to the display width) by getPageLimit.
                holder.image = (ImageView) view.findViewById(R.id.defBanner);
                (holder.image).setMinimumHeight(CListGalleryActivity
                        .getPageLimit(activity));
                (holder.image).setMinimumWidth(CListGalleryActivity
                        .getPageNo(activity));
                holder.title = (TextView) view.findViewById(R.id.focus_title);
                holder.info = (TextView) view.findViewById(R.id.info);

                view.setTag(holder);
            }

            // Banner images are requested at getPageNo by getPageLimit, the same size used for the
            // image view's minimum. The later width argument is 0 here, whereas the gallery row
            // passes the view width.
            activity.imageDownload.loadImage(
                    context,
                    DebugLog.buildImageUrl(context, item.imageUrl,
                            CListGalleryActivity.getPageNo(activity),
                            CListGalleryActivity.getPageLimit(activity)),
                    holder.image, activity.graybmp, 0, 0, null, 0);

            // The title and the info are each rendered as HTML and hidden on an empty string. Both
            // branches set visibility, so a reused row never shows the previous item's text.
            if (item.title.equals("")) {
                (holder.title).setVisibility(View.GONE);
            } else {
                (holder.title).setVisibility(View.VISIBLE);
                (holder.title).setText(Html.fromHtml(item.title));
            }
            if (item.info.equals("")) {
                (holder.info).setVisibility(View.GONE);
            } else {
                (holder.info).setVisibility(View.VISIBLE);
                (holder.info).setText(Html.fromHtml(item.info));
            }
        }

        // Returns either the recycled convertView or the newly inflated row.
        return view;
    }
}
