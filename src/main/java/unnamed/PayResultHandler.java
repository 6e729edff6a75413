/*
 * Handles a pay result that arrives as a string message on the handler's thread. For what 1, it
 * dismisses the progress dialog and takes the text between "resultStatus=" and ";memo=". It then
 * checks the whole string with PayResultParser against the order info. A parser result of 1 shows
 * an alert; a status of {9000} ends the activity with the pay config's success code; any other
 * status shows an alert whose text resource is found by name.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client1219424.PaylistActivity;

public final class PayResultHandler extends Handler {
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        try {
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    this.activity.dismissProgressDialog();
                    try {
                        String tradInfo = strRet;

                        // For "resultStatus={1234};memo=x" this yields {1234}. A string without
                        // ";memo=" makes indexOf return -1, so substring throws, and the inner
                        // catch shows an alert with the raw string.
                        String resultStatus = tradInfo.substring(tradInfo.indexOf("resultStatus=") + "resultStatus=".length(), tradInfo.indexOf(";memo="));
                        if (new PayResultParser(strRet).parse(PaylistActivity.getPayResponse(this.activity).orderInfo) == 1) {
                            DebugLog.showAlert(this.activity, this.activity.getString(2131165216), this.activity.getResources().getString(2131165381), 17301543);
                        } else if (resultStatus.equals("{9000}")) {
                            this.activity.setResult(this.activity.payConfig.successCode);
                            this.activity.finish();
                        } else {
                            // The braces are stripped to build the resource name, so {1234} looks
                            // up alpay_error_1234. A missing name gives id 0, getString throws,
                            // and the catch below handles it.
                            DebugLog.showAlert(this.activity, this.activity.getString(2131165216), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", this.activity.getPackageName())), 2130837626);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.showAlert(this.activity, this.activity.getString(2131165216), strRet, 2130837626);
                    }
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
