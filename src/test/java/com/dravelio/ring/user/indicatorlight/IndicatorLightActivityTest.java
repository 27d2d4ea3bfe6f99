/*
 * Robolectric checks of the message reminder screen, opened from a connected MineTab through
 * MessageReminders after notification access is set. Switch changes are read back from the list
 * and from the record MessagePushDao returns. A new screen built without an intent must show what
 * was kept. When access or the SMS permission is missing, turning a switch on must end with it off
 * and not stored.
 */
package com.dravelio.ring.user.indicatorlight;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dao.MessagePushDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Message reminders: which calls, SMS and apps light the ring (rows: calls, SMS, QQ, WeChat,
 * Twitter, others).
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatorLightActivityTest {

    /**
     * Row positions in the message list, passed to MessageReminders.switchOf.
     */
    private static final int SMS = 1;
    private static final int WECHAT = 3;

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    @Test
    public void anAppSwitchedOnIsKeptAndShownAgain() {
        MessageReminders.notificationAccess(true);
        IndicatorLightActivity lights = MessageReminders.open(MineTab.connected(phone));
        assertEquals(View.GONE, lights.findViewById(R.id.tv_accessibility_hint).getVisibility());
        MessageReminders.switchOf(lights, WECHAT).setChecked(true);

        assertTrue(new MessagePushDao().getMessage().getWechatEnable());
        IndicatorLightActivity again = Robolectric.buildActivity(IndicatorLightActivity.class).setup().get();
        assertTrue(MessageReminders.switchOf(again, WECHAT).isChecked());
        assertFalse(MessageReminders.switchOf(again, SMS).isChecked());
    }

    @Test
    public void withoutAccessOrPermissionTheSwitchGoesBackOff() {
        MessageReminders.notificationAccess(false);
        IndicatorLightActivity lights = MessageReminders.open(MineTab.connected(phone));
        assertEquals(View.VISIBLE, lights.findViewById(R.id.tv_accessibility_hint).getVisibility());
        MessageReminders.switchOf(lights, WECHAT).setChecked(true);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        MessageReminders.switchOf(lights, SMS).setChecked(true);
        // The test answers the screen's READ_SMS request itself, with request code 2 and a denial,
        // as the system would after the user refuses.
        lights.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_SMS},
                new int[]{PackageManager.PERMISSION_DENIED});
        phone.idle();

        assertFalse(MessageReminders.switchOf(lights, WECHAT).isChecked());
        assertFalse(MessageReminders.switchOf(lights, SMS).isChecked());
        // Both rows are checked in the list and in the stored record, so a switch that only looks
        // off would fail.
        assertFalse(new MessagePushDao().getMessage().getWechatEnable());
        assertFalse(new MessagePushDao().getMessage().getMessageEnable());
        assertEquals(Manifest.permission.READ_SMS, shadowOf(lights).getLastRequestedPermission().requestedPermissions[0]);
    }
}
