/*
 * Binds the activity's special items into list_category_item_button rows, treating a LoadingFooter
 * entry as the load-more row and every other entry as a content row. A content row shows an icon,
 * an HTML title and an action button, and tapping it reloads the list for that item. The footer
 * offers to load the next page, or shows the loading view while the activity is busy. Each bind
 * attaches new touch and click listeners that carry this adapter and the row's position or item,
 * which is how those listeners reach the activity.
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
import android.widget.TextView;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class FullListImageItemAdapter extends BaseAdapter {

    private int layoutId;
    final CListFullActivity activity;
    Context context;
    private LayoutInflater inflater;
    /**
     * The activity's special-items list, read once at construction.
     * FullListSingleButtonClickListener removes items from it and then installs a new adapter
     * instead of reusing this one.
     */
    ArrayList items;

    FullListImageItemAdapter(CListFullActivity activity, Context ctx) {
        this.activity = activity;
        this.items = CListFullActivity.getSpecialItems(activity);
        this.layoutId = R.layout.list_category_item_button;
        this.context = ctx;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        int layoutId = this.layoutId;

        // Recycled rows are reused, whichever branch last filled them; each branch resets what the
        // other sets.
        View view = (convertView == null) ? inflater.inflate(layoutId, parent,
                false) : convertView;

        ImageItem item = (ImageItem) items.get(position);

        if (item != null) {
            // Odd positions use bg_list_item_one and even positions use bg_list_item_else. For
            // example, rows 0, 1 and 2 get else, one, else.
            if (position % 2 == 1) {
                view.setBackgroundColor(view.getResources().getColor(
                        R.color.bg_list_item_one));
            } else {
                view.setBackgroundColor(view.getResources().getColor(
                        R.color.bg_list_item_else));
            }

            // Gets the row's position and replaces any touch listener the recycled view still
            // held.
            view.setOnTouchListener(new FullListTouchListener(this, position));

            // The footer shows its title and load-more listener only while no load is running.
            // While busy, it is the loading row and a tap does nothing. It never keeps an item's
            // button or icon.
            if (item instanceof LoadingFooter) {
                view.findViewById(R.id.item_button).setVisibility(View.GONE);
                ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(null);
                // The busy flag is read by casting the context to CListFullActivity, so this
                // adapter must be given a context that is that activity.
                if (!((CListFullActivity) context).busy) {
                    TextView text = (TextView) view.findViewById(R.id.title);
                    text.setVisibility(View.VISIBLE);
                    text.setText(Html.fromHtml(item.title));
                    view.findViewById(R.id.details_entry).setVisibility(
                            View.GONE);
                    view.findViewById(R.id.item_more).setVisibility(View.GONE);
                    view.findViewById(R.id.loading_view).setVisibility(View.GONE);
                    view.setOnClickListener(new FullListMoreClickListener(this));
                } else {
                    view.findViewById(R.id.title).setVisibility(View.GONE);
                    view.findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
                    view.setOnClickListener(null);
                }
            } else {
                // Content rows are made clickable, and a tap reloads the list with this item's
                // action parameters.
                view.setClickable(true);
                view.setOnClickListener(new FullListItemClickListener(this, item));

                (view.findViewById(R.id.loading_view))
                        .setVisibility(View.GONE);
                // An empty icon URL skips the download and clears the icon view.
                if (!item.iconUrl.equals("")) {
                    ImageView image = (ImageView) view
                            .findViewById(R.id.icon);
                    activity.imageDownload.loadImage(context, item.iconUrl, image,
                            activity.graybmp, 0, 0, null, 0);
                } else {
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(null);
                }

                TextView titleText = (TextView) view.findViewById(R.id.title);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(Html.fromHtml(item.title));
                (view.findViewById(R.id.details_entry)).setVisibility(View.GONE);

                // The button depends on the number of actions. More than one shows ">>" and opens
                // a chooser. Exactly one shows that action's title and launches it directly. None
                // hides the button.
                Button button = (Button) view.findViewById(R.id.item_button);
                if (item.actions.size() > 1) {
                    button.setVisibility(View.VISIBLE);
                    button.setText(">>");
                    button.setOnClickListener(new FullListButtonClickListener(
                            this, item));
                } else {
                    if (item.actions.size() == 1) {
                        button.setVisibility(View.VISIBLE);
                        button.setText(item.actions.get(0).title);
                        button.setOnClickListener(new FullListSingleButtonClickListener(
                                this, item));
                    } else {
                        button.setVisibility(View.GONE);
                    }

                }
            }
        }

        return view;
    }

}
