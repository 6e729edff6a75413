/*
 * Supplies the detail page's list rows from a list of DetailItem objects. An item with empty text
 * is a user row with an avatar, a name and rich content, and it reuses a recycled view when that
 * view is tagged with a DetailHolder. A TextItem with text becomes a notice row; tapping it shows
 * the activity's progress dialog and reruns its refresh task. Any other item returns the recycled
 * view as it is. Images are loaded through the activity's image loader, and content is bound
 * through the activity's bindContent helper.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.WeiboDetailPageActivity;

import java.util.ArrayList;

public final class WeiboDetailAdapter extends BaseAdapter {
    final WeiboDetailPageActivity activity;
    Context context;
    private LayoutInflater inflater;
    /**
     * The list is kept as given, so later changes by its owner show up on the next getCount or
     * getView.
     */
    ArrayList items;

    public WeiboDetailAdapter(WeiboDetailPageActivity weiboDetailPageActivity, Context context, ArrayList items) {
        this.activity = weiboDetailPageActivity;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        View convertView;
        DetailHolder holder;
        DetailItem item = (DetailItem) this.items.get(position);
        // A null entry returns the recycled view unchanged, which may itself be null.
        if (item == null) {
            return view;
        }
        // Empty text marks a user row. item.text must not be null, or equals throws.
        if (item.text.equals("")) {
            // A recycled view is reused only if its tag is a DetailHolder. Notice rows are never
            // tagged, so they are never reused here.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof DetailHolder)) {
                holder = new DetailHolder(this);
                convertView = this.inflater.inflate(R.layout.detail_item, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.detail_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.detail_screen_name);
                holder.contentView = (TextView) convertView.findViewById(R.id.detail_text);
                // User rows hide the message view; notice rows show it and hide the other three
                // views.
                convertView.findViewById(R.id.detail_message).setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (DetailHolder) view.getTag();
                convertView = view;
            }
            if (!item.user.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                // The same size is used for width and height, so the image URL asks for a square
                // avatar of 32 dp passed through dipToPx.
                int avatarSize = DensityUtil.dipToPx(this.context, 32.0f);
                this.activity.imageDownload.loadImage(this.context, DebugLog.buildImageUrl(this.context, item.user.avatarUrl, avatarSize, avatarSize), holder.avatar, this.activity.graybmp, 0, 0, null, 0);
                // Listeners are set again on every bind, so a reused view always points at its
                // current item.
                holder.avatar.setOnClickListener(new AvatarClickListener(this, item));
            } else {
                holder.avatar.setVisibility(View.GONE);
            }
            if (!item.user.name.equals("")) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(item.user.name);
                holder.nameView.setOnClickListener(new NameClickListener(this, item));
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            // Null or empty content hides the text view, so text left from a reused row is not
            // shown.
            if (item.contentParts != null && item.contentParts.size() != 0) {
                holder.contentView.setVisibility(View.VISIBLE);
                WeiboDetailPageActivity.bindContent(this.activity, item.contentParts, holder.contentView);
                return convertView;
            }
            holder.contentView.setVisibility(View.GONE);
            return convertView;
        } else if (!(item instanceof TextItem)) {
            return view;
        } else {
            // Notice rows are inflated fresh on every call and carry no holder tag.
            View convertView2 = this.inflater.inflate(R.layout.detail_item, null);
            TextView notice = (TextView) convertView2.findViewById(R.id.detail_message);
            notice.setTextColor(this.activity.getResources().getColor(R.color.content_text));
            notice.setVisibility(View.VISIBLE);
            convertView2.findViewById(R.id.detail_avatar).setVisibility(View.GONE);
            convertView2.findViewById(R.id.detail_screen_name).setVisibility(View.GONE);
            convertView2.findViewById(R.id.detail_text).setVisibility(View.GONE);
            notice.setText(item.text);
            // Tapping the notice shows the activity's progress dialog and starts its refresh task
            // on a new thread.
            convertView2.setOnClickListener(new WeiboDetailNoticeRetryListener(this));
            return convertView2;
        }
    }
}
