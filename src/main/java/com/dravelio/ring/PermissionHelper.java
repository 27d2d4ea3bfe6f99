/*
 * Runs MainActivity's POST_NOTIFICATIONS flow under request code 9. requestPostNotifications
 * reports an existing grant, sends rationale cases through the activity's callback and dialog path
 * with a NotificationRequest, and otherwise asks the system directly. handleRequestResult maps the
 * outcome back to the activity's hooks. NotificationRequest holds the activity weakly and does
 * nothing once it is gone.
 */
package com.dravelio.ring;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionChecker;

abstract class PermissionHelper {
    private static final String[] notificationPermissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};


    /**
     * Returns the same array instance each time.
     */
    static String[] getNotificationPermissions() {
        return notificationPermissions;
    }

    // 9 is the request code used for the notification permission request
    static void handleRequestResult(MainActivity activity, int requestCode, @NonNull int[] grantResults) {
        if (requestCode == 9) {
            if (PermissionChecker.verifyPermissions(grantResults)) {
                activity.onPermissionGranted();
            } else {
                // A denial without rationale goes to onPermissionDenied; a denial with rationale
                // goes to onStoragePermissionDenied, which re-asks through the explanation dialog.
                if (!PermissionChecker.shouldShowRequestPermissionRationale(activity, getNotificationPermissions())) {
                    activity.onPermissionDenied();
                }else {
                    activity.onStoragePermissionDenied();
                }
            }
        }
    }

    static void requestPostNotifications(MainActivity activity) {
        boolean hasPermissions = PermissionChecker.hasSelfPermissions(activity, getNotificationPermissions());
        if (hasPermissions) {
            activity.onPermissionGranted();
        } else {
            if (PermissionChecker.shouldShowRequestPermissionRationale(activity, getNotificationPermissions())) {
                activity.requestPermissionWithCallback(new NotificationRequest(activity));
            } else {
                ActivityCompat.requestPermissions(activity, getNotificationPermissions(), 9);
            }
        }
    }


    private static final class NotificationRequest implements PermissionCallback {

        private final WeakReference<MainActivity> activityRef;

        private NotificationRequest(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getNotificationPermissions(), 9);
        }
    }

}
