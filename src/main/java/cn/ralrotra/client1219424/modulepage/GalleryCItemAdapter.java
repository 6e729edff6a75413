/*
 * Supplies one view per feed item for a gallery, each showing an image and an optional HTML title.
 * The constructor fixes a single image width and height from the page's screen width, the style's
 * column count and its display type. getView applies that size and the title setup to each newly
 * inflated item view, caches its child views in a ViewHolder tag, and then fills in the image and
 * title for the current position. Images are requested through the page layout's imageDownloader,
 * and the gallery type together with moduleStyle.hideTitle decides whether titles appear.
 */
package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1219424.R;

import unnamed.DebugLog;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * 内部类：自动图片导航适配器，单幅图片轮播的适配器
 */
class GalleryCItemAdapter extends BaseAdapter
{

    public int getCount()
    {
        return mData.size();
    }

    public Object getItem(int i)
    {
        return mData.get(i);
    }

    public long getItemId(int i)
    {
        // The position doubles as the id, so ids are only as stable as the list order.
        return i;
    }

    public int getImageWidth()
    {
        return imageWidth;
    }

    public int getImageHeight()
    {
        return imageHeight;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        FeedItem feeditem = (FeedItem)mData.get(i);
        ViewHolder holder;
        // Sizing and title visibility are set only when a view is first inflated; recycled views
        // keep whatever setup they got then.
        if(view == null)
        {
            holder = new ViewHolder(this);
            view = mInflater.inflate(R.layout.module_gallery_item, null);
            holder.image = (ImageView)view.findViewById(R.id.item_icon);
            holder.image.getLayoutParams().width = imageWidth;
            holder.image.getLayoutParams().height = imageHeight;
            holder.text = (TextView)view.findViewById(R.id.item_title);
            switch(galleryType)
            {
            case GALLERYTYPE_NORMAL:
                if(!moduleStyle.hideTitle)
                {
                    holder.text.setVisibility(View.VISIBLE);
                    holder.text.getLayoutParams().width = imageWidth;
                } else
                {
                    holder.text.setVisibility(View.GONE);
                }
                break;
            case GALLERYTYPE_AUTO:
                if(!moduleStyle.hideTitle)
                {
                    holder.text.setVisibility(View.VISIBLE);
                    holder.text.getLayoutParams().width = imageWidth;
                } else
                {
                    holder.text.setVisibility(View.GONE);
                }
                break;
            // The dot type always hides the title, and the title step below skips this type, so it
            // stays hidden.
            case GALLERYTYPE_DOT:
                holder.text.setVisibility(View.GONE);
                break;
            case GALLERYTYPE_NEW:
                if(!moduleStyle.hideTitle)
                {
                    holder.text.setVisibility(View.VISIBLE);
                    holder.text.getLayoutParams().width = imageWidth;
                } else
                {
                    holder.text.setVisibility(View.GONE);
                }
                break;
            }
            view.setTag(holder);
        } else
        {
            holder = (ViewHolder)view.getTag();
        }
		String imrl;
		// For link type 2 with content and no own image URL, the image comes from the linked
		// content. Its image object's url wins when that object exists; otherwise the content's
		// imageUrl is used.
		if (feeditem.link.type == 2 && feeditem.link.content != null
				&& feeditem.imageUrl.equals("")) {
			if (feeditem.link.content.image != null) {
				if (!feeditem.link.content.image.url.equals("")) {
					imrl = feeditem.link.content.image.url;
				} else {
					imrl = "";
				}
			} else {
				if (!feeditem.link.content.imageUrl.equals("")) {
					imrl = feeditem.link.content.imageUrl;
				} else {
					imrl = "";
				}
			}
		} else {
			imrl = feeditem.imageUrl;
		}
        // An empty URL means no load request is made for this position.
        if(!imrl.equals(""))
            pageLayout.imageDownloader.loadImage(context, DebugLog.buildImageUrl(context, imrl, imageWidth, imageHeight), holder.image, pageLayout.graybmp, 0, 0, null, 0);
        // Normal, auto and new types set the title, rendered as HTML. An empty title hides the
        // view for this position.
        if((galleryType <= GALLERYTYPE_AUTO || galleryType == GALLERYTYPE_NEW) && !moduleStyle.hideTitle)
        {
            if(!feeditem.title.equals(""))
            {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(Html.fromHtml(feeditem.title));
            } else
            {
                holder.text.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public static final int GALLERYTYPE_NORMAL = 0;
    public static final int GALLERYTYPE_AUTO = 1;
    public static final int GALLERYTYPE_DOT = 2;
    public static final int GALLERYTYPE_NEW = 3;
    private int galleryType;
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList mData;
    private ModuleStyle moduleStyle;
    private int imageWidth;
    private int imageHeight;
    final ModulePageLayout pageLayout;

    GalleryCItemAdapter(ModulePageLayout modulepagelayout, Context ctx, ArrayList arraylist, int i, ModuleStyle modulestyle)
    {
        super();
        // Set here but replaced by the caller's value at the end of the constructor; the value
        // passed in is not range-checked.
        galleryType = GALLERYTYPE_NORMAL;
        pageLayout = modulepagelayout;
        mData = arraylist;
        context = ctx;
        mInflater = (LayoutInflater)ctx.getSystemService("layout_inflater");
        moduleStyle = modulestyle;
        // A zero or negative column count falls back to the full screen width, which also avoids
        // dividing by zero.
        if(modulestyle.columns > 0)
            imageWidth = modulepagelayout.screenWidth / modulestyle.columns;
        else
            imageWidth = modulepagelayout.screenWidth;
        // Height follows from width by integer arithmetic, truncating. For example, screenWidth
        // 1080 with 2 columns gives width 540. Display type 0 then gives 540*1000/1618 = 333, and
        // type 4 gives 540*9/16 = 303.
        switch(moduleStyle.displayType)
        {
        // Types 0 and 5 share the 1000:1618 ratio.
        case 0:
        case 5:
            imageHeight = imageWidth * 1000 / 1618;
            break;

        case 1:
            imageHeight = imageWidth;
            break;

        case 2:
            imageHeight = (imageWidth * 3) / 4;
            break;

        case 3:
            imageHeight = imageWidth / 2;
            break;

        case 4:
            imageHeight = (imageWidth * 9) / 16;
            break;

        case 6:
            imageHeight = imageWidth / 6;
            break;

        case 7:
            imageHeight = imageWidth / 3;
            break;

        // Any other display type uses the same 3:4 height as type 2.
        default:
            imageHeight = (imageWidth * 3) / 4;
            break;
        }
        galleryType = i;
    }

    /**
     * Caches the image and title views of one inflated item so recycled views skip findViewById.
     * It also keeps a reference to its adapter.
     */
    static class ViewHolder
    {

        final GalleryCItemAdapter adapter;

        ViewHolder(GalleryCItemAdapter galleryadapter)
        {
            super();
            adapter = galleryadapter;
        }

        ImageView image;
        TextView text;
    }
}
