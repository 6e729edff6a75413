/*
 * Stand-in for the Alipay mobile payment SDK (alipay_msp.jar, class com.alipay.android.app.sdk.AliPay),
 * which cannot be had. It is compiled with the app as the jar would be. It never takes money: pay()
 * answers "not paid" (resultStatus 6001, cancelled by the user). Only a test's own call to
 * setPaidForTest(true) makes it answer paid (9000), echoing the order in "result={..}".
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
    private static volatile boolean paidForTest;

    public AliPay(Activity activity, Handler handler) {
    }

    /** Pays the given order string; blocks until done; returns "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={};result={}";
    }

    /** For tests only: makes later payments answer paid (true) or not paid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
