/*
 * Stand-in for the Baidu location SDK's fix (locSDK jar, com.baidu.location.BDLocation), which cannot be
 * had. Compiled with the app as the jar would be.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;

    public BDLocation(double latitude, double longitude, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** The direction of travel in degrees (the SDK's spelling). */
    public float getDerect() {
        return 0f;
    }
}
