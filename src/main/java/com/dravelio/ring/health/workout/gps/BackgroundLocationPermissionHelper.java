/*
 * Runs the background location permission flow for a RequestLocationActivity and reports the
 * outcome back to it. requestBackgroundLocation reports an existing grant at once, or asks the
 * activity to show a rationale with a callback that later sends the system request, or sends the
 * request directly. The system's answer must be passed to onPermissionResult, which reports it as
 * granted, never-ask-again or denied. Both request paths use request code 13, so results carrying
 * any other code are not treated as part of this flow.
 */
package com.dravelio.ring.health.workout.gps;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionChecker;

abstract class BackgroundLocationPermissionHelper {
    /**
     * Single-entry array used by the permission check, the rationale test and both request calls.
     */
    private static final String[] backgroundLocationPermissions = {
        "android.permission.ACCESS_BACKGROUND_LOCATION",
    };

    static String[] getBackgroundLocationPermissions() {
        return backgroundLocationPermissions;
    }

    private static final class BackgroundPermissionRequestCallback implements PermissionCallback {
        /**
         * Held weakly so a pending rationale callback does not keep the activity alive; once it
         * has been collected, proceed sends no request.
         */
        private final WeakReference<RequestLocationActivity> activityRef;

        private BackgroundPermissionRequestCallback(RequestLocationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            RequestLocationActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(
                activity,
                BackgroundLocationPermissionHelper.getBackgroundLocationPermissions(),
                13
            );
        }
    }

    static void onPermissionResult(
        RequestLocationActivity activity,
        int requestCode,
        int[] grantResults
    ) {
        // Results with any other request code belong to other flows and are ignored.
        if (requestCode != 13) {
            return;
        }

        if (PermissionChecker.verifyPermissions(grantResults)) {
            activity.onBackgroundLocationGranted();
        } else if (!PermissionChecker.shouldShowRequestPermissionRationale(activity, backgroundLocationPermissions)) {
            activity.onBackgroundLocationNeverAskAgain();
        } else {
            activity.onBackgroundLocationDenied();
        }
    }

    static void requestBackgroundLocation(RequestLocationActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, backgroundLocationPermissions)) {
            activity.onBackgroundLocationGranted();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, backgroundLocationPermissions)) {
            activity.showBackgroundLocationRationale(new BackgroundPermissionRequestCallback(activity));
        } else {
            ActivityCompat.requestPermissions(
                activity,
                backgroundLocationPermissions,
                13
            );
        }
    }
}
