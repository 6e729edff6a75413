/*
 * Renders the rows of the full list activity from the activity's item list, in one of two layouts.
 * Items whose content type is 2 get a message layout: name, source, time, counts, an avatar, and
 * either their own picture or a repost block. Those rows are recycled through a tag holder. All
 * other items get a newly inflated normal layout with an avatar, a grid thumbnail, summary lines
 * and an action button. Images load through the activity's downloader with gray placeholder
 * bitmaps. Clicks go to small listener classes that keep a reference back to this adapter and its
 * activity.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.component.MyGridImageView;

import java.util.ArrayList;

public final class FullListAdapter extends BaseAdapter {
    /**
     * Rows that are shown. The list is read from the activity at construction, and PageUpdateTask
     * replaces it before calling notifyDataSetChanged when a later page arrives.
     */
    ArrayList<ContentItem> items;
    /**
     * getView casts this to CListFullActivity to read the busy flag, so it has to be that
     * activity.
     */
    Context context;
    final CListFullActivity activity;
    private LayoutInflater inflater;


    /**
     * Reads the activity's item list once here and gets the layout inflater from the given
     * context.
     */
    FullListAdapter(CListFullActivity cListFullActivity,
            Context context2) {
        super();
        activity = cListFullActivity;
        items = CListFullActivity.getItems(cListFullActivity);
        context = context2;
        inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The position doubles as the id, so ids shift when an item is removed.
     */
    public final long getItemId(int i) {
        return i;
    }

    /**
     * Each call picks the layout from the item and binds it, then wires the footer or category
     * click. The position i only matters for touch tracking and for the alternating background.
     */
    public final View getView(final int i, View view, ViewGroup viewgroup) {
        final ContentItem _item = items.get(i);
        boolean messageViewBound = false;
        // A null item returns the recycled view unchanged, and Android passes null when there is
        // no view to recycle.
        if (_item == null) {
            return view;
        }
        View view1 = view;
        // A nonzero content type other than 2 matches no case. It leaves messageViewBound false
        // and falls through to the normal layout below.
        if (_item.content != null && _item.content.type != 0) {
            switch (_item.content.type) {
                case 2:
                    // message layout with an optional repost block
                    FullItemHolder msgHolder = null;
                    // Reuses the recycled row only when its tag is a FullItemHolder. Otherwise it
                    // inflates list_message_item and caches the child views in a new holder, so
                    // later binds skip findViewById.
                    if (view != null && view.getTag() != null && view.getTag() instanceof FullItemHolder) {
                        msgHolder = (FullItemHolder) view.getTag();
                    } else {
                        msgHolder = new FullItemHolder(this, (byte) 0);
                        View view2 = inflater.inflate(R.layout.list_message_item, null);
                        msgHolder.avatar = (ImageView) view2.findViewById(R.id.msg_avatar);
                        msgHolder.picture = (ImageView) view2.findViewById(R.id.msg_picture);
                        msgHolder.nameText = (TextView) view2.findViewById(R.id.msg_name);
                        msgHolder.sourceText = (TextView) view2.findViewById(R.id.feed_time);
                        msgHolder.timeText = (TextView) view2.findViewById(R.id.feed_content);
                        msgHolder.commentCountText = (TextView) view2.findViewById(R.id.repost_count);
                        msgHolder.repostCountText = (TextView) view2.findViewById(R.id.comment_count);
                        msgHolder.repostLayout = (RelativeLayout) view2.findViewById(R.id.repost_layout);
                        msgHolder.repostNameText = (TextView) view2.findViewById(R.id.repost_name);
                        msgHolder.repostContentText = (TextView) view2.findViewById(R.id.repost_content);
                        msgHolder.repostPicture = (ImageView) view2.findViewById(R.id.repost_picture);
                        view2.setTag(msgHolder);
                        view = view2;
                    }
                    view1 = view;
                    // Each text field is shown as rendered HTML only when it is non-empty, and
                    // hidden otherwise so the row collapses. equals is called on the field itself,
                    // so name, source and time must not be null.
                    if (!_item.content.body.name.equals("")) {
                        msgHolder.nameText.setVisibility(View.VISIBLE);
                        msgHolder.nameText.setText(Html.fromHtml(_item.content.body.name));
                    } else {
                        msgHolder.nameText.setVisibility(View.GONE);
                    }
                    view1 = view;
                    if (!_item.content.body.source.equals("")) {
                        msgHolder.sourceText.setVisibility(View.VISIBLE);
                        msgHolder.sourceText.setText(Html.fromHtml(_item.content.body.source));
                    } else {
                        msgHolder.sourceText.setVisibility(View.GONE);
                    }
                    view1 = view;
                    if (!_item.content.body.time.equals("")) {
                        msgHolder.timeText.setVisibility(View.VISIBLE);
                        msgHolder.timeText.setText(Html.fromHtml(_item.content.body.time));
                        view1 = view;
                    } else {
                        msgHolder.timeText.setVisibility(View.GONE);
                    }
                    // The counts are appended to localized labels as plain text, with no HTML
                    // parsing.
                    msgHolder.commentCountText.setText(activity.getString(R.string.label_comment_count) + _item.content.body.commentCount);
                    msgHolder.repostCountText.setText(activity.getString(R.string.label_repost_count) + _item.content.body.repostCount);
                    if (!_item.content.body.avatarUrl.equals("")) {
                        msgHolder.avatar.setVisibility(View.VISIBLE);
                        // The avatar is requested square: 32 dip converted to pixels is used for
                        // both sides, with the small gray bitmap as the placeholder.
                        int avatarSize = DensityUtil.dipToPx(context, 32.0F);
                        activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, _item.content.body.avatarUrl, avatarSize, avatarSize), msgHolder.avatar, activity.graybmp32, 0, 0, null, 0);
                        view1 = view;
                    } else {
                        msgHolder.avatar.setVisibility(View.GONE);
                        view1 = view;
                    }
                    // A repost hides the item's own picture and shows the repost block, with the
                    // name written as @name: ahead of the text. Without a repost, the item's own
                    // picture can show instead, so at most one large image appears in the row.
                    if (_item.content.body.repost != null) {
                        msgHolder.repostLayout.setVisibility(View.VISIBLE);
                        msgHolder.picture.setVisibility(View.GONE);
                        msgHolder.repostNameText.setText("@" + _item.content.body.repost.name + ":");
                        msgHolder.repostContentText.setText(_item.content.body.repost.text);
                        if (!_item.content.body.repost.imageUrl.equals("")) {
                            msgHolder.repostPicture.setVisibility(View.VISIBLE);
                            // Large images pass a width computed from 150 dip and a height
                            // argument of 0 to buildImageUrl.
                            int repostSize = DensityUtil.dipToPx(context, 150.0F);
                            activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, _item.content.body.repost.imageUrl, repostSize, 0), msgHolder.repostPicture, activity.graybmp, 0, 0, null, 0);
                            msgHolder.repostPicture.setClickable(true);
                            // Tapping the repost picture opens the repost image through
                            // ThumbnailClickListener; the item's own picture further down uses
                            // PictureClickListener.
                            msgHolder.repostPicture.setOnClickListener( new ThumbnailClickListener(this, _item));
                        } else {
                            msgHolder.repostPicture.setVisibility(View.GONE);
                        }
                        view1 = view;
                    } else {
                        msgHolder.repostLayout.setVisibility(View.GONE);
                        view1 = view;
                        if (!_item.content.body.pictureUrl.equals("")) {
                            msgHolder.picture.setVisibility(View.VISIBLE);
                            int pictureSize = DensityUtil.dipToPx(context, 150.0F);
                            activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, _item.content.body.pictureUrl, pictureSize, 0), msgHolder.picture, activity.graybmp, 0, 0, null, 0);
                            msgHolder.picture.setClickable(true);
                            msgHolder.picture.setOnClickListener(new PictureClickListener(this, _item));
                            view1 = view;
                        } else {
                            msgHolder.picture.setVisibility(View.GONE);
                            view1 = view;
                        }
                    }
                    // Marks the message layout as bound, so the normal-layout block below is
                    // skipped.
                    messageViewBound = true;
                    break;
            }
            if (messageViewBound) {
                view1.setOnTouchListener(new ItemTouchListener(this));
                // Message rows always use the list_row_bg colour, while normal rows alternate by
                // position.
                view1.setBackgroundColor(view1.getResources().getColor(R.color.list_row_bg));
            }
        }
        // Normal rows are inflated anew on every call and never reuse the recycled view.
        if (!messageViewBound) {
            // Logs a fixed message through DebugLog each time a normal row is inflated.
            DebugLog.log("\u5FAE\u535A\u5217\u8868 view new");
            view1 = inflater.inflate(R.layout.list_normal_item, null);
            // A new row starts with the loading progress hidden and the icon visible; the footer
            // click turns the progress back on.
            view1.findViewById(R.id.list_normal_loading_progresslayout).setVisibility(View.GONE);
            view1.findViewById(R.id.list_normal_img).setVisibility(View.VISIBLE);
            if (!_item.avatarUrl.equals("")) {
                ImageView imageview = (ImageView) view1.findViewById(R.id.list_normal_img);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the avatar takes the size of the
                // downloaded image.
                imageview.getLayoutParams().width = -2;
                imageview.getLayoutParams().height = -2;
                activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, _item.avatarUrl, 0, 0), imageview, activity.graybmp, 0, 0, null, 0);
            }
            if (!_item.pictureUrl.equals("")) {
                MyGridImageView imageitem = (MyGridImageView) view1.findViewById(R.id.list_normal_gridimg);
                imageitem.setVisibility(View.VISIBLE);
                // The grid thumbnail is requested at 90 by 90, and tapping it opens the item's
                // picture through ImageViewerClickListener.
                activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, _item.pictureUrl, 90, 90), imageitem, activity.graybmp, 0, 0, null, 0);
                imageitem.setClickable(true);
                imageitem.setOnClickListener( new ImageViewerClickListener(this, _item));
            } else {
                view1.findViewById(R.id.list_normal_gridimg).setVisibility(View.GONE);
            }
            TextView textview = (TextView) view1.findViewById(R.id.list_normal_summary);
            textview.setVisibility(View.VISIBLE);
            textview.setText(Html.fromHtml(_item.text));
            // subText and extra may be null or empty, and either case hides its line.
            if (_item.subText != null && !_item.subText.equals("")) {
                TextView textview1 = (TextView) view1.findViewById(R.id.list_normal_extend);
                textview1.setText(Html.fromHtml(_item.subText));
                textview1.setVisibility(View.VISIBLE);
            } else {
                view1.findViewById(R.id.list_normal_extend).setVisibility(View.GONE);
            }
            if (_item.extra != null && !_item.extra.equals("")) {
                TextView textview1 = (TextView) view1.findViewById(R.id.list_normal_extra);
                textview1.setText(Html.fromHtml(_item.extra));
                textview1.setVisibility(View.VISIBLE);
            } else {
                view1.findViewById(R.id.list_normal_extra).setVisibility(View.GONE);
            }
            // Counts actions not marked hidden to pick the button. More than one shows a chooser
            // button; exactly one shows that action's label. Zero hides the button.
            int visibleCount = 0;

            for (int k = 0; k < _item.actions.size(); k++) {
                if (!_item.actions.get(k).hidden) {
                    visibleCount++;
                }
            }

            Button button = (Button) view1.findViewById(R.id.click_launch_more);
            // With more than one visible action, the button goes to MoreButtonClickListener, whose
            // chooser lists every action, hidden ones too.
            if (visibleCount > 1) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new MoreButtonClickListener(this, _item));
            } else if (visibleCount == 1) {

                // Finds the first visible action again, labels the button with its title and runs
                // it directly on tap. Example: actions [hidden, A, hidden] give a button titled A.
                for (int k = 0; k < _item.actions.size(); k++) {
                    if (!_item.actions.get(k).hidden) {
                        button.setVisibility(View.VISIBLE);
                        button.setText(_item.actions.get(k).title);
                        ActionItem actionsubitem = _item.actions.get(k);
                        button.setOnClickListener(new FullListActionClickListener(this, actionsubitem, _item));
                        break;
                    }
                }
            } else {
                button.setVisibility(View.GONE);
            }
            // Only normal rows report their position to PositionTouchListener; message rows use
            // ItemTouchListener instead.
            view1.setOnTouchListener(new PositionTouchListener(this, i));

            // Odd positions get list_row_bg and even ones list_row_bg_alt. For example, position 3
            // gets list_row_bg and position 0 gets the alternate colour.
            if (i % 2 == 1) {
                view1.setBackgroundColor(view1.getResources().getColor(R.color.list_row_bg));
            } else {
                view1.setBackgroundColor(view1.getResources().getColor(R.color.list_row_bg_alt));
            }
        }
        // PageUpdateTask adds this footer item when more pages remain. It gets a load-more click
        // instead of the category click.
        if (_item instanceof LoadingFooterFull) {
            // While a load is running, the footer is returned without any click listener set here,
            // so tapping it does nothing until busy is cleared.
            if (!((CListFullActivity)context).busy) {
                ((ImageView) view1.findViewById(R.id.list_normal_img)).setImageResource(R.drawable.list_more_icon);
                TextView textview2 = (TextView) view1.findViewById(R.id.list_normal_summary);
                textview2.setVisibility(View.VISIBLE);
                textview2.setText(Html.fromHtml(_item.text));
                view1.findViewById(R.id.list_normal_extend).setVisibility(View.GONE);
                // LoadMoreClickListener advances the page and starts the load task on a new
                // thread.
                view1.setOnClickListener(new LoadMoreClickListener(this));
                return view1;
            }
        } else {
            // Every other item, message rows included, is made clickable and opens through
            // FullListCategoryClickListener.
            view1.setClickable(true);
            view1.setOnClickListener(new FullListCategoryClickListener(this, _item));
            return view1;
        }
        return view1;
    }


}
