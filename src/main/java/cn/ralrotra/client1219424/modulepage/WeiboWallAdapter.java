/*
 * Binds a list of FeedItem objects to list rows on a module page, using one of four row layouts
 * chosen by the module style's display type. getView inflates a layout only when no recycled row
 * is supplied. It caches that layout's child views in a holder stored as the view's tag, then
 * fills them through text, image and rowStyle. Those helpers share the owning ModulePageLayout's
 * colour schema, background setter and image downloader. Each bound row gets fresh touch and click
 * listeners that hold its current item and position: the touch listener paints a pressed colour
 * and later restores the striped background, and the click listeners open pictures in
 * ImageViewDialogActivity or run the item's actions.
 */
package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1219424.ContentActivityGroup;
import cn.ralrotra.client1219424.ImageViewDialogActivity;
import cn.ralrotra.client1219424.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DebugLog;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Rows of the micro-blog wall module. The row kind follows moduleStyle.displayType: 1 forum
 * (title, content, date, picture), 2 shop (title, summary, picture), 3 micro-blog post (avatar,
 * name, text, time, counts, picture and repost), other values picture and title.
 */
class WeiboWallAdapter extends android.widget.BaseAdapter
{
    /**
     * Used to build the inflater, convert dp sizes, build image URLs and start activities from the
     * click listeners.
     */
    Context context;
    /**
     * Read on every bind and every touch: displayType picks the row layout and bgStyle the
     * background. Within this class it is set only in the constructor.
     */
    ModuleStyle moduleStyle;
    /**
     * Owning page layout; it supplies setBGColor, the colorSchema row colours, imageDownloader and
     * graybmp for every row.
     */
    final ModulePageLayout layout;
    /**
     * Raw list whose elements getView casts to FeedItem; getItem and getView index it directly, so
     * positions must lie in 0..size-1.
     */
    private ArrayList mData;
    private LayoutInflater mInflater;

    WeiboWallAdapter(ModulePageLayout modulepagelayout, Context ctx, ArrayList arraylist, ModuleStyle modulestyle)
    {
        layout = modulepagelayout;
        context = ctx;
        mData = arraylist;
        moduleStyle = modulestyle;
        mInflater = LayoutInflater.from(ctx);
    }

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
        // The position doubles as the id, so an item's id changes when the list contents shift.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        FeedItem item = (FeedItem)mData.get(i);
        int textColor;
        // A recycled row's tag is cast to this case's holder type. That works only because all
        // rows of one adapter share the same displayType.
        switch(moduleStyle.displayType)
        {
        case 1:
            forumViewHolder forum;
            if(view == null)
            {
                // Inflated with a null root, so it is not attached here; the ListView attaches the
                // returned row itself.
                view = mInflater.inflate(R.layout.module_wall_forum, null);
                forum = new forumViewHolder(this);
                forum.title = (TextView)view.findViewById(R.id.wall_title);
                forum.content = (TextView)view.findViewById(R.id.wall_content);
                forum.date = (TextView)view.findViewById(R.id.wall_date);
                forum.image = (ImageView)view.findViewById(R.id.wall_image);
                view.setTag(forum);
            } else
                forum = (forumViewHolder)view.getTag();
            // Styling runs before the text is set so that the returned colour matches the bgStyle
            // that painted this row.
            textColor = rowStyle(view, i);
            text(forum.title, item.title, textColor);
            text(forum.content, item.summary, textColor);
            text(forum.date, item.date, textColor);
            // Picture sizes differ by row kind: forum 64 dp, shop 96 dp, post and repost pictures
            // 120 dp, avatar and default rows 48 dp.
            image(forum.image, item.imageUrl, 64);
            break;
        case 2:
            taobaoViewHolder shop;
            if(view == null)
            {
                view = mInflater.inflate(R.layout.module_wall_taobao, null);
                shop = new taobaoViewHolder(this);
                shop.title = (TextView)view.findViewById(R.id.wall_title);
                shop.summary = (TextView)view.findViewById(R.id.wall_content);
                shop.image = (ImageView)view.findViewById(R.id.wall_image);
                view.setTag(shop);
            } else
                shop = (taobaoViewHolder)view.getTag();
            textColor = rowStyle(view, i);
            text(shop.title, item.title, textColor);
            text(shop.summary, item.summary, textColor);
            image(shop.image, item.imageUrl, 96);
            break;
        case 3:
            weiboViewHolder post;
            if(view == null)
            {
                view = mInflater.inflate(R.layout.module_wall_weibo, null);
                post = new weiboViewHolder(this);
                post.Avatar = (ImageView)view.findViewById(R.id.wall_avatar);
                post.Name = (TextView)view.findViewById(R.id.wall_name);
                post.Content = (TextView)view.findViewById(R.id.wall_content);
                post.CreateTime = (TextView)view.findViewById(R.id.wall_date);
                post.CommentNumber = (TextView)view.findViewById(R.id.wall_comments);
                post.ForwardNumber = (TextView)view.findViewById(R.id.wall_forwards);
                post.Picture = (ImageView)view.findViewById(R.id.wall_image);
                post.reTweetlayout = (RelativeLayout)view.findViewById(R.id.wall_retweet);
                post.reTweetName = (TextView)view.findViewById(R.id.wall_retweet_name);
                post.reTweetContent = (TextView)view.findViewById(R.id.wall_retweet_content);
                post.reTweetPicture = (ImageView)view.findViewById(R.id.wall_retweet_image);
                view.setTag(post);
            } else
                post = (weiboViewHolder)view.getTag();
            textColor = rowStyle(view, i);
            // The post text comes from item.title. Name, counts, avatar and picture come from
            // item.quoted.content; when that is missing they become "", so text() and image() hide
            // them.
            text(post.Content, item.title, textColor);
            text(post.CreateTime, item.date, textColor);
            FeedItem.QuotedContent c = item.quoted == null ? null : item.quoted.content;
            FeedItem.Reply r = item.quoted == null ? null : item.quoted.reply;
            text(post.Name, c == null ? "" : c.name, textColor);
            text(post.CommentNumber, c == null ? "" : String.valueOf(c.commentCount), textColor);
            text(post.ForwardNumber, c == null ? "" : String.valueOf(c.forwardCount), textColor);
            // Whenever quoted content exists, its picture must be non-null for this read to
            // succeed.
            image(post.Avatar, c == null ? "" : c.picture.id, 48);
            image(post.Picture, c == null ? "" : c.mediaId, 120);
            // New listeners on each bind capture this row's item and replace any left on a
            // recycled view by an earlier item.
            post.Avatar.setOnClickListener(new AvatarClickListener(this, item));
            post.Picture.setOnClickListener(new PictureClickListener(this, item));
            // Visibility is set on every bind, so a recycled row that showed a repost hides it
            // when this item has no reply.
            post.reTweetlayout.setVisibility(r == null ? View.GONE : View.VISIBLE);
            if(r != null)
            {
                text(post.reTweetName, r.name, textColor);
                text(post.reTweetContent, r.text, textColor);
                // The reply's replyId serves as the image source here and again in
                // ReTweetClickListener.
                image(post.reTweetPicture, r.replyId, 120);
                post.reTweetPicture.setOnClickListener(new ReTweetClickListener(this, item));
            }
            break;
        default:
            defaultViewHolder plain;
            if(view == null)
            {
                view = mInflater.inflate(R.layout.module_wall_default, null);
                plain = new defaultViewHolder(this);
                plain.title = (TextView)view.findViewById(R.id.wall_title);
                plain.image = (ImageView)view.findViewById(R.id.wall_image);
                view.setTag(plain);
            } else
                plain = (defaultViewHolder)view.getTag();
            textColor = rowStyle(view, i);
            text(plain.title, item.title, textColor);
            image(plain.image, item.imageUrl, 48);
            break;
        }
        // Both listeners are replaced on every bind; TouchListener keeps the position because it
        // needs the stripe parity when restoring the background.
        view.setOnTouchListener(new TouchListener(this, i));
        view.setOnClickListener(new ActionClickListener(this, item));
        return view;
    }

    /** Background of row i for bgStyle (8 and 9 striped); returns the text colour. */
    private int rowStyle(View row, int i)
    {
        // setBGColor paints the base background and returns the text colour, and bgStyle 8 or 9
        // then overwrites the background by row parity. For example, i=4 with bgStyle 9 gives
        // altEvenRowColor, and i=3 with bgStyle 8 gives oddRowColor.
        int textColor = layout.setBGColor(row, moduleStyle.bgStyle);
        if(moduleStyle.bgStyle == 8)
            row.setBackgroundColor(i % 2 == 0 ? layout.colorSchema.evenRowColor : layout.colorSchema.oddRowColor);
        else if(moduleStyle.bgStyle == 9)
            row.setBackgroundColor(i % 2 == 0 ? layout.colorSchema.altEvenRowColor : layout.colorSchema.altOddRowColor);
        return textColor;
    }

    /** HTML text; an empty one hides the view. */
    private static void text(TextView view, String s, int color)
    {
        // Both null and "" hide the view, but setText still runs so that a recycled row does not
        // keep the previous item's text.
        view.setVisibility(s == null || s.equals("") ? View.GONE : View.VISIBLE);
        // Html.fromHtml parses markup and entities, so "<b>x</b>" shows a bold x and "&amp;" shows
        // "&".
        view.setText(s == null ? "" : Html.fromHtml(s));
        view.setTextColor(color);
    }

    /** A picture of size dp square; an empty URL hides the view. */
    private void image(ImageView view, String url, int dp)
    {
        // For an empty or null URL the view is hidden and no download is started for it.
        view.setVisibility(url == null || url.equals("") ? View.GONE : View.VISIBLE);
        if(url != null && !url.equals(""))
        {
            // The dp size is converted once to pixels and used for both width and height, so the
            // requested image is square at the device density.
            int px = DensityUtil.dipToPx(context, dp);
            // buildImageUrl receives the id or URL plus the pixel width and height; the result is
            // loaded into the view through the layout's imageDownloader together with
            // layout.graybmp.
            layout.imageDownloader.loadImage(context, DebugLog.buildImageUrl(context, url, px, px), view, layout.graybmp, 0, 0, null, 0);
        }
    }

    /**
     * Child views of a forum row, looked up once at inflation and kept in the row's tag so that
     * rebinding skips findViewById.
     */
    static class forumViewHolder
    {

        TextView content;
        TextView date;
        ImageView image;
        final WeiboWallAdapter adapter;
        TextView title;

        forumViewHolder(WeiboWallAdapter weibowalladapter)
        {
            super();
            adapter = weibowalladapter;
        }
    }

    /**
     * Child views of a shop row, cached in the row's tag like the other holders.
     */
    static class taobaoViewHolder
    {

        ImageView image;
        TextView summary;
        final WeiboWallAdapter adapter;
        TextView title;

        taobaoViewHolder(WeiboWallAdapter weibowalladapter)
        {
            super();
            adapter = weibowalladapter;
        }
    }

    /**
     * Child views of a post row, including the repost block whose visibility is toggled on each
     * bind.
     */
    static class weiboViewHolder
    {

        ImageView Avatar;
        TextView CommentNumber;
        TextView Content;
        TextView CreateTime;
        TextView ForwardNumber;
        TextView Name;
        ImageView Picture;
        TextView reTweetContent;
        TextView reTweetName;
        ImageView reTweetPicture;
        RelativeLayout reTweetlayout;
        final WeiboWallAdapter adapter;

        weiboViewHolder(WeiboWallAdapter weibowalladapter)
        {
            super();
            adapter = weibowalladapter;
        }
    }

    /**
     * Child views of a default row: one title and one picture.
     */
    static class defaultViewHolder
    {

        final WeiboWallAdapter adapter;
        ImageView image;
        TextView title;

        defaultViewHolder(WeiboWallAdapter weibowalladapter)
        {
            super();
            adapter = weibowalladapter;
        }
    }

    /**
     * Opens the avatar picture. It reads item.quoted.content.picture.id when clicked, the same
     * path getView used to decide whether the avatar is shown.
     */
    static class AvatarClickListener
        implements android.view.View.OnClickListener
    {

        final WeiboWallAdapter adapter;
        final FeedItem item;

        AvatarClickListener(WeiboWallAdapter weibowalladapter, FeedItem feeditem)
        {
            super();
            adapter = weibowalladapter;
            item = feeditem;
        }

        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
            // The picture id is handed to the dialog activity under the "SourceID" extra key; the
            // other two picture listeners use the same key.
            intent.putExtra("SourceID", item.quoted.content.picture.id);
            adapter.context.startActivity(intent);
        }
    }

    /**
     * Opens the main post picture from item.quoted.content.mediaId.
     */
    static class PictureClickListener
        implements android.view.View.OnClickListener
    {

        final WeiboWallAdapter adapter;
        final FeedItem item;

        PictureClickListener(WeiboWallAdapter weibowalladapter, FeedItem feeditem)
        {
            super();
            adapter = weibowalladapter;
            item = feeditem;
        }

        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
            intent.putExtra("SourceID", item.quoted.content.mediaId);
            adapter.context.startActivity(intent);
        }
    }

    /**
     * Opens the repost picture. getView attaches it only when the item has a reply.
     */
    static class ReTweetClickListener
        implements android.view.View.OnClickListener
    {

        final WeiboWallAdapter adapter;
        final FeedItem item;

        ReTweetClickListener(WeiboWallAdapter weibowalladapter, FeedItem feeditem)
        {
            super();
            adapter = weibowalladapter;
            item = feeditem;
        }

        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
            intent.putExtra("SourceID", item.quoted.reply.replyId);
            adapter.context.startActivity(intent);
        }
    }

    /**
     * Gives press feedback on a row; it needs the row position to restore the correct stripe
     * colour.
     */
    static class TouchListener
        implements android.view.View.OnTouchListener
    {

        final WeiboWallAdapter adapter;
        final int position;

        TouchListener(WeiboWallAdapter weibowalladapter, int i)
        {
            super();
            adapter = weibowalladapter;
            position = i;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionevent)
        {
            // ACTION_DOWN highlights the row and ACTION_MOVE keeps the highlight. Any other action,
            // such as up or cancel, restores the row.
            if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            {
                view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
            } else
            if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
            {
                // Press ended: restore the row background for the current style
                if(adapter.moduleStyle.bgStyle != 0)
                    view.setBackgroundColor(view.getResources().getColor(R.color.row_bg));
                // The restore follows the order used by rowStyle: base background from setBGColor,
                // then the stripe for 8 or 9. For example, position 3 with bgStyle 8 ends on
                // oddRowColor.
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
            // Returning false leaves the event unconsumed, so the row's click listener still
            // receives the click.
            return false;
        }
    }

    /**
     * Runs the item's actions when the row is tapped.
     */
    static class ActionClickListener
        implements android.view.View.OnClickListener
    {

        final WeiboWallAdapter adapter;
        final FeedItem item;

        ActionClickListener(WeiboWallAdapter weibowalladapter, FeedItem feeditem)
        {
            super();
            adapter = weibowalladapter;
            item = feeditem;
        }

        @Override
        public void onClick(View view)
        {
            // A null or empty action list makes the click do nothing.
            if(item.actions != null && item.actions.size() > 0)
            {
                // Prefer the first selected action, else the first one
                ActionItem action = (ActionItem)item.actions.get(0);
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
                // With more than one action, the whole item is passed as "mitem" to
                // ContentActivityGroup. The chosen action is therefore used only on the
                // single-action path: three actions with the second marked isDefault still open
                // ContentActivityGroup.
                if(item.actions.size() > 1)
                {
                    Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
                    intent.putExtra("mitem", item);
                    adapter.context.startActivity(intent);
                    return;
                }
                // With exactly one action, the loop has left action as that element, and
                // ActionLauncher starts it directly.
                if(item.actions.size() == 1 && action != null)
                    ActionLauncher.startAction(adapter.context, action);
            }
        }
    }
}
