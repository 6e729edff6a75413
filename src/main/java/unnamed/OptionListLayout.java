/*
 * Builds the option-list screen inside itself. It inflates the option list layout, hands its list
 * view to the activity and calls initView. It then shows the title bar, hides the menu bar and
 * menu button, sets a back button that finishes the activity, and asks the activity to load its
 * items.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.OptionListActivity;
import cn.ralrotra.client1219424.R;

public final class OptionListLayout extends RelativeLayout {
    final OptionListActivity activity;

    public OptionListLayout(OptionListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.option_list, this);
        // Unlike the account screen, the list view is stored before initView runs.
        activity.listView = (ListView) findViewById(R.id.optionlist);
        activity.listView.setDividerHeight(1);
        activity.initView();

        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);

        activity.menuBar.setVisibility(View.GONE);
        activity.btn_menu.setVisibility(View.GONE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.top_back));
        activity.btn_left.setOnClickListener(new OptionListBackListener(this, activity));

        // This runs last, after listView is set, and OptionListAdapter.getView uses
        // activity.listView when rows are drawn.
        OptionListActivity.loadItems(activity);
    }
}
