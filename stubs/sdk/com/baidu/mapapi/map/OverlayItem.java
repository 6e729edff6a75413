/*
 * Stand-in for the Baidu map SDK's marker item (baidumapapi jar, com.baidu.mapapi.map.OverlayItem), which
 * cannot be had. Compiled with the app as the jar would be.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
    private final GeoPoint point;

    /**
     * Title and snippet are dropped; the SDK keeps them.
     */
    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
    }

    public GeoPoint getPoint() {
        return point;
    }
}
