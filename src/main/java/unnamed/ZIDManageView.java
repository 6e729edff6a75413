/*
 * Builds the ZID management screen from its layout, connects it to the ZIDManage activity and
 * starts loading. Inner mode comes from the InnerMode intent extra and defaults to false. In inner
 * mode, list touches only hide the group's shared menu bar. Otherwise the activity's own title
 * bar, back button and menu button are set up. Both modes share the item click handler, row
 * highlighting and the threaded load.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.ZIDManage;

public final class ZIDManageView extends RelativeLayout {
    final ZIDManage manage;

    public ZIDManageView(ZIDManage manage, Context context) {
        super(context);
        this.manage = manage;
        inflate(context, R.layout.zidlist, this);
        ZIDManage.setInnerMode(manage, manage.getIntent().getBooleanExtra("InnerMode", false));
        manage.listView = (ListView) findViewById(R.id.listView);
        manage.emptyView = (TextView) findViewById(R.id.textView_emptyView);
        // Inner mode skips initView, so the activity's own title bar and buttons are left
        // untouched.
        if (ZIDManage.isInnerMode(manage)) {
            manage.listView.setOnTouchListener(new ZIDManageGroupTouchListener(this, manage));
        } else {
            manage.initView();
            manage.leftLayout.setVisibility(View.VISIBLE);
            manage.titlebar.setVisibility(View.VISIBLE);
            manage.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.wap_back));
            manage.btn_left.setOnClickListener(new ZIDManageBackClickListener(this, manage));
            manage.btn_menu.setOnClickListener(new MenuButtonListener(this, manage));
            manage.titlebar.setOnTouchListener(new ZIDManageTitleTouchListener(this, manage));
            manage.listView.setOnTouchListener(new ListTouchListener(this, manage));
        }
        manage.listView.setOnItemClickListener(manage);
        // Each view gets its own highlight listener, so the remembered row starts out empty.
        manage.listView.setOnItemSelectedListener(new RowHighlightListener(this, manage));
        // showLoading runs on this thread first. The load task then runs on a new thread.
        ZIDManage.showLoading(manage);
        Thread thread = new Thread(ZIDManage.getLoadTask(manage));
        thread.start();
    }
}
