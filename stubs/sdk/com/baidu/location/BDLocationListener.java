/*
 * Stand-in for the Baidu location SDK's listener (locSDK jar, com.baidu.location.BDLocationListener),
 * which cannot be had. Compiled with the app as the jar would be.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
