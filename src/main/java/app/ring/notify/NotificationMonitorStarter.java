package app.ring.notify;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.user.indicatorlight.service.NotificationCollectorMonitorService;

import helper.ActivityHelper;

public class NotificationMonitorStarter {
    public void startMonitorService(Context context) {
        // The monitor service is started only when notification access is already granted;
        // otherwise nothing happens.
        final boolean hasPermission = ActivityHelper.hasNotificationAccess(context);
        if (hasPermission) {
            Intent intent = new Intent(context, NotificationCollectorMonitorService.class);
            context.startService(intent);
        }
    }
}
