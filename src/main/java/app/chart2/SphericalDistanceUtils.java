/*
 * Returns the great-circle distance in meters between two latitude/longitude pairs, using
 * SphericalUtil from the Google Maps Android utility library.
 */
package app.chart2;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

public abstract class SphericalDistanceUtils {
    public static double computeDistance(boolean isGoogleMap, double lat1, double lng1, double lat2, double lng2) {
        return computeSphericalDistance(lat1, lng1, lat2, lng2);
    }

    private static double computeSphericalDistance(double lat1, double lng1, double lat2, double lng2) {
        // LatLng clamps latitude to -90..90 and wraps longitude into -180..180 before the distance
        // is measured.
        LatLng latLngFrom = new LatLng(lat1, lng1);
        LatLng latLngTo = new LatLng(lat2, lng2);
        return SphericalUtil.computeDistanceBetween(latLngFrom, latLngTo);
    }
}
