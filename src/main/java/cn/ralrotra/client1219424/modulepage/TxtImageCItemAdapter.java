/*
 * Binds a list of FeedItem rows, each with an optional image and an HTML title, summary and date,
 * styled by a ModuleStyle and by colours and helpers of the owning ModulePageLayout. The
 * constructor fixes the image width used to build image URLs. getView inflates a row or reuses one
 * through its ViewHolder tag, then rebinds it and attaches a fresh TouchListener and ClickListener
 * carrying that row's position and item. TouchListener shows a pressed colour and restores the
 * style background, including the even/odd stripe, when the press ends. ClickListener launches the
 * item's single action, or opens ContentActivityGroup with the whole item when there are several.
 */
package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DebugLog;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

class TxtImageCItemAdapter extends BaseAdapter
{

    Context context;
    /**
     * Holds the rows; getView casts each entry to FeedItem.
     */
    private ArrayList mData;
    private LayoutInflater mInflater;
    /**
     * Owning page layout, read for setBGColor, colorSchema, imageDownloader and graybmp, and
     * shared by every row and listener.
     */
    final ModulePageLayout layout;
    /**
     * imageSize picks the image size, bgStyle the row background (8 and 9 stripe rows), and
     * lineStyle the divider colour, with 0 leaving the divider as inflated.
     */
    ModuleStyle moduleStyle;
    /**
     * Width in pixels used only to build the image URL: imageSize 1, 2 and 3 give 32, 48 and 64
     * dp, and any other value leaves it 0.
     */
    private int imageWidth;

    TxtImageCItemAdapter(ModulePageLayout modulepagelayout1, Context context1, ArrayList arraylist, ModuleStyle modulestyle)
    {
        super();
        layout = modulepagelayout1;
        mData = arraylist;
        context = context1;
        mInflater = (LayoutInflater)context1.getSystemService("layout_inflater");
        moduleStyle = modulestyle;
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
        // The position doubles as the id, so ids shift whenever mData changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        ViewHolder txtimagecitemviewholder;
        // imageUrl must be non-null because it is compared with equals below, while summary and
        // date are null-checked.
        FeedItem feeditem = (FeedItem)mData.get(i);
        // Only a row without a tag is inflated and styled. Background, text colour and divider are
        // set here once; the stripe of styles 8 and 9 follows the position on every bind below.
        if(view == null || view.getTag() == null)
        {
            View view1 = mInflater.inflate(R.layout.txt_image_item, null);
            txtimagecitemviewholder = new ViewHolder(this);
            txtimagecitemviewholder.title = (TextView)view1.findViewById(R.id.ItemText);
            txtimagecitemviewholder.imgview = (ImageView)view1.findViewById(R.id.ItemImage);
            txtimagecitemviewholder.adddate = (TextView)view1.findViewById(R.id.file_list_dt);
            txtimagecitemviewholder.summary = (TextView)view1.findViewById(R.id.ItemComment);
            int textColor = layout.setBGColor(view1, moduleStyle.bgStyle);
            txtimagecitemviewholder.title.setTextColor(textColor);
            txtimagecitemviewholder.summary.setTextColor(textColor);
            txtimagecitemviewholder.adddate.setTextColor(textColor);
            if(moduleStyle.lineStyle != 0)
            {
                // This is the only place the divider field is set, so it stays null in holders
                // built while lineStyle is 0. lineStyle 1 takes lineColor and any other non-zero
                // value takes altLineColor.
                txtimagecitemviewholder.view = view1.findViewById(R.id.item_divider);
                txtimagecitemviewholder.view.setVisibility(View.VISIBLE);
                if(moduleStyle.lineStyle == 1)
                    txtimagecitemviewholder.view.setBackgroundColor(layout.colorSchema.lineColor);
                else
                    txtimagecitemviewholder.view.setBackgroundColor(layout.colorSchema.altLineColor);
            }
            // The tag marks the row as built, so later binds of this recycled view skip inflation
            // and styling.
            view1.setTag(txtimagecitemviewholder);
            view = view1;
        } else
        {
            txtimagecitemviewholder = (ViewHolder)view.getTag();
        }
        // Styles 8 and 9 alternate the background of even and odd rows
        if(moduleStyle.bgStyle > 7)
            if(moduleStyle.bgStyle == 8)
            {
                // Example: position 5 gives 5 % 2 = 1, so under bgStyle 8 that row gets
                // oddRowColor.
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
        // The icon group is hidden on every bind, not only when the row is inflated.
        view.findViewById(R.id.file_list_file_icon_group).setVisibility(View.GONE);
        if(!feeditem.imageUrl.equals(""))
        {
            txtimagecitemviewholder.imgview.setVisibility(View.VISIBLE);
            // Sizes the ImageView as a square with the same dp value that set imageWidth; an
            // unknown imageSize keeps the inflated size.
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
            // The URL is built from imageUrl and the constructor's imageWidth, for example 64 dp
            // for imageSize 3. It is passed with the ImageView and layout.graybmp to the shared
            // downloader.
            layout.imageDownloader.loadImage(context, DebugLog.imageUrl(context, feeditem.imageUrl, imageWidth), txtimagecitemviewholder.imgview, layout.graybmp, 0, 0, null, 0);
        } else
        {
            // Hiding matters on recycled rows, which may still hold the previous item's image.
            txtimagecitemviewholder.imgview.setVisibility(View.GONE);
        }
        txtimagecitemviewholder.title.setVisibility(View.VISIBLE);
        txtimagecitemviewholder.title.setText(Html.fromHtml(feeditem.title));
        if(feeditem.summary != null && !feeditem.summary.equals(""))
        {
            // With a summary the title has no minimum, as inflated.
            txtimagecitemviewholder.title.setMinLines(0);
            txtimagecitemviewholder.summary.setText(Html.fromHtml(feeditem.summary));
            txtimagecitemviewholder.summary.setVisibility(View.VISIBLE);
        } else
        {
            // Without a summary the title is held to at least two lines; setMinLines(0) above
            // undoes this when a recycled row later gets a summary.
            txtimagecitemviewholder.title.setMinLines(2);
            txtimagecitemviewholder.summary.setVisibility(View.GONE);
        }
        if(feeditem.date != null && !feeditem.date.equals(""))
        {
            txtimagecitemviewholder.adddate.setText(Html.fromHtml(feeditem.date));
            txtimagecitemviewholder.adddate.setVisibility(View.VISIBLE);
        } else
        {
            // Hiding the date stops a recycled row from showing the previous item's date.
            txtimagecitemviewholder.adddate.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled row reports its current position and
        // item rather than those of the row it used to show.
        view.setClickable(true);
        view.setOnTouchListener(new TouchListener(this, i));
        view.setOnClickListener(new ClickListener(this, feeditem));
        return view;
    }

    static class ViewHolder
    {

        TextView adddate;
        ImageView imgview;
        final TxtImageCItemAdapter adapter;
        TextView summary;
        TextView title;
        View view;

        ViewHolder(TxtImageCItemAdapter txtimagecitemadapter)
        {
            super();
            adapter = txtimagecitemadapter;
        }
    }

    static class TouchListener
        implements android.view.View.OnTouchListener
    {

        /**
         * Position of the row at bind time, needed to restore the right stripe colour after a
         * press.
         */
        final TxtImageCItemAdapter adapter;
        final int position;

        TouchListener(TxtImageCItemAdapter txtimagecitemadapter, int i)
        {
            super();
            adapter = txtimagecitemadapter;
            position = i;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionevent)
        {
            // ACTION_DOWN highlights the row and ACTION_MOVE keeps the highlight. Any other action,
            // such as up or cancel, restores the row.
            if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            {
                // The pressed colour replaces whatever background the style set; it stays in place
                // until a non-move event arrives.
                view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
            } else
            if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
            {
                // Press ended: restore the row background for the current style
                if(adapter.moduleStyle.bgStyle != 0)
                    view.setBackgroundColor(view.getResources().getColor(R.color.row_bg));
                // setBGColor runs for every style, and the stripe below then overrides it for
                // styles 8 and 9, matching getView.
                adapter.layout.setBGColor(view, adapter.moduleStyle.bgStyle);
                if(adapter.moduleStyle.bgStyle > 7)
                    if(adapter.moduleStyle.bgStyle == 8)
                    {
                        if(position % 2 == 0)
                            view.setBackgroundColor(adapter.layout.colorSchema.evenRowColor);
                        else
                            view.setBackgroundColor(adapter.layout.colorSchema.oddRowColor);
                    } else
                    if(adapter.moduleStyle.bgStyle == 9)
                        if(position % 2 == 0)
                            view.setBackgroundColor(adapter.layout.colorSchema.altEvenRowColor);
                        else
                            view.setBackgroundColor(adapter.layout.colorSchema.altOddRowColor);
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs and ClickListener fires.
            return false;
        }
    }

    static class ClickListener
        implements android.view.View.OnClickListener
    {

        final TxtImageCItemAdapter adapter;
        /**
         * Item captured at bind time; the click works on this object even if mData changes later.
         */
        final FeedItem item;

        ClickListener(TxtImageCItemAdapter txtimagecitemadapter, FeedItem feeditem)
        {
            super();
            adapter = txtimagecitemadapter;
            item = feeditem;
        }

        @Override
        public void onClick(View view)
        {
            // A null or empty actions list makes the click do nothing.
            if(item.actions != null && item.actions.size() > 0)
            {
                // Prefer the first selected action, else the first one
                ActionItem action = (ActionItem)item.actions.get(0);
                // Example: for actions [a, b with isDefault, c] the scan stops at i = 1 with b.
                // With no isDefault entry, action stays at index 0.
                int i = 0;
                do
                {
                    if(i >= item.actions.size())
                        break;
                    if(((ActionItem)item.actions.get(i)).isDefault)
                    {
                        action = (ActionItem)item.actions.get(i);
                        break;
                    }
                    i++;
                } while(true);
                // With two or more actions the chosen action is not used. ContentActivityGroup is
                // started with the full item under "mitem", and putExtra only accepts it because
                // FeedItem is Serializable or Parcelable.
                if(item.actions.size() > 1)
                {
                    Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
                    intent.putExtra("mitem", item);
                    adapter.context.startActivity(intent);
                    return;
                }
                // Reached only when there is exactly one action; the null check covers a null
                // entry at index 0.
                if(item.actions.size() == 1 && action != null)
                    ActionLauncher.startAction(adapter.context, action);
            }
        }
    }
}
