package unnamed;

import cn.ralrotra.client1219424.OptionListActivity;

final class UpdateCheckTask implements Runnable {
    final UpdateClickListener parent;

    UpdateCheckTask(UpdateClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            OptionListActivity a = this.parent.adapter.activity;
            String url = AppConfig.getServerUrl(a, "") + "/utility/Update." + AppConfig.PAGE_EXTENSION + "?Version=" + a.getString(2131165484) + AppConfig.getCommonParams(a);
            UpdateResponse r = new UpdateResponse(HttpHelper.fetchString(a, url, 0, true, true));
            if (r.status.success) {
                String msg = a.getString(2131165270) + "：" + a.getString(2131165484) + "\n" + a.getString(2131165277) + "：" + r.version + "\n" + a.getString(2131165278) + "：" + r.date;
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
