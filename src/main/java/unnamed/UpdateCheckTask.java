/*
 * Checks the server for a newer app version on a worker thread and hands every outcome back
 * through the activity's handler. It sends the current version name to the Update page. On a
 * successful status it builds a message with the current version, latest version and release date,
 * and posts it with the download URL as UpdateDialogTask. A failed status posts UpdateFailTask,
 * and an exception posts UpdateErrorTask.
 */
package unnamed;

import cn.ralrotra.client1219424.OptionListActivity;
import cn.ralrotra.client1219424.R;

final class UpdateCheckTask implements Runnable {
    final UpdateClickListener parent;

    UpdateCheckTask(UpdateClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            OptionListActivity a = this.parent.adapter.activity;
            String url = AppConfig.getServerUrl(a, "") + "/utility/Update." + AppConfig.PAGE_EXTENSION + "?Version=" + a.getString(R.string.version_name) + AppConfig.getCommonParams(a);
            UpdateResponse r = new UpdateResponse(HttpHelper.fetchString(a, url, 0, true, true));
            if (r.status.success) {
                String msg = a.getString(R.string.current_version) + "：" + a.getString(R.string.version_name) + "\n" + a.getString(R.string.latest_version) + "：" + r.version + "\n" + a.getString(R.string.release_date) + "：" + r.date;
                String actionUrl = r.downloadUrl;
                a.handler.post(new UpdateDialogTask(this, msg, actionUrl));
            } else {
                a.handler.post(new UpdateFailTask(this, r));
            }
        } catch (Exception e) {
            this.parent.adapter.activity.handler.post(new UpdateErrorTask(this, e));
        }
    }
}
