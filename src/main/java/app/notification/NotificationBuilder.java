package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds one status-bar notification under the id given by NotifyManager.builder: the channel it
 * is posted in (created on first use), icon, texts and whether it stays, then posts it with
 * show(), replacing an earlier one of the same id and tag.
 */
public class NotificationBuilder {

    private final int id;
    private String tag;
    private String channelId;
    private String channelName;
    private int smallIcon;
    private CharSequence title;
    private CharSequence content;
    private boolean ongoing;

    public NotificationBuilder(int id) {
        this.id = id;
    }

    public NotificationBuilder channel(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
        return this;
    }

    public NotificationBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public NotificationBuilder smallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public NotificationBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder content(CharSequence content) {
        this.content = content;
        return this;
    }

    public NotificationBuilder ongoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    /**
     * Posts the notification and returns it, for instance for a service to run in the foreground
     * with.
     */
    public Notification show() {
        // NotifyManager.instance must be set before show(), as its context is used.
        Context context = NotifyManager.instance.context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O on, a notification needs a channel. Creating one that exists does not
            // reset its settings, so this runs on every show. IMPORTANCE_LOW shows without sound.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }
        // setOngoing(true) keeps the user from swiping the notification away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(ongoing);
        return new ThrottledNotification(builder, id, tag).build();
    }
}
