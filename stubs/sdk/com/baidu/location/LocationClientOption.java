/*
 * Stand-in for the Baidu location SDK's options (locSDK jar, com.baidu.location.LocationClientOption),
 * which cannot be had. Compiled with the app as the jar would be.
 */
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }
}
