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

import unnamed.DebugLog;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Adapter for text-and-image rows, one FeedItem per row. Colours and layout come from moduleStyle
 * and the outer layout's colour schema.
 */
class ModulePageLayout$TxtImageCItemAdapter extends BaseAdapter
{

    Context context;
    private ArrayList mData;
    private LayoutInflater mInflater;
    final ModulePageLayout layout;
    ModuleStyle moduleStyle;
    private int imageWidth;

    ModulePageLayout$TxtImageCItemAdapter(ModulePageLayout modulepagelayout1, Context context1, ArrayList arraylist, ModuleStyle modulestyle)
    {
        super();
        layout = modulepagelayout1;
        mData = arraylist;
        context = context1;
        mInflater = (LayoutInflater)context1.getSystemService("layout_inflater");
        moduleStyle = modulestyle;
        // Image sizes 1, 2 and 3 give a width of 32, 48 and 64 dp, passed to the image URL. Any
        // other size leaves imageWidth at 0.
        switch(modulestyle.imageSize)
        {
        case 2:
            imageWidth = DensityUtil.dipToPx(context, 48F);
            break;

        case 1:
            imageWidth = DensityUtil.dipToPx(context, 32F);
            break;

        case 3:
            imageWidth = DensityUtil.dipToPx(context, 64F);
            break;

        default:
            break;
        }
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public Object getItem(int i)
    {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The item id is simply the position.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ModulePageLayout$TxtImageCItemAdapter$ViewHolder txtimagecitemviewholder;
        FeedItem feeditem = (FeedItem)mData.get(i);
        // Only a row without a tag is inflated and styled. Background, text colour and divider are
        // set here once; the stripe of styles 8 and 9 follows the position on every bind below.
        if(view == null || view.getTag() == null)
        {
            View view1 = mInflater.inflate(0x7f03001f, null);
            txtimagecitemviewholder = new ModulePageLayout$TxtImageCItemAdapter$ViewHolder(this);
            txtimagecitemviewholder.title = (TextView)view1.findViewById(0x7f09009a);
            txtimagecitemviewholder.imgview = (ImageView)view1.findViewById(0x7f0900a4);
            txtimagecitemviewholder.adddate = (TextView)view1.findViewById(0x7f0900a8);
            txtimagecitemviewholder.summary = (TextView)view1.findViewById(0x7f0900a7);
            // setBGColor returns the text colour that goes with the background. That colour is
            // applied to the title, summary and date below.
            int textColor = layout.setBGColor(view1, moduleStyle.bgStyle);
            txtimagecitemviewholder.title.setTextColor(textColor);
            txtimagecitemviewholder.summary.setTextColor(textColor);
            txtimagecitemviewholder.adddate.setTextColor(textColor);
            // A lineStyle of 0 leaves the divider as inflated. Style 1 uses lineColor, and any
            // other non-zero value uses altLineColor.
            if(moduleStyle.lineStyle != 0)
            {
                txtimagecitemviewholder.view = view1.findViewById(0x7f09009d);
                txtimagecitemviewholder.view.setVisibility(0);
                if(moduleStyle.lineStyle == 1)
                    txtimagecitemviewholder.view.setBackgroundColor(layout.colorSchema.lineColor);
                else
                    txtimagecitemviewholder.view.setBackgroundColor(layout.colorSchema.altLineColor);
            }
            view1.setTag(txtimagecitemviewholder);
            view = view1;
        } else
        {
            txtimagecitemviewholder = (ModulePageLayout$TxtImageCItemAdapter$ViewHolder)view.getTag();
        }
        // Styles 8 and 9 alternate the background of even and odd rows
        if(moduleStyle.bgStyle > 7)
            if(moduleStyle.bgStyle == 8)
            {
                if(i % 2 == 0)
                    view.setBackgroundColor(layout.colorSchema.evenRowColor);
                else
                    view.setBackgroundColor(layout.colorSchema.oddRowColor);
            } else
            if(moduleStyle.bgStyle == 9)
                if(i % 2 == 0)
                    view.setBackgroundColor(layout.colorSchema.altEvenRowColor);
                else
                    view.setBackgroundColor(layout.colorSchema.altOddRowColor);
        // 8 is View.GONE and 0 is View.VISIBLE. This view is hidden on every bind, for new and
        // recycled rows alike.
        view.findViewById(0x7f0900a9).setVisibility(8);
        // imageUrl must be non-null here, and an empty URL hides the image. Image sizes 1 to 3 set
        // a square of 32, 48 or 64 dp. Other sizes keep the inflated layout params.
        if(!feeditem.imageUrl.equals(""))
        {
            txtimagecitemviewholder.imgview.setVisibility(0);
            switch(moduleStyle.imageSize)
            {
            case 2:
                txtimagecitemviewholder.imgview.getLayoutParams().width = DensityUtil.dipToPx(context, 48F);
                txtimagecitemviewholder.imgview.getLayoutParams().height = DensityUtil.dipToPx(context, 48F);
                break;

            case 1:
                txtimagecitemviewholder.imgview.getLayoutParams().width = DensityUtil.dipToPx(context, 32F);
                txtimagecitemviewholder.imgview.getLayoutParams().height = DensityUtil.dipToPx(context, 32F);
                break;

            case 3:
                txtimagecitemviewholder.imgview.getLayoutParams().width = DensityUtil.dipToPx(context, 64F);
                txtimagecitemviewholder.imgview.getLayoutParams().height = DensityUtil.dipToPx(context, 64F);
                break;

            default:
                break;
            }
            layout.imageDownloader.loadImage(context, DebugLog.imageUrl(context, feeditem.imageUrl, imageWidth), txtimagecitemviewholder.imgview, layout.graybmp, 0, 0, null, 0);
        } else
        {
            txtimagecitemviewholder.imgview.setVisibility(8);
        }
        txtimagecitemviewholder.title.setVisibility(0);
        txtimagecitemviewholder.title.setText(Html.fromHtml(feeditem.title));
        if(feeditem.summary != null && !feeditem.summary.equals(""))
        {
            // With a summary the title has no minimum, as inflated.
            txtimagecitemviewholder.title.setMinLines(0);
            txtimagecitemviewholder.summary.setText(Html.fromHtml(feeditem.summary));
            txtimagecitemviewholder.summary.setVisibility(0);
        } else
        {
            // Without a summary the title gets a minimum of two lines.
            txtimagecitemviewholder.title.setMinLines(2);
            txtimagecitemviewholder.summary.setVisibility(8);
        }
        if(feeditem.date != null && !feeditem.date.equals(""))
        {
            txtimagecitemviewholder.adddate.setText(Html.fromHtml(feeditem.date));
            txtimagecitemviewholder.adddate.setVisibility(0);
        } else
        {
            txtimagecitemviewholder.adddate.setVisibility(8);
        }
        // The listeners are replaced on every bind, so a recycled row uses its current position
        // and item.
        view.setClickable(true);
        view.setOnTouchListener(new ModulePageLayout$TxtImageCItemAdapter$TouchListener(this, i));
        view.setOnClickListener(new ModulePageLayout$TxtImageCItemAdapter$ClickListener(this, feeditem));
        return view;
    }
}
