/*
 * Handles a tap on the full list's load-more footer. It hides the menu, shows the footer's spinner
 * in place of its text, advances the activity's page counter and starts the load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.R;

final class LoadMoreClickListener implements View.OnClickListener {
    LoadMoreClickListener(FullListAdapter fulllistadapter) {
        adapter = fulllistadapter;
    }

    private FullListAdapter adapter;

    public final void onClick(View view) {
        CListFullActivity.hideMenu(this.adapter.activity);
        CListFullActivity.setLoading((CListFullActivity) this.adapter.context, false);
        view.findViewById(R.id.list_normal_summary).setVisibility(View.GONE);
        view.findViewById(R.id.list_normal_extend).setVisibility(View.GONE);
        view.findViewById(R.id.list_normal_loading_progresslayout).setVisibility(View.VISIBLE);
        ((CListFullActivity)this.adapter.context).currentPage++;
        new Thread(CListFullActivity.getLoadTask((CListFullActivity) this.adapter.context)).start();
    }

}
