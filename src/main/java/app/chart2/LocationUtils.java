/*
 * Checks location-related device state: which map provider to use, whether GPS and system location
 * are on, and whether Google Maps can be used. It also opens the system location settings screen.
 */
package app.chart2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.dravelio.ring.health.meditation.utils.AppContextHolder;
import com.dravelio.ring.user.strava.MapType;

import app.prefs.DeviceInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class LocationUtils {
    public static MapType getMapType(Context context) {
        // The Play services check uses the application context from AppContextHolder, and any
        // result other than SUCCESS selects AMAP.
        return (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContextHolder.getAppContext()) == ConnectionResult.SUCCESS) ? MapType.GOOGLE : MapType.AMAP;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, not network-based location.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isGoogleMapAvailable(Context context) {
        // Requires both a region outside China, as DeviceInfo reports it, and working Play
        // services.
        return !DeviceInfo.isChinaRegion() && (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS);
    }

    public static boolean isLocationModeOn(Context context) {
        try {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openLocationSettings(Activity activity, int requestCode) {
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The outcome arrives in the activity's onActivityResult under requestCode.
        activity.startActivityForResult(i, requestCode);
    }
}
