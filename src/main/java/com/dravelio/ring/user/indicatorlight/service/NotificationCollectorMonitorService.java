package com.dravelio.ring.user.indicatorlight.service;

import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.convert.MessagePushManager;
import app.dao.MessagePushDao;
import logging.Logger;

/**
 * The notification listener the user grants notification access to: it hears every notification
 * posted on the phone and hands it to MessagePushManager, which lights the ring for the message
 * types switched on. On start it loads the saved switches, which also starts the SMS observer.
 */
public class NotificationCollectorMonitorService extends NotificationListenerService {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("NotificationCollectorMonitorService onCreate");
        // Loads the saved message switches before any notification arrives, since the system can
        // bind this service before any screen of the app has run.
        MessagePushManager.getInstance().sync(new MessagePushDao().getMessage());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Ongoing notifications (music, navigation, this app's own) are not messages.
        if (sbn.isOngoing() || getPackageName().equals(sbn.getPackageName())) {
            return;
        }
        // Passing the default SMS app lets MessagePushManager recognise SMS notifications. The
        // value can be null when no default SMS app is set.
        MessagePushManager.getInstance().onNotificationPosted(sbn.getPackageName(),
                sbn.getNotification().category, Telephony.Sms.getDefaultSmsPackage(this));
    }
}
