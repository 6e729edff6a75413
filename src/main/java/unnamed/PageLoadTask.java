/*
 * Background task that fetches the full list activity's current page. It posts ShowLoadingTask and
 * then PageUpdateTask to the UI handler on success, ErrorMessageTask when the response reports
 * failure, and ExceptionTask when the fetch throws.
 */
package unnamed;

import cn.ralrotra.client1219424.CListFullActivity;

public final class PageLoadTask implements Runnable {

    public PageLoadTask(CListFullActivity listFullActivity) {
        activity = listFullActivity;
    }

    public final void run() {
        // Marks a load as running; the footer and other handlers check this flag, and
        // PageUpdateTask clears it.
        activity.busy = true;
        try {
            // needsRefresh is passed to this fetch and reset right after it returns, so only the
            // first fetch after a refresh request carries it.
            activity.dataStore = DebugLog.fetchList(activity, activity.currentItem, activity.currentPage, 0, activity.needsRefresh);
            activity.needsRefresh = false;
            if (!activity.dataStore.data.success) {
                activity.handler.post(new ErrorMessageTask(this, activity.dataStore.data,
                        activity.dataStore.data.message));
            } else {
                activity.handler.post(new ShowLoadingTask(this));
                // pageSize and currentPage are taken from the returned page info before
                // PageUpdateTask is posted. Handler posts run in order, so ShowLoadingTask runs
                // first.
                activity.pageSize = activity.dataStore.pageInfo.pageCount;
                activity.currentPage = activity.dataStore.pageInfo.page;
                activity.handler.post(new PageUpdateTask(this));
            }
        } catch (Exception e) {
            // A thrown fetch clears busy here so a retry can start, and ExceptionTask reports the
            // error.
            activity.busy = false;
            activity.handler.post(new ExceptionTask(this, e));
        }

    }

    final CListFullActivity activity;

}
