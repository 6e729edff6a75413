/*
 * Stand-in for NetDragon's analytics SDK (com.nd.analytics.NdAnalytics), which cannot be had. Compiled
 * with the app as the jar would be. It sends nothing anywhere: it only logs the session starts and stops
 * (tag "NdAnalytics") in the app's own log.
 */
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

public final class NdAnalytics {
    private NdAnalytics() {
    }

    public static void onStartSession(Context context) {
        Log.i("NdAnalytics", "start " + context.getClass().getSimpleName());
    }

    public static void onStopSession(Context context) {
        Log.i("NdAnalytics", "stop " + context.getClass().getSimpleName());
    }
}
