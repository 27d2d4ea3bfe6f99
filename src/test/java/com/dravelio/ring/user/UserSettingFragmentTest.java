/*
 * Checks which rows the mine tab's settings list shows with and without a connected ring, where
 * the profile row leads, and how the smart touch switch in the list's header talks to the ring.
 * Tests reach the tab through MineTab, either plain or connected through the phone rule, and read
 * its rows by setting type. Dialogs are inspected as the latest one Robolectric recorded, and
 * values sent to the ring are read back from the ring by their two-number key.
 */
package com.dravelio.ring.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.dravelio.ring.user.touch.SmartTouchSelectDialog;
import com.dravelio.ring.user.touch.SmartTouchTipsDialog;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.SmartTouch;

import static com.dravelio.ring.user.UserItemModel.SettingType.ABOUT;
import static com.dravelio.ring.user.UserItemModel.SettingType.ALARM;
import static com.dravelio.ring.user.UserItemModel.SettingType.CUSTOMER_SERVICE;
import static com.dravelio.ring.user.UserItemModel.SettingType.DEVICE_USER_GUIDE;
import static com.dravelio.ring.user.UserItemModel.SettingType.DISPLAY_SETTING;
import static com.dravelio.ring.user.UserItemModel.SettingType.FIRMWARE;
import static com.dravelio.ring.user.UserItemModel.SettingType.GESTURE_CAMERA;
import static com.dravelio.ring.user.UserItemModel.SettingType.GOAL;
import static com.dravelio.ring.user.UserItemModel.SettingType.INDICATOR_LIGHT;
import static com.dravelio.ring.user.UserItemModel.SettingType.OTHERS;
import static com.dravelio.ring.user.UserItemModel.SettingType.PROFILE;
import static com.dravelio.ring.user.UserItemModel.SettingType.SEARCH_RING;
import static com.dravelio.ring.user.UserItemModel.SettingType.STRAVA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSettingFragmentTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Walks the setting types in enum declaration order and keeps those the tab has a row for, so
     * the expected lists below follow enum order, not screen order.
     */
    private static List<UserItemModel.SettingType> rows(MineTab tab) {
        List<UserItemModel.SettingType> rows = new ArrayList<>();
        for (UserItemModel.SettingType type : UserItemModel.SettingType.values()) {
            if (tab.row(type) != null) {
                rows.add(type);
            }
        }
        return rows;
    }

    /**
     * The smart touch header, as the ring's answer (off, the music player) shows it when the tab
     * opens.
     */
    private View smartTouchHeader(MineTab tab) {
        RecyclerView list = tab.main.findViewById(R.id.rcv_user_band_options);
        // The list gets an exact 1080 by 2400 size and a layout so its header view is bound before
        // the switch is looked up by id.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return tab.main.findViewById(R.id.sbtn_smart_touch);
    }

    @Test
    public void withoutARingTheTabOffersTheAppsOwnSettings() {
        // No ring is bound here, so only the rows that need no ring appear.
        assertEquals(Arrays.asList(GOAL, PROFILE, OTHERS, CUSTOMER_SERVICE, ABOUT, STRAVA, ALARM), rows(new MineTab()));
    }

    @Test
    public void aConnectedRingAddsTheRowsOfWhatItHas() {
        MineTab tab = MineTab.connected(phone);
        // Compared with the unbound list, the connected ring adds six rows: FIRMWARE,
        // INDICATOR_LIGHT, GESTURE_CAMERA, SEARCH_RING, DISPLAY_SETTING and DEVICE_USER_GUIDE.
        assertEquals(Arrays.asList(GOAL, PROFILE, OTHERS, FIRMWARE, CUSTOMER_SERVICE, ABOUT, INDICATOR_LIGHT,
                STRAVA, GESTURE_CAMERA, ALARM, SEARCH_RING, DISPLAY_SETTING, DEVICE_USER_GUIDE), rows(tab));
    }

    @Test
    public void theProfileRowOpensTheProfileForEditing() {
        Intent profile = new MineTab().tap(PROFILE);

        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The default of true makes this fail when the extra is missing, so the intent has to
        // carry form_splash explicitly as false.
        assertFalse(profile.getBooleanExtra("form_splash", true));
    }

    @Test
    public void smartTouchSwitchedOnAndItsTypeChangedReachTheRing() {
        MineTab tab = MineTab.connected(phone);
        SwitchButton touch = (SwitchButton) smartTouchHeader(tab);
        // Turning the switch on must send the ring a (1,27) setting whose first value is 1, and
        // must show the touch type row.
        touch.setChecked(true);
        phone.idle();
        assertEquals(1, phone.ring.setting(1, 27).at(0));
        assertEquals(View.VISIBLE, tab.main.findViewById(R.id.ll_home_user_touch_type).getVisibility());

        // Tapping the type row opens the picker dialog. Choosing its first item and confirming
        // must send 4 under (1,26) and store a model naming SHORT_VIDEO.
        tab.main.findViewById(R.id.ll_home_user_touch_type).performClick();
        SmartTouchSelectDialog picker = (SmartTouchSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = picker.findViewById(R.id.rcvSmartTouchList);
        // The picker's list needs a measure and layout before getChildAt(0) has a view to click.
        choices.measure(0, 0);
        choices.layout(0, 0, 1080, 2000);
        choices.getChildAt(0).findViewById(R.id.smart_touch_item_layout).performClick();
        picker.findViewById(R.id.btnOk).performClick();
        phone.idle();
        assertEquals(4, phone.ring.setting(1, 26).at(0));
        assertTrue(SmartTouch.getSmartTouchModel().contains("SHORT_VIDEO"));
    }

    @Test
    public void smartTouchIsRefusedAtLowBatteryAndWithoutTheRing() {
        MineTab tab = MineTab.connected(phone);
        SwitchButton touch = (SwitchButton) smartTouchHeader(tab);
        // At 5% battery the switch is refused with a tips dialog and no (1,27) frame goes out.
        // phone.idle() is needed first so the new battery level reaches the app.
        phone.ring.setBattery(5);
        phone.idle();
        touch.setChecked(true);
        assertTips(R.string.dialog_smart_touch_unavailable);
        assertTrue(phone.ring.frames(1, 27).isEmpty());

        // With the battery back at 80% but the ring out of range, the refusal changes to the
        // disconnected tips.
        phone.ring.setBattery(80);
        phone.ring.setInRange(false);
        phone.idle();
        // Switching off and then on makes sure an on change really happens, even if the refused
        // switch stayed checked.
        touch.setChecked(false);
        touch.setChecked(true);
        assertTips(R.string.dialog_smart_touch_ble_disconnect);
    }

    /**
     * Checks that the latest dialog is the smart touch tips dialog showing the given string
     * resource, then dismisses it.
     */
    private static void assertTips(int text) {
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof SmartTouchTipsDialog);
        assertEquals(tips.getContext().getString(text),
                ((TextView) tips.findViewById(R.id.tv_smart_touch_tips)).getText().toString());
        tips.dismiss();
    }
}
