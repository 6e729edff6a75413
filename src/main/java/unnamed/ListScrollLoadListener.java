/*
 * Loads the next page when the user scrolls the list to its end. It turns the footer row into a
 * spinner, advances the activity's page counter and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.R;

final class ListScrollLoadListener implements AbsListView.OnScrollListener {

    ListScrollLoadListener(CListContentView listContentView,
            CListActivity cListActivity) {
        listHolder = listContentView;
        // Starts at -1, a position no scroll reports, so the first time the end is reached it can
        // trigger.
        lastFirstVisible = -1;
    }
    private CListContentView listHolder;
    private int lastFirstVisible;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Triggers only when the list overflows the screen, the last item is visible, and the
        // first visible position differs from the last trigger. Repeated onScroll calls at the
        // same spot therefore start one load. Example: total 20, visible 8, first 12 gives 12 + 8
        // = 20, which triggers once.
        if ((visibleItemCount < totalItemCount)
                && ((firstVisibleItem + visibleItemCount) == totalItemCount)
                && (firstVisibleItem != lastFirstVisible)) {
            lastFirstVisible = firstVisibleItem;

            // Only loads while pages remain and no load is running.
            if ((listHolder.activity.currentPage < listHolder.activity.pageSize) && !listHolder.activity.busy) {
                // The last visible child is the footer row at the end of the list.
                View footer = view.getChildAt((visibleItemCount - 1));

                CListActivity.setLoading(listHolder.activity, false);
                // The footer is a cn81text_list_item row, which has none of the list_normal views.
                if (footer.findViewById(R.id.list_normal_img) != null) {
                footer.findViewById(R.id.list_normal_img).setVisibility(View.GONE);
                footer.findViewById(R.id.list_normal_summary).setVisibility(View.GONE);
                footer.findViewById(R.id.list_normal_extend).setVisibility(View.GONE);
                footer.findViewById(R.id.list_normal_loading_progresslayout).setVisibility(View.VISIBLE);
                }

                // The page counter is advanced before the thread starts, so the increment is
                // already in place when the task runs.
                listHolder.activity.currentPage++;
                new Thread(CListActivity.getLoadTask(listHolder.activity)).start();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListview, int i) {}

}
