/*
 * Fetches a payment order in the background and then starts uploading it. doInBackground builds
 * the PayGet URL from the ActionItem's fields and this task's pay type, stores the parsed
 * PayResponse on the PaylistActivity and records whether its status succeeded. onPostExecute then
 * runs on the UI thread. On success it passes the stored order id and the activity's own pay type
 * to PayOrderUploader; otherwise it dismisses the progress dialog and shows an error toast.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client1219424.PaylistActivity;

public final class PayQueryTask extends AsyncTask {
    private ActionItem info;
    private Context context;
    private PaylistActivity activity;
    private boolean succeeded;
    private int payType;

    public PayQueryTask(PaylistActivity activity, ActionItem info, Context context, int payType) {
        this.activity = activity;
        this.info = info;
        this.context = context;
        this.payType = payType;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            PaylistActivity a = this.activity;
            Context context = this.context;
            ActionItem ai = this.info;
            int payType = this.payType;
            String url = AppConfig.getServerUrl(context, ai.serverUrl) + "/pay/PayGet." + AppConfig.PAGE_EXTENSION + "?ActionID=" + ai.actionId + "&SourceID=" + ai.source + "&ZID=" + ai.zid + ai.actionParam + "&PayType=" + payType + "&UIControl=" + ai.uiControl + AppConfig.getCommonParams(context);

            // A cacheTime of 0 or more turns fetchString's cache flag on; a negative one, such as
            // -1, turns it off.
            PaylistActivity.setPayResponse(a, new PayResponse(HttpHelper.fetchString(context, url, ai.cacheTime, ai.cacheTime >= 0, false)));
            if (PaylistActivity.getPayResponse(this.activity).status.success) {
                this.succeeded = true;
            } else {
                this.succeeded = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.succeeded;
    }

    protected final void onPostExecute(Object result) {
        if (this.succeeded) {
            try {
                boolean noOrder = new PayOrderUploader().upload(PaylistActivity.getPayResponse(this.activity).orderId, PaylistActivity.getPayType(this.activity), 1, this.activity);

                // When upload returns true, the current progress dialog is dismissed and replaced
                // by a new one with a different message.
                if (noOrder) {
                    this.activity.dismissProgressDialog();
                    PaylistActivity.setProgressDialog(this.activity, DebugLog.showProgressDialog(this.activity, null, this.activity.getString(2131165248), false));
                }
            } catch (Exception e) {
                // Any exception from the upload shows the same toast as a failed query.
                Toast.makeText(this.activity, 2131165382, 0).show();
            }
        } else {
            this.activity.dismissProgressDialog();
            Toast.makeText(this.activity, 2131165382, 0).show();
        }
        super.onPostExecute(result);
    }
}
