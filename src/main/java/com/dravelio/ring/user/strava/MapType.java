package com.dravelio.ring.user.strava;

/**
 * The map SDK that draws workout routes: Google Maps where Play services are there, else AMap.
 */
public enum MapType {
    /**
     * Used where Google Play services are present.
     */
    GOOGLE,
    /**
     * The fallback otherwise.
     */
    AMAP
}
