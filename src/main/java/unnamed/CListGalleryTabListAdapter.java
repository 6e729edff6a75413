/*
 * Turns a caller-supplied list of action items into tab rows, each showing a title and an arrow
 * icon. The row at the activity's selected index gets the selected title colour, and every other
 * row gets the normal colour. Each bind attaches a new click listener that carries the row's item,
 * so tapping a title switches the activity to that item and reloads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListGalleryActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class CListGalleryTabListAdapter extends BaseAdapter {

    /**
     * Package-visible so that CListGalleryTabClickListener can reach the context and the activity.
     */
    Context context;
    final CListGalleryActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public CListGalleryTabListAdapter(CListGalleryActivity activity, Context context,
                           ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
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

    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        ActionItem item = (ActionItem) items.get(position);
        // For a null entry, convertView is returned unchanged, and it is null when no view was
        // recycled.
        if (item == null)
            return view;

        TabHolder holder;
        // Any non-null tag is treated as a TabHolder, because this adapter sets no other tag type.
        if (convertView != null && convertView.getTag() != null) {
            holder = (TabHolder) convertView.getTag();
        } else {
            holder = new TabHolder(this);
            view = inflater.inflate(R.layout.tab_item2, null);
            holder.title = (TextView) view.findViewById(R.id.tab_title);
            holder.icon = (ImageView) view.findViewById(R.id.more_icon);
            view.setTag(holder);
        }

        // The colour is set on every bind, so a recycled row never keeps the selected colour of
        // another position.
        if (CListGalleryActivity.getSelectedIndex(activity) == position) {
            (holder.title).setTextColor(activity.getResources().getColor(
                    R.color.sel_title));
        } else {
            (holder.title).setTextColor(activity.getResources().getColor(
                    R.color.nor_title));
        }

        // Type 10 shows the up arrow and type 11 shows the down arrow. For any other type, the
        // icon's current image is left as it is.
        if (item.type == 10) {
            holder.icon.setImageResource(R.drawable.arrow_up);
        } else {
            if (item.type == 11) {
                holder.icon.setImageResource(R.drawable.arrow_down);
            }
        }

        (holder.title).setText(item.title);
        (holder.title).setOnClickListener(new CListGalleryTabClickListener(this, item));

        return view;
    }
}
