/*
 * Stand-in for AMap's location SDK (com.amap.api.location): the served one needs AMap's servers
 * and a device's positioning at run time. Written from the app's calls, with only the members it
 * uses; fixes come from Android's own LocationManager.
 */
package com.amap.api.location;

/** Receives each fix, or a failed one with its error code. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
