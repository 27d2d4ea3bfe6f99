/*
 * Stand-in for AMap's location SDK (com.amap.api.location); see AMapLocationListener.
 */
package com.amap.api.location;

import android.location.Location;

/** A fix as the client delivers it; error code 0 means a valid position. */
public class AMapLocation extends Location {
    /** The app may not read the location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
