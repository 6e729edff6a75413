/*
 * Switches a tapped load-more footer to its loading state in place and fetches the next page. The
 * title and details are hidden, the loading view is shown, the page number is advanced, and the
 * load task starts on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.CListFullActivity;
import cn.ralrotra.client1219424.R;

final class FullListMoreClickListener implements View.OnClickListener {

    private FullListImageItemAdapter adapter;

    FullListMoreClickListener(FullListImageItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CListFullActivity.hideMenu(adapter.activity);

        CListFullActivity.setLoading((CListFullActivity) adapter.context, false);
        (view.findViewById(R.id.title)).setVisibility(View.GONE);
        (view.findViewById(R.id.details_entry)).setVisibility(View.GONE);
        (view.findViewById(R.id.loading_view)).setVisibility(View.VISIBLE);
        // Incremented before the thread starts, so the task fetches the following page; for
        // example, page 2 becomes 3.
        adapter.activity.currentPage++;
        new Thread(CListFullActivity.getLoadTask(adapter.activity)).start();
    }
}
