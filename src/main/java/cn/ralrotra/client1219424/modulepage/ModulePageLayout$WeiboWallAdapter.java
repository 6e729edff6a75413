package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1219424.R;
import unnamed.DebugLog;
import unnamed.DensityUtil;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Rows of the micro-blog wall module. The row kind follows moduleStyle.displayType: 1 forum
 * (title, content, date, picture), 2 shop (title, summary, picture), 3 micro-blog post (avatar,
 * name, text, time, counts, picture and repost), other values picture and title.
 */
class ModulePageLayout$WeiboWallAdapter extends android.widget.BaseAdapter
{
    Context context;
    ModuleStyle moduleStyle;
    final ModulePageLayout layout;
    private ArrayList mData;
    private LayoutInflater mInflater;

    ModulePageLayout$WeiboWallAdapter(ModulePageLayout modulepagelayout, Context ctx, ArrayList arraylist, ModuleStyle modulestyle)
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
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        FeedItem item = (FeedItem)mData.get(i);
        int textColor;
        switch(moduleStyle.displayType)
        {
        case 1:
            ModulePageLayout$WeiboWallAdapter$forumViewHolder forum;
            if(view == null)
            {
                view = mInflater.inflate(R.layout.module_wall_forum, null);
                forum = new ModulePageLayout$WeiboWallAdapter$forumViewHolder(this);
                forum.title = (TextView)view.findViewById(R.id.wall_title);
                forum.content = (TextView)view.findViewById(R.id.wall_content);
                forum.date = (TextView)view.findViewById(R.id.wall_date);
                forum.image = (ImageView)view.findViewById(R.id.wall_image);
                view.setTag(forum);
            } else
                forum = (ModulePageLayout$WeiboWallAdapter$forumViewHolder)view.getTag();
            textColor = rowStyle(view, i);
            text(forum.title, item.title, textColor);
            text(forum.content, item.summary, textColor);
            text(forum.date, item.date, textColor);
            image(forum.image, item.imageUrl, 64);
            break;
        case 2:
            ModulePageLayout$WeiboWallAdapter$taobaoViewHolder shop;
            if(view == null)
            {
                view = mInflater.inflate(R.layout.module_wall_taobao, null);
                shop = new ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(this);
                shop.title = (TextView)view.findViewById(R.id.wall_title);
                shop.summary = (TextView)view.findViewById(R.id.wall_content);
                shop.image = (ImageView)view.findViewById(R.id.wall_image);
                view.setTag(shop);
            } else
                shop = (ModulePageLayout$WeiboWallAdapter$taobaoViewHolder)view.getTag();
            textColor = rowStyle(view, i);
            text(shop.title, item.title, textColor);
            text(shop.summary, item.summary, textColor);
            image(shop.image, item.imageUrl, 96);
            break;
        case 3:
            ModulePageLayout$WeiboWallAdapter$weiboViewHolder post;
            if(view == null)
            {
                view = mInflater.inflate(R.layout.module_wall_weibo, null);
                post = new ModulePageLayout$WeiboWallAdapter$weiboViewHolder(this);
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
                post = (ModulePageLayout$WeiboWallAdapter$weiboViewHolder)view.getTag();
            textColor = rowStyle(view, i);
            text(post.Content, item.title, textColor);
            text(post.CreateTime, item.date, textColor);
            FeedItem.QuotedContent c = item.quoted == null ? null : item.quoted.content;
            FeedItem.Reply r = item.quoted == null ? null : item.quoted.reply;
            text(post.Name, c == null ? "" : c.name, textColor);
            text(post.CommentNumber, c == null ? "" : String.valueOf(c.commentCount), textColor);
            text(post.ForwardNumber, c == null ? "" : String.valueOf(c.forwardCount), textColor);
            image(post.Avatar, c == null ? "" : c.picture.id, 48);
            image(post.Picture, c == null ? "" : c.mediaId, 120);
            post.Avatar.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$AvatarClickListener(this, item));
            post.Picture.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$PictureClickListener(this, item));
            post.reTweetlayout.setVisibility(r == null ? View.GONE : View.VISIBLE);
            if(r != null)
            {
                text(post.reTweetName, r.name, textColor);
                text(post.reTweetContent, r.text, textColor);
                image(post.reTweetPicture, r.replyId, 120);
                post.reTweetPicture.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$ReTweetClickListener(this, item));
            }
            break;
        default:
            ModulePageLayout$WeiboWallAdapter$defaultViewHolder plain;
            if(view == null)
            {
                view = mInflater.inflate(R.layout.module_wall_default, null);
                plain = new ModulePageLayout$WeiboWallAdapter$defaultViewHolder(this);
                plain.title = (TextView)view.findViewById(R.id.wall_title);
                plain.image = (ImageView)view.findViewById(R.id.wall_image);
                view.setTag(plain);
            } else
                plain = (ModulePageLayout$WeiboWallAdapter$defaultViewHolder)view.getTag();
            textColor = rowStyle(view, i);
            text(plain.title, item.title, textColor);
            image(plain.image, item.imageUrl, 48);
            break;
        }
        view.setOnTouchListener(new ModulePageLayout$WeiboWallAdapter$TouchListener(this, i));
        view.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$ActionClickListener(this, item));
        return view;
    }

    /** Background of row i for bgStyle (8 and 9 striped); returns the text colour. */
    private int rowStyle(View row, int i)
    {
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
        view.setVisibility(s == null || s.equals("") ? View.GONE : View.VISIBLE);
        view.setText(s == null ? "" : Html.fromHtml(s));
        view.setTextColor(color);
    }

    /** A picture of size dp square; an empty URL hides the view. */
    private void image(ImageView view, String url, int dp)
    {
        view.setVisibility(url == null || url.equals("") ? View.GONE : View.VISIBLE);
        if(url != null && !url.equals(""))
        {
            int px = DensityUtil.dipToPx(context, dp);
            layout.imageDownloader.loadImage(context, DebugLog.buildImageUrl(context, url, px, px), view, layout.graybmp, 0, 0, null, 0);
        }
    }
}
