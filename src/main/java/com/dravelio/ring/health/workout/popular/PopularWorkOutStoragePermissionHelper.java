/*
 * Runs the WRITE_EXTERNAL_STORAGE permission flow for PopularWorkOutDetailsActivity, always with
 * request code 12. requestStoragePermission calls onCameraStarted at once if the permission is
 * already held. Otherwise it hands the activity a callback to continue after a rationale, or sends
 * the request directly. The system's answer must be forwarded to onPermissionResult, which maps it
 * to onCameraStarted, onCameraPermissionNeverAsk or onCameraPermissionDenied.
 */
package com.dravelio.ring.health.workout.popular;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionChecker;

abstract class PopularWorkOutStoragePermissionHelper {
    private static final String[] storagePermissions = {
        "android.permission.WRITE_EXTERNAL_STORAGE",
    };

    static String[] getStoragePermissions() {
        return storagePermissions;
    }

    static void onPermissionResult(
        PopularWorkOutDetailsActivity activity,
        int requestCode,
        int[] grantResults
    ) {
        // Only request code 12 is handled; any other code reaches the default branch and does
        // nothing.
        switch (requestCode) {
            case 12:
                if (PermissionChecker.verifyPermissions(grantResults)) {
                    activity.onCameraStarted();
                } else if (!PermissionChecker.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.onCameraPermissionNeverAsk();
                } else {
                    activity.onCameraPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    static void requestStoragePermission(PopularWorkOutDetailsActivity activity) {
        if (PermissionChecker.hasSelfPermissions(activity, storagePermissions)) {
            activity.onCameraStarted();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            // Nothing is requested here; the system request happens only when the activity calls
            // proceed on this callback.
            activity.proceedPermissionRequest(new StoragePermissionRequestCallback(activity));
        } else {
            ActivityCompat.requestPermissions(
                activity,
                storagePermissions,
                12
            );
        }
    }

    private static final class StoragePermissionRequestCallback implements PermissionCallback {
        /**
         * Held weakly so the callback does not keep the activity alive; if the activity has been
         * collected, proceed drops the request.
         */
        private final WeakReference<PopularWorkOutDetailsActivity> activityRef;

        private StoragePermissionRequestCallback(PopularWorkOutDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            PopularWorkOutDetailsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(
                activity,
                PopularWorkOutStoragePermissionHelper.getStoragePermissions(),
                12
            );
        }
    }
}
