/*
 * Wraps a NotificationCompat builder together with a notification id and an optional tag. build
 * creates the Notification and keeps it. showNotification posts that kept notification through
 * NotificationManagerCompat, keyed by tag and id when a tag is set and by id alone otherwise. The
 * context comes from the static NotifyManager.instance, so NotifyManager.getInstance must have
 * run, and build must precede posting.
 */
package app.notification;

import android.app.Notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public abstract class BaseNotification {
    protected Notification notification;
    protected NotificationCompat.Builder builder;
    protected int id;
    protected String tag;

    public BaseNotification(NotificationCompat.Builder builder, int id, String tag) {
        this.builder = builder;
        this.id = id;
        this.tag = tag;
    }

    public Notification build() {
        this.notification = this.builder.build();
        return this.notification;
    }

    protected Notification showNotification() {
        String currentTag = this.tag;
        if (currentTag != null) {
            return notifyByTag(currentTag, this.id);
        }
        return notifyById(this.id);
    }

    /**
     * Posts under the id passed in rather than this.id, and returns the same notification object
     * that was posted.
     */
    protected Notification notifyById(int i) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(NotifyManager.instance.context);
        Notification current = this.notification;
        manager.notify(i, current);
        return current;
    }

    protected Notification notifyByTag(String notifyTag, int i) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(NotifyManager.instance.context);
        Notification current = this.notification;
        manager.notify(notifyTag, i, current);
        return current;
    }
}
