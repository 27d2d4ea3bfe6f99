package helper;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the user has granted this app notification access (the system list of enabled
 * notification listeners), which forwarding phone notifications to the ring needs.
 */
public abstract class ActivityHelper {

    public static boolean hasNotificationAccess(Context context) {
        // The set holds package names, so an enabled listener service of this app counts whatever
        // its class.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
