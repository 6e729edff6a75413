/*
 * Stand-in for the Baidu map SDK's own-location overlay (baidumapapi jar,
 * com.baidu.mapapi.map.MyLocationOverlay), which cannot be had. Compiled with the app as the jar would
 * be. It holds the location shown and whether the compass is on.
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
    private LocationData data;
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
    }

    /**
     * Stored only; the SDK draws it.
     */
    public void setData(LocationData data) {
        this.data = data;
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }
}
