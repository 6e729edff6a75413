/*
 * Stand-in for the Baidu map SDK (baidumapapi jar, interface com.baidu.mapapi.MKGeneralListener), which
 * cannot be had. Compiled with the app as the jar would be. The SDK tells it of network and key errors.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int iError);

    void onGetPermissionState(int iError);
}
