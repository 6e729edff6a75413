/*
 * Stand-in for the Baidu map SDK's marker overlay (baidumapapi jar, com.baidu.mapapi.map.ItemizedOverlay),
 * which cannot be had. Compiled with the app as the jar would be. It holds the markers; a tap on the map
 * at a marker's point calls onTap(index) of that marker, as the SDK does.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
    private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

    /**
     * Both arguments are ignored, unlike the SDK, which draws defaultMarker.
     */
    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
    }

    public void addItem(List<OverlayItem> list) {
        items.addAll(list);
    }

    protected boolean onTap(int index) {
        return false;
    }

    /** A tap on the map: the marker at point (if any) gets onTap(its index). */
    public boolean onTap(GeoPoint point, MapView mapView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(point)) {
                return onTap(i);
            }
        }
        return false;
    }
}
