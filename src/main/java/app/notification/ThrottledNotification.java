/*
 * Posts its notification right away whenever it is built, instead of only building it.
 */
package app.notification;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

public class ThrottledNotification extends BaseNotification {
    public ThrottledNotification(NotificationCompat.Builder builder, int id, String tag) {
        super(builder, id, tag);
    }

    @Override
    public Notification build() {
        super.build();
        return super.showNotification();
    }
}
