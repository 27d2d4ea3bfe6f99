/*
 * Robolectric tests of the other-settings screen, reached by tapping OTHERS on a MineTab that is
 * either connected to phone's ring or has none. Taps on switches, rows and picker dialogs drive
 * the screen. The checks then read the frames phone.ring received, the app's stored preferences
 * and DAO rows, and the screen's own text. pick() works on whatever dialog Robolectric saw last,
 * so each call must follow the tap that opens a picker.
 */
package com.dravelio.ring.user.othersetting;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;
import com.dravelio.ring.user.Wheel;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dao.HeartRateAlertDao;
import app.prefs.MeasureUnit;
import app.prefs.SedentaryReminderSettings;
import standin.ring.RingFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OtherSettingActivityTest {

    /**
     * JUnit runs the lower order as the outer rule, so the schedulers rule is in place before
     * phone starts and lasts until phone has finished.
     */
    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Builds the activity from the intent that the tab's OTHERS row would start. setup() creates,
     * starts and resumes it before a test touches it.
     */
    private static OtherSettingActivity open(MineTab tab) {
        return Robolectric.buildActivity(OtherSettingActivity.class,
                tab.tap(UserItemModel.SettingType.OTHERS)).setup().get();
    }

    /** Turns the wheel of the picker dialog shown now by steps and confirms, which closes it. */
    private static void pick(int wheelId, int steps) {
        // Whatever dialog opened last is used, so if a tap opened no picker, this would work on an
        // older dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        Wheel.turn((WheelPicker<?>) picker.findViewById(wheelId), steps);
        picker.findViewById(R.id.tv_done).performClick();
        // The done tap is expected to dismiss the picker, so a picker left open fails the test
        // here.
        assertFalse(picker.isShowing());
    }

    private static String text(OtherSettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ringSettingsReachTheRing() {
        OtherSettingActivity others = open(MineTab.connected(phone));
        ((SwitchButton) others.findViewById(R.id.sbtn_reminder_to_move)).setChecked(true);
        // Opens the heart-rate picker. With the two steps below, 150 + 2 × 5 = 160, the value then
        // expected on the ring, in HeartRateAlertDao and as the alert switch turning on.
        others.findViewById(R.id.ll_maximum_heart_rate).performClick();
        // From the 150 the ring reported at connection, two steps of 5 up.
        pick(R.id.wp_period, 2);
        others.findViewById(R.id.rl_vibration_intensity).performClick();
        // Turns by the difference from the wheel's current position, so it lands on position 2
        // wherever it started: from 0 that is 2 steps, from 3 it is -1. Position 2 is the one the
        // checks expect to send 1 and show Weak.
        pick(R.id.wp_user_info, 2 - ((WheelPicker<?>) ShadowDialog.getLatestDialog().findViewById(R.id.wp_user_info)).getCurrentItemPosition());
        // All checks come after phone.idle(), so work that the taps above set going has run before
        // the ring's frames are read.
        phone.idle();

        // On, from 10 to 22 o'clock, every 60 minutes, under 50 steps.
        RingFrame reminder = phone.ring.setting(1, 4);
        assertEquals(1, reminder.at(0));
        assertEquals(10, reminder.at(1));
        assertEquals(22, reminder.at(2));
        assertTrue(SedentaryReminderSettings.isSedentaryReminderEnabled());
        assertEquals(1, phone.ring.setting(1, 5).at(0));
        assertEquals(160, phone.ring.setting(1, 5).at(1));
        assertEquals(160, (int) new HeartRateAlertDao().getAlert().getHr());
        assertTrue(((SwitchButton) others.findViewById(R.id.sbtn_heart_rate_alert)).isChecked());
        // Weak.
        assertEquals(1, phone.ring.setting(9, 0).at(1));
        assertEquals("Weak", text(others, R.id.tv_vibration_intensity));
    }

    @Test
    public void sleepBloodOxygenAndAllDayStressReachTheRingAndOutlastAReconnect() {
        OtherSettingActivity others = open(MineTab.connected(phone));
        SwitchButton bloodOxygen = others.findViewById(R.id.sbtn_blood_oxygen_sleep);
        SwitchButton stress = others.findViewById(R.id.sbtn_stress_full_day);
        // Switching oxygen on and then off again, with stress switched on between, leaves more
        // than one (1, 8) frame to tell apart.
        bloodOxygen.setChecked(true);
        stress.setChecked(true);
        bloodOxygen.setChecked(false);
        phone.idle();
        // frames() keeps the frames in order, so the first (1, 8) frame carries the 1 of switching
        // on, while setting(1, 8) gives 0, the later off.
        assertEquals(1, phone.ring.frames(1, 8).get(0).at(0));
        assertEquals(0, phone.ring.setting(1, 8).at(0));
        assertEquals(1, phone.ring.setting(1, 39).at(0));

        // The ring reports both intervals again when it reconnects.
        phone.ring.setInRange(false);
        // The ring stays out of range for 5000 ms before it comes back, so the isConnected() check
        // below is of a new connection.
        phone.idleFor(5000);
        phone.bringInRange(phone.ring);
        phone.idle();
        assertTrue(phone.ring.isConnected());
        // Built with no intent, so its switches can only show what the app holds after the
        // reconnect: oxygen off and stress on, as last set.
        OtherSettingActivity again = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        assertFalse(((SwitchButton) again.findViewById(R.id.sbtn_blood_oxygen_sleep)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.sbtn_stress_full_day)).isChecked());
    }

    @Test
    public void poweringOffSwitchesTheRingOff() {
        OtherSettingActivity others = open(MineTab.connected(phone));
        // Below the screen's end, reached by scrolling the list to it.
        View powerOff = others.findViewById(R.id.rl_power_off);
        // getGlobalVisibleRect() is false while no part of the row is on screen, which proves the
        // row starts out of view.
        assertFalse(powerOff.getGlobalVisibleRect(new Rect()));
        ((NestedScrollView) others.findViewById(R.id.nsv_content)).requestChildFocus(powerOff, powerOff);
        assertTrue(powerOff.getGlobalVisibleRect(new Rect()));
        powerOff.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        phone.idle();

        assertFalse(phone.ring.isInRange());
    }

    @Test
    public void withoutTheRingItsSettingsAreRefusedAndTheAppsAreKept() {
        // A MineTab made with new and never connected, so the screen has no ring to write to.
        OtherSettingActivity others = open(new MineTab());
        SwitchButton reminder = others.findViewById(R.id.sbtn_reminder_to_move);
        reminder.setChecked(true);
        // The switch goes back off and the reminder is not stored, so a ring setting is refused as
        // a whole.
        assertFalse(reminder.isChecked());
        assertFalse(SedentaryReminderSettings.isSedentaryReminderEnabled());
        others.findViewById(R.id.ll_maximum_heart_rate).performClick();
        pick(R.id.wp_period, 2);
        // The heart-rate pick is refused the same way, and the alert switch stays off.
        assertFalse(((SwitchButton) others.findViewById(R.id.sbtn_heart_rate_alert)).isChecked());
        others.findViewById(R.id.rl_vibration_intensity).performClick();
        assertEquals(others.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());

        // The unit format needs no ring: wheel position 1 stores system 1 and shows Imperial, and
        // a newly built screen still shows it.
        others.findViewById(R.id.rl_unit_format).performClick();
        pick(R.id.wp_unit, 1);
        assertEquals(1, MeasureUnit.getMeasurementSystem());
        assertEquals("Imperial", text(others, R.id.tv_unit_format));
        OtherSettingActivity again = Robolectric.buildActivity(OtherSettingActivity.class).setup().get();
        assertEquals("Imperial", text(again, R.id.tv_unit_format));
        assertFalse(((SwitchButton) again.findViewById(R.id.sbtn_heart_rate_alert)).isChecked());
    }
}
