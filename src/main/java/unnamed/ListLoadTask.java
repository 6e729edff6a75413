/*
 * Loads one page for the grid activity on its own thread and passes the results back through the
 * activity's handler. It sets busy, fetches using the action item, the current page and the
 * refresh flag, and then clears refresh. A failed result posts an error updater with its message.
 * A successful result posts a dismiss, stores the page count and the page returned, and then posts
 * the result updater.
 */
package unnamed;

import cn.ralrotra.client1219424.CListGridActivity;

public final class ListLoadTask implements Runnable {

    final CListGridActivity activity;

    public ListLoadTask(CListGridActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.busy = true;
        try {
            activity.result = DebugLog.fetchList(activity, activity.actionItem,
                    activity.currentPage, 0, activity.refresh);
            activity.refresh = false;
            if (!activity.result.data.success) {
                ActionGroupData errData = activity.result.data;
                String errMsg = activity.result.data.message;
                activity.handler.post(new ListErrorUpdater(this, errData, errMsg));
            } else {
                activity.handler.post(new ListDismissUpdater(this));
                // The page fields are written before ListResultUpdater is posted, and currentPage
                // takes the page the result reports.
                activity.pageCount = activity.result.pageInfo.pageCount;
                activity.currentPage = activity.result.pageInfo.page;
                activity.handler.post(new ListResultUpdater(this));
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            activity.busy = false;
            activity.handler.post(new CListGridLoadErrorTask(this, e));
        }
    }
}
