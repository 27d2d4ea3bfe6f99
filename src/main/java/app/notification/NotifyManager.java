/*
 * Process-wide holder of an application Context for notification code. getInstance creates the
 * single instance once, using double-checked locking, through Factory. Factory rejects a null
 * context and keeps that context's application context. Later calls return the first instance
 * whatever context they pass. cancel2 removes a posted notification by id, and builder makes a
 * NotificationBuilder.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotifyManager {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built
     * instance. BaseNotification reads it directly, and it stays null until getInstance succeeds.
     */
    public static volatile NotifyManager instance;
    public final Context context;

    /**
     * Unlike Factory, this public constructor keeps the context exactly as given.
     */
    public NotifyManager(Context context) {
        this.context = context;
    }

    private static class Factory {
        private final Context appContext;

        public Factory(Context context) {
            // Keeping the application context means the singleton holds no reference to the
            // caller's own context.
            if (context != null) {
                this.appContext = context.getApplicationContext();
                return;
            }
            throw new IllegalArgumentException("Context must not be null.");
        }

        public NotifyManager create() {
            return new NotifyManager(this.appContext);
        }
    }

    /**
     * When the first call passes null, Factory throws IllegalArgumentException and instance stays
     * null.
     */
    public static NotifyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotifyManager.class) {
                if (instance == null) {
                    instance = new Factory(context).create();
                }
            }
        }
        return instance;
    }

    /**
     * NotificationManager.cancel(id) removes only a notification posted without a tag, so one
     * posted through notifyByTag is not removed here.
     */
    public void cancel2(int i) {
        ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(i);
    }

    public NotificationBuilder builder(int i) {
        return new NotificationBuilder(i);
    }
}
