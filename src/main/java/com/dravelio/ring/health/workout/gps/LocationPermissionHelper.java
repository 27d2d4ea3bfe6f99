/*
 * Runs the location permission flow for GpsBaseMapWorkoutActivity. When fine and coarse location
 * are already held it goes straight to requestLocation; otherwise it shows the activity's
 * rationale or asks the system with request code 0. handleLocationPermissionResult has to be fed
 * the activity's permission results, and it turns the answer for code 0 into a location request, a
 * never-ask-again notice or a denied notice.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionChecker;

/**
 * 定位权限
 */
abstract class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Returns the shared array itself, so callers must not change it.
     */
    static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    /**
     * <p>请求获取权限</p>
     */
    static void requestLocationPermissions(GpsBaseMapWorkoutActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.requestLocation();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.showRationaleForBackgroundLocation(new PermissionRetryCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep it alive; proceed does
     * nothing once the activity is gone.
     */
    private static final class PermissionRetryCallback implements PermissionCallback {
        private final WeakReference<GpsBaseMapWorkoutActivity> activityRef;

        private PermissionRetryCallback(GpsBaseMapWorkoutActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            GpsBaseMapWorkoutActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, LocationPermissionHelper.getLocationPermissions(), 0);
        }
    }

    static void handleLocationPermissionResult(GpsBaseMapWorkoutActivity activity,
                                               int requestCode, int[] grantResults) {
        // Results for any other request code are ignored, so the activity can pass every result
        // here.
        if (requestCode == 0) {
            if (PermissionChecker.verifyPermissions(grantResults)) {
                activity.requestLocation();
            } else if (!PermissionChecker.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                activity.showNeverAskForBackgroundLocation();
            } else {
                activity.showDeniedForBackgroundLocation();
            }
        }
    }
}
