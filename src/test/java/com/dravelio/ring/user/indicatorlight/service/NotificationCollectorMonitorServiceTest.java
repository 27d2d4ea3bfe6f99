/*
 * Robolectric checks that notifications and SMS light the ring only for message kinds switched on
 * in the reminder screen. The screen is opened through MessageReminders and a switch turned on.
 * Then either the listener service is built and handed notifications directly, or a content
 * provider registered as the SMS store is announced as changed. Each lighting is read back as the
 * first byte of the ring's (1, 18) frames, in recorded order.
 */
package com.dravelio.ring.user.indicatorlight.service;

import android.Manifest;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.dravelio.ring.user.indicatorlight.MessageReminders;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.ring.RingFrame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forwarding: a notification or SMS of a kind switched on in the message reminders lights the
 * ring (1,18 with the message type), one switched off does not.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCollectorMonitorServiceTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Builds a posted notification whose package and op package are both app, with the given
     * category and ongoing flag, for the current user.
     */
    private static StatusBarNotification posted(String app, String category, boolean ongoing) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setCategory(category).setOngoing(ongoing).build();
        return new StatusBarNotification(app, app, 1, null, 10123, 0, 0, notification,
                Process.myUserHandle(), System.currentTimeMillis());
    }

    /**
     * Collects the first byte of every recorded (1, 18) frame in order, so an extra or missing
     * lighting changes the list.
     */
    private List<Integer> lightings() {
        List<Integer> types = new ArrayList<>();
        for (RingFrame frame : phone.ring.frames(1, 18)) {
            types.add(frame.at(0));
        }
        return types;
    }

    @Test
    public void onlyTheNotificationsOfSwitchedOnAppsLightTheRing() {
        MessageReminders.notificationAccess(true);
        IndicatorLightActivity lights = MessageReminders.open(MineTab.connected(phone));
        MessageReminders.switchOf(lights, 3).setChecked(true);
        // The phone delivers what is posted to the listener it was granted to.
        NotificationCollectorMonitorService listener =
                Robolectric.buildService(NotificationCollectorMonitorService.class).create().get();

        listener.onNotificationPosted(posted("com.tencent.mm", Notification.CATEGORY_MESSAGE, false));
        // Of the four notifications only the first is expected to light the ring. The others are
        // from a switched-off app, an ongoing service notice from the same app as the first, and a
        // call. The result must be a single lighting of type 2.
        listener.onNotificationPosted(posted("com.tencent.mobileqq", Notification.CATEGORY_MESSAGE, false));
        listener.onNotificationPosted(posted("com.tencent.mm", Notification.CATEGORY_SERVICE, true));
        listener.onNotificationPosted(posted("com.android.dialer", Notification.CATEGORY_CALL, false));
        phone.idle();

        assertEquals(List.of(2), lightings());
    }

    /** The phone's SMS store, with one unread message that arrived now. */
    public static class SmsInbox extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor inbox = new MatrixCursor(new String[]{"read", "date", "body"});
            inbox.addRow(new Object[]{0, System.currentTimeMillis() + 60_000, "See you at 8"});
            return inbox;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aNewSmsLightsTheRingOnceSmsIsSwitchedOn() {
        Robolectric.setupContentProvider(SmsInbox.class, "sms");
        // READ_SMS is granted before the screen opens, and the permission result below reports the
        // same grant with request code 2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        IndicatorLightActivity lights = MessageReminders.open(MineTab.connected(phone));
        MessageReminders.switchOf(lights, 1).setChecked(true);
        lights.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_SMS},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // Announcing a change on the inbox uri takes the place of a new message arriving; exactly
        // one lighting, of type 1, must follow.
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        phone.idle();

        assertEquals(List.of(1), lightings());
    }
}
