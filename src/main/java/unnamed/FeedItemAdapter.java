/*
 * Binds a list of CommentFeedItem entries to list rows, reusing each row through a
 * FeedItemViewHolder kept as the view's tag. A row shows avatar, name, text and time, then either
 * the item's own picture or, when it has none, an embedded source item with its own name, text,
 * picture and repost and reply counts. Images load through the owning PersonDetailPageActivity's
 * imageDownload, with its graybmp as the placeholder, so the activity must have both ready before
 * rows are drawn. Tapping a picture opens it through ImageClickListener or InfoImageClickListener,
 * and tapping the row goes to FeedItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.PersonDetailPageActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class FeedItemAdapter extends BaseAdapter
{
	/**
	 * Package-private so that the click listeners in this package can start activities from it.
	 */
	Context context;
	/**
	 * Untyped list: getView casts each element to CommentFeedItem, so an element of any other type
	 * throws ClassCastException. The list is stored by reference, so getCount sees later changes
	 * to it.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
  private PersonDetailPageActivity activity;
	/**
	 * paramContext must supply the layout inflater service. The activity supplies the image
	 * loader, the placeholder bitmap and the label strings used for the counts.
	 */
	FeedItemAdapter(PersonDetailPageActivity activity,Context paramContext, ArrayList paramArrayList)
	{
        this.activity=activity;
        this.items = paramArrayList;
        this.context = paramContext;
        this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  /**
   * The position is used as the id, so an id belongs to a slot in the list, not to an item, and
   * can change when items are inserted or removed.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Works out the item first: a null entry returns paramView as it is, with nothing bound.
   * Otherwise it reuses paramView's holder or inflates a new row, then sets every view's
   * visibility and content from the item.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CommentFeedItem localFeedItem = (CommentFeedItem)this.items.get(paramInt);
    View localView = paramView;
    FeedItemViewHolder holder;
      if (localFeedItem == null)
          localView=paramView;
      else {
        // A view is reused only when its tag is a FeedItemViewHolder. Any other view is replaced
        // by a freshly inflated row whose child views are looked up once and cached in a new
        // holder.
        if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof FeedItemViewHolder)))
        {
          holder = (FeedItemViewHolder)paramView.getTag();
          localView = paramView;
        }
        else
        {
          holder = new FeedItemViewHolder(this,(byte)0);
          localView = this.inflater.inflate(R.layout.feed_row, null);
          holder.avatarImage =((ImageView)localView.findViewById(R.id.feed_avatar));
          holder.nameText =((TextView)localView.findViewById(R.id.item_name));
          holder.contentText =((TextView)localView.findViewById(R.id.feed_content));
          holder.pictureImage =((ImageView)localView.findViewById(R.id.feed_picture));
          holder.sourceLayout =((RelativeLayout)localView.findViewById(R.id.feed_source_layout));
          holder.sourceNameText =((TextView)localView.findViewById(R.id.feed_source_name));
          holder.sourceContentText =((TextView)localView.findViewById(R.id.feed_source_content));
          holder.sourcePictureImage =((ImageView)localView.findViewById(R.id.feed_source_picture));
          holder.timeText =((TextView)localView.findViewById(R.id.feed_time));
          holder.repostCountText =((TextView)localView.findViewById(R.id.repost_count));
          holder.replyCountText =((TextView)localView.findViewById(R.id.comment_count));
          localView.setTag(holder);
        }
        // Each field is compared with equals(""), so a null string throws NullPointerException
        // while an empty one hides its view. Both branches set visibility because a recycled row
        // still carries the previous item's state.
        if (!localFeedItem.avatarUrl.equals("")) {
          holder.avatarImage.setVisibility(View.VISIBLE);
          // The avatar is requested as a square of 32 dp converted to pixels for this device.
          int size = DensityUtil.dipToPx(this.context, 32.0F);
          this.activity.imageDownload.loadImage(this.context,
                      DebugLog.buildImageUrl(this.context, localFeedItem.avatarUrl, size, size),
                      holder.avatarImage, this.activity.graybmp, 0, 0, null, 0);
        }
        else {
            holder.avatarImage.setVisibility(View.GONE);
        }

        if (!localFeedItem.name.equals("")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(localFeedItem.name);
        }
        else {
            holder.nameText.setVisibility(View.GONE);
        }

        if (!localFeedItem.content.equals("")) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(localFeedItem.content);
        }
        else {
            holder.contentText.setVisibility(View.GONE);
        }

        // The item's own picture takes priority: when pictureUrl is set, the source block is
        // hidden even if a source item is present.
        if (!localFeedItem.pictureUrl.equals("")) {
            holder.pictureImage.setVisibility(View.VISIBLE);
            holder.sourceLayout.setVisibility(View.GONE);
            // paramInt is reused to hold the pixel size, since the position is no longer needed
            // after the item has been read.
            paramInt = DensityUtil.dipToPx(this.context, 150.0F);
            this.activity.imageDownload.loadImage(this.context,
                        DebugLog.buildImageUrl(this.context, localFeedItem.pictureUrl, paramInt, paramInt),
                        holder.pictureImage, this.activity.graybmp, 0, 0, null, 0);
          // A new listener is made on every bind so that a tap opens the current item's picture,
          // not the one a recycled row showed before.
          holder.pictureImage.setOnClickListener(new ImageClickListener(this, localFeedItem));
        }
        else {
            if (localFeedItem.source == null) {
                holder.sourceLayout.setVisibility(View.GONE);
                holder.pictureImage.setVisibility(View.GONE);
            }
            else {
                holder.sourceLayout.setVisibility(View.VISIBLE);
                holder.pictureImage.setVisibility(View.GONE);
              if (localFeedItem.source != null)
              {
                FeedItemDetail source = localFeedItem.source;
                if (!source.name.equals(""))
                {
                  holder.sourceNameText.setVisibility(View.VISIBLE);
                  holder.sourceNameText.setText(source.name);
                }
                else
                {
                  holder.sourceNameText.setVisibility(View.GONE);
                }

                if (!source.content.equals(""))
                {
                  holder.sourceContentText.setVisibility(View.VISIBLE);
                  holder.sourceContentText.setText(source.content);
                }
                else
                {
                  holder.sourceContentText.setVisibility(View.GONE);
                }

                if (!source.pictureUrl.equals(""))
                {
                  holder.sourcePictureImage.setVisibility(View.VISIBLE);
                  paramInt = DensityUtil.dipToPx(this.context, 150.0F);
                  this.activity.imageDownload.loadImage(this.context,
                              DebugLog.buildImageUrl(this.context, source.pictureUrl, paramInt, paramInt),
                              holder.sourcePictureImage, this.activity.graybmp, 0, 0, null, 0);

                  holder.sourcePictureImage.setOnClickListener(new InfoImageClickListener(this, source));
                }
                else
                {
                  holder.sourcePictureImage.setVisibility(View.GONE);
                }

                // The label string and the count are joined as text; a repost count of 5 shows the
                // label followed directly by 5. These counts are set only on the source branch.
                holder.repostCountText.setText(this.activity.getString(R.string.label_repost_count) + source.repostCount);
                holder.replyCountText.setText(this.activity.getString(R.string.label_comment_count) + source.replyCount);
              }
            }
        }

        if (!localFeedItem.time.equals(""))
        {
          holder.timeText.setVisibility(View.VISIBLE);
          holder.timeText.setText(localFeedItem.time);
        }
        else
        {
          holder.timeText.setVisibility(View.GONE);
        }
        // The touch, background, clickability and click listener are applied on every bind, for
        // reused rows as well as new ones, so each row ends up with the same handling.
        localView.setOnTouchListener(new FeedItemTouchListener(this));
        localView.setBackgroundColor(localView.getResources().getColor(
                    R.color.list_row_bg));
        localView.setClickable(true);
        localView.setOnClickListener(new FeedItemClickListener(this, localFeedItem));
      }
    return localView;
  }
}
