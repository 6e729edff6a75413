/*
 * Adapter for the main screen's menu grid, which draws each ActionItem as an icon and a title from
 * the zid_menu_item layout. Rows are recycled through a GridItemHolder kept in the view tag. Every
 * position except the last gets a density-scaled remote icon from the activity's image loader and
 * a GridActionClickListener. The last position is always drawn as the local "more" entry with an
 * OptionsClickListener, so the list is expected to end with a placeholder item.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;

import java.util.ArrayList;

public final class ContentGridAdapter extends BaseAdapter {
    final main activity;
    Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference, so items added later by the caller show up in getCount.
     */
    private ArrayList items;

    public ContentGridAdapter(main activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem ai = (ActionItem) items.get(position);
        GridItemHolder holder = null;

        View v = convertView;
        // A recycled view is reused only if its tag is a GridItemHolder; otherwise a fresh row is
        // inflated and tagged.
        if (v == null || v.getTag() == null || !(v.getTag() instanceof GridItemHolder)) {
            holder = new GridItemHolder(this);
            v = inflater.inflate(R.layout.zid_menu_item, null);

            holder.icon = (ImageView) v.findViewById(R.id.ItemImage);
            holder.title = (TextView) v.findViewById(R.id.ItemText);

            v.setTag(holder);
        } else {
            holder = (GridItemHolder) v.getTag();
        }


        // The last position is reserved for the "more" entry, so its ActionItem's fields are never
        // read.
        if (position != items.size() - 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            String iconurl = ai.iconUrl;
            // Exact density values pick the icon size: 0.75 gives 48x48, 1 gives 64x64, 1.5 gives
            // 96x96 and 2 gives 128x128. For example, at density 1.5 an icon URL holding "32x32"
            // is requested as "96x96", and any other density, such as 3.0, falls back to 64x64.
            if (metrics.density == 0.75) {
                iconurl = iconurl.replace("32x32", "48x48");
            } else if (metrics.density == 1) {
                iconurl = iconurl.replace("32x32", "64x64");
            } else if (metrics.density == 1.5) {
                iconurl = iconurl.replace("32x32", "96x96");
            } else if (metrics.density == 2) {
                iconurl = iconurl.replace("32x32", "128x128");
            } else {
                iconurl = iconurl.replace("32x32", "64x64");
            }
            String imgname = DebugLog.buildImageUrl(context, iconurl, 0, 0);
            activity.imageLoader.loadImage(context, imgname, holder.icon, null, 0, 0, null, 0);
            holder.title.setText(ai.title);
            // A new listener is made on each bind, so a recycled row always points at its current
            // item.
            v.setOnClickListener(new GridActionClickListener(this, ai));
        } else {
            holder.icon.setImageResource(R.drawable.more_action_icon);
            holder.title.setText(activity.getResources().getString(R.string.more));
            v.setOnClickListener(new OptionsClickListener(this));
        }
        return v;
    }
}
