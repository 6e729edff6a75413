/*
 * Stand-in for the Baidu map SDK's map controller (baidumapapi jar, com.baidu.mapapi.map.MapController),
 * which cannot be had. Compiled with the app as the jar would be. It keeps the centre and the zoom.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    GeoPoint center;
    int zoom;

    public void setCenter(GeoPoint point) {
        center = point;
    }

    public void setZoom(int level) {
        zoom = level;
    }

    /**
     * Ignored here; the SDK switches tap handling with it.
     */
    public void enableClick(boolean enable) {
    }

    /** Moves the centre to point at once, then sends message (when not null). */
    public void animateTo(GeoPoint point, Message message) {
        center = point;
        if (message != null) {
            message.sendToTarget();
        }
    }
}
