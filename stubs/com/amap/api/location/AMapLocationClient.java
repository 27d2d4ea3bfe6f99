/*
 * Stand-in for AMap's location SDK (com.amap.api.location); see AMapLocationListener.
 */
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Reports GPS fixes of Android's LocationManager at the option's interval, on the main thread.
 * As with AMap's own client, it can only be made once the privacy notice was shown and agreed,
 * which is kept across starts.
 */
public class AMapLocationClient {
    private static final String PREFS = "amap_location_privacy";

    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener fixes = location -> deliver(new AMapLocation(location));

    public AMapLocationClient(Context context) throws Exception {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean("shown", false) || !prefs.getBoolean("agreed", false)) {
            throw new Exception("privacy notice not shown and agreed");
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        prefs(context).edit().putBoolean("shown", contains && shown).apply();
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        prefs(context).edit().putBoolean("agreed", agreed).apply();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        try {
            // Fixes come only from Android's GPS provider, in raw GPS coordinates, unlike AMap's
            // client, which in high-accuracy mode also uses network positioning and gives
            // positions in China in its GCJ-02 system.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0,
                    fixes, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER);
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            deliver(failed);
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(fixes);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
