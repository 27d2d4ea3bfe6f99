/*
 * Gets the camera and external-storage permissions for GestureCameraActivity and reports each
 * outcome through that activity's callbacks. requestCameraPermissions does one of three things: it
 * reports success at once, goes through the activity's rationale hook with a retry callback, or
 * sends the system request. handlePermissionResult then maps the system result to granted,
 * never-ask or denied. Both paths use request code 2, so a request and its result match only while
 * these values stay equal.
 */
package com.dravelio.ring.user.camera;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionChecker;

abstract class CameraPermissionHelper {

    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns the shared array itself, not a copy, so callers must not modify it.
     */
    static String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    static void requestCameraPermissions(GestureCameraActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraPermissionGranted();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.showPermissionRationaleDialog(new PermissionRetryCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 2);
        }
    }

    static void handlePermissionResult(GestureCameraActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != 2) {
            return;
        }

        if (PermissionChecker.verifyPermissions(grantResults)) {
            activity.onCameraPermissionGranted();
        } else if (!PermissionChecker.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraPermissionNeverAsk();
        } else {
            activity.onCameraPermissionDenied();
        }
    }

    /**
     * Holds the activity weakly so a pending callback does not keep it alive. proceed does nothing
     * once the activity has been collected.
     */
    private static final class PermissionRetryCallback implements PermissionCallback {

        private final WeakReference<GestureCameraActivity> activityRef;

        private PermissionRetryCallback(GestureCameraActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            GestureCameraActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getCameraPermissions(), 2);
        }
    }
}
