/*
 * Feeds a list of MenuItemData to the option list view. getView reuses a row whose tag holds an
 * OptionViewHolder, or inflates a new one. It sets the title and an icon looked up by the row's
 * position, attaches a click listener chosen by the item's type, and adds a touch listener bound
 * to the position. getItemId returns the item's type, not its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.OptionListActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return ((MenuItemData) this.items.get(position)).type;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        MenuItemData menuItem = (MenuItemData) this.items.get(position);
        View r = vi;

        OptionViewHolder holder;
        if (menuItem != null) {
            // A recycled row without a holder tag is treated like no row at all and is inflated
            // again.
            if ((vi == null) || (vi.getTag() == null)) {
                holder = new OptionViewHolder(this);
                vi = this.inflater.inflate(R.layout.option_list_item, null);
                holder.titleView = ((TextView) vi.findViewById(R.id.item_title));
                holder.iconView = ((ImageView) vi.findViewById(R.id.item_icon));
                vi.setTag(holder);
            } else {
                holder = (OptionViewHolder) vi.getTag();
            }
            holder.titleView.setText(menuItem.title);

            // Icons are named by position, not type: row 0 uses icon_menu0 and row 2 uses
            // icon_menu2, so reordering items changes their icons.
            holder.iconView.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + position));

            // Types 1 to 6 each get their own listener; any other type sets none, so a recycled
            // row keeps the click listener it already had.
            switch (menuItem.type) {
                case 1:
                    vi.setOnClickListener(new OpenLoginListener(this));
                    break;
                case 2:
                    vi.setOnClickListener(new OpenLocalSettingsListener(this));
                    break;
                case 4:
                    vi.setOnClickListener(new OpenPayListener(this));
                    break;
                case 5:
                    vi.setOnClickListener(new ConfirmLogoutListener(this));
                    break;
                case 3:
                    vi.setOnClickListener(new UpdateClickListener(this));
                    break;
                case 6:
                    vi.setOnClickListener(new PayClickListener(this));
            }

            // A new touch listener carrying the current position is set on every call.
            vi.setOnTouchListener(new OptionTouchListener(this, position));

            activity.listView.setBackgroundResource(R.drawable.option_list_bg);
            r = vi;
        }

        // For a null item, convertView is returned unchanged, and it may be null.
        return r;
    }
}
