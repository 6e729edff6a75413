/*
 * Stand-in for the Baidu map SDK's own-location data (baidumapapi jar, com.baidu.mapapi.map.LocationData),
 * which cannot be had. Compiled with the app as the jar would be.
 */
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
