/*
 * Checks the settings tab's device header against a bound ring. Rule order 0 wraps order 1, so
 * TrampolineSchedulers is in force around everything the phone rule does. Each test starts from
 * the tab opened in openTheSettingsTab. Battery and link changes on the ring reach the header only
 * after phone.idle(), and the remove button is driven through the buttons of its confirmation
 * dialog.
 */
package com.dravelio.ring.user;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.DeviceInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The device header of the settings tab with a bound ring: its battery and link state, the low
 * battery warning, and removing the ring.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceHeaderTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    private MainActivity main;

    @Before
    public void openTheSettingsTab() {
        // The battery is set before binding, so the header's first read shows 64%, as
        // showsTheRingsBatteryAndLink expects.
        phone.ring.setBattery(64);
        phone.bind();
        // setup() takes the main screen through create, start and resume. The tab is then picked
        // by clicking its bottom-bar item, and phone.idle() lets the ring's answers arrive.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_user).performClick();
        phone.idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a button of the most recent dialog, cast to MaterialDialog, so a click that opens
     * such a dialog has to come first.
     */
    private static void press(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    @Test
    public void showsTheRingsBatteryAndLink() {
        assertEquals(main.getString(R.string.status_bound), text(R.id.tv_user_device_connect_state));
        assertEquals("64%", text(R.id.tv_user_device_battery));

        // A later battery change has to reach the header that is already open, without the tab
        // being reopened.
        phone.ring.setBattery(3);
        phone.idle();
        assertEquals("3%", text(R.id.tv_user_device_battery));
    }

    @Test
    public void removesTheRingOnlyOnceTheRemovalIsConfirmed() {
        main.findViewById(R.id.btn_user_remove_device).performClick();
        // Cancelling the dialog must leave the ring as it was, still connected.
        press(DialogAction.NEGATIVE);
        phone.idle();
        assertTrue(phone.ring.isConnected());

        main.findViewById(R.id.btn_user_remove_device).performClick();
        press(DialogAction.POSITIVE);
        phone.idle();
        // The ring was told to forget the phone before the link went down for good.
        assertFalse(phone.ring.isBound());
        assertFalse(phone.ring.isConnected());
        // The app's stored bound state is cleared, and the header now offers the bind button
        // instead of the ring.
        assertFalse(DeviceInfo.isBandState());
        assertNotNull(main.findViewById(R.id.btn_bound_device));
        // Five seconds later the ring is still down, so nothing brings the link back after a
        // confirmed removal.
        phone.idleFor(5000);
        assertFalse(phone.ring.isConnected());
    }
}
