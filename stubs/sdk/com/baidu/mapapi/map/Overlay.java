/*
 * Stand-in for the Baidu map SDK's overlay base (baidumapapi jar, com.baidu.mapapi.map.Overlay), which
 * cannot be had. Compiled with the app as the jar would be. Something that a MapView holds.
 */
package com.baidu.mapapi.map;

public class Overlay {
}
