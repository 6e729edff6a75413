/*
 * Stand-in for the Baidu map SDK's map view (baidumapapi jar, com.baidu.mapapi.map.MapView), which
 * cannot be had. Compiled with the app as the jar would be. A plain view group that draws no map: it
 * holds the overlays, the centre and zoom (in its MapController) and the child views placed on it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** The centre of the map, as last set or animated to. */
    public GeoPoint getMapCenter() {
        return controller.center;
    }

    /**
     * Empty here; in the SDK this shows the built-in zoom buttons.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    /** Redraws the overlays. */
    public void refresh() {
        invalidate();
    }

    /** A child view placed at a point of the map (here: placed at the view's top left). */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }
}
