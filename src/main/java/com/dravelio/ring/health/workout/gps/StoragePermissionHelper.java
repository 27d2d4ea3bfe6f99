/*
 * Runs the write-external-storage permission flow for GpsBaseWorkOutStatisticsActivity with
 * request code 4. When the permission is held it calls startCamera; otherwise it either shows the
 * activity's rationale first or asks the system directly. handleStoragePermissionResult maps the
 * answer for code 4 to startCamera, a never-ask-again notice or a denied notice.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionChecker;

abstract class StoragePermissionHelper {
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns the shared array itself, so callers must not change it.
     */
    static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * <p>请求获取权限</p>
     */
    static void requestStoragePermissions(GpsBaseWorkOutStatisticsActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.startCamera();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.proceedPermissionRequest(new PermissionRetryCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 4);
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep it alive; proceed does
     * nothing once the activity is gone.
     */
    private static final class PermissionRetryCallback implements PermissionCallback {
        private final WeakReference<GpsBaseWorkOutStatisticsActivity> activityRef;

        private PermissionRetryCallback(GpsBaseWorkOutStatisticsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            GpsBaseWorkOutStatisticsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePermissions(), 4);
        }
    }

    static void handleStoragePermissionResult(GpsBaseWorkOutStatisticsActivity activity,
                                              int requestCode, int[] grantResults) {
        // Results for any other request code are ignored, so the activity can pass every result
        // here.
        if (requestCode == 4) {
            if (PermissionChecker.verifyPermissions(grantResults)) {
                activity.startCamera();
            } else if (!PermissionChecker.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.onCameraNeverAskAgain();
            } else {
                activity.onCameraPermissionDenied();
            }
        }
    }
}
