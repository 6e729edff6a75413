package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1219424.OptionListActivity;

public final class OptionListLayout extends RelativeLayout {
    final OptionListActivity activity;

    public OptionListLayout(OptionListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, 2130903115, this);
        activity.listView = (ListView) findViewById(2131296504);
        activity.listView.setDividerHeight(1);
        activity.initView();

        activity.leftLayout.setVisibility(0);
        activity.titlebar.setVisibility(0);

        activity.menuBar.setVisibility(8);
        activity.btn_menu.setVisibility(8);
        activity.btn_left.setImageDrawable(getResources().getDrawable(2130837558));
        activity.btn_left.setOnClickListener(new OptionListBackListener(this, activity));

        OptionListActivity.loadItems(activity);
    }
}
