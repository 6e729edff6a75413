/*
 * Stand-in for the Baidu location SDK's client (locSDK jar, com.baidu.location.LocationClient), which
 * cannot be had. Compiled with the app as the jar would be. It finds no real position: while started,
 * requestLocation() reports the place of the system property "stub.location" ("latitude,longitude",
 * default 39.915,116.404) to the listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is ignored in this stub, so GPS and coordinate type have no effect on the fix.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Asks for a fix: 0 when one will be reported, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        String[] place = System.getProperty("stub.location", "39.915,116.404").split(",");
        final BDLocation fix = new BDLocation(Double.parseDouble(place[0].trim()), Double.parseDouble(place[1].trim()), 30f);
        handler.post(new Runnable() {
            public void run() {
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
        return 0;
    }
}
