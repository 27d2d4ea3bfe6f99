/*
 * Drives DeviceScanActivity's runtime-permission chain: location permissions first, then Bluetooth
 * scan and connect permissions. Each granted step calls back into the activity, through
 * requestScanPermission and then onPermissionGranted. The two request codes let
 * onPermissionsResult tell the two requests apart, and the class is abstract with only static
 * members.
 */
package com.dravelio.ring.user.device;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionChecker;
import permission.PermissionCallback;

abstract class ScanPermissions {
    static final int LOCATION_REQUEST_CODE = 1;
    private static final int BLUETOOTH_SCAN_REQUEST_CODE = 0;
    private static final String[] bluetoothScanPermissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    private static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    static String[] getLocationPermissions() {
        return locationPermissions;
    }

    /**
     * When both Bluetooth permissions are already held, no dialog is shown and the flow continues
     * to onPermissionGranted, which starts the scan.
     */
    static void requestBluetoothPermissions(DeviceScanActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, bluetoothScanPermissions)) {
            activity.onPermissionGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, bluetoothScanPermissions, BLUETOOTH_SCAN_REQUEST_CODE);
    }

    /**
     * Three outcomes: permissions already held, so continue to the Bluetooth step; a rationale is
     * due, so go through the activity hook; or a plain system request.
     */
    static void requestLocationPermissions(DeviceScanActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, locationPermissions)) {
            activity.requestScanPermission();
            return;
        }

        if (PermissionChecker.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
            activity.requestPermissionWithRationale(new ActivityRequestCallback(activity));
            return;
        }

        ActivityCompat.requestPermissions(activity, locationPermissions, LOCATION_REQUEST_CODE);
    }

    static void onPermissionsResult(DeviceScanActivity activity, int requestCode, @NonNull int[] grantResults) {
        // A Bluetooth denial matches neither branch, since 0 differs from LOCATION_REQUEST_CODE,
        // so nothing happens.
        if (requestCode == BLUETOOTH_SCAN_REQUEST_CODE && PermissionChecker.verifyPermissions(grantResults)) {
            activity.onPermissionGranted();
            return;
        }
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (PermissionChecker.verifyPermissions(grantResults)) {
                activity.requestScanPermission();
                return;
            }

            // A location denial where a rationale could still be shown finishes the activity.
            // Otherwise onLocationPermissionNeverAskAgain is called.
            if (PermissionChecker.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                activity.onLocationPermissionDenied();
                return;
            }

            activity.onLocationPermissionNeverAskAgain();
        }
    }

    /**
     * Keeps the activity only weakly while the callback waits. It requests with
     * LOCATION_REQUEST_CODE so the result comes back through the location branch.
     */
    private static final class ActivityRequestCallback implements PermissionCallback {
        private final WeakReference activityRef;

        private ActivityRequestCallback(DeviceScanActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void proceed() {
            DeviceScanActivity activity = (DeviceScanActivity) activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, ScanPermissions.getLocationPermissions(), LOCATION_REQUEST_CODE);
        }
    }
}
