/*
 * Robolectric checks of the firmware screen and the screens it starts, each opened from a MineTab
 * connected through the phone rule. Started activities are built from the intent the shadow
 * recorded, so each flow follows the user's path. The paths covered are the information screen, a
 * confirmed reset with its progress text, and a reset attempt with the ring out of range. That
 * last attempt must start nothing and send no frame of kind (3, 0).
 */
package com.dravelio.ring.user.firmware;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirmwareActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Takes the tab as a parameter so a test can change the ring's range between connecting and
     * opening.
     */
    private FirmwareActivity openFirmware(MineTab mine) {
        return Robolectric.buildActivity(FirmwareActivity.class, mine.tap(UserItemModel.SettingType.FIRMWARE)).setup().get();
    }

    @Test
    public void theInformationShowsTheRingsVersionAndCodeHash() {
        FirmwareActivity firmware = openFirmware(MineTab.connected(phone));
        firmware.findViewById(R.id.rl_firmware_info).performClick();
        FirmwareInformationActivity information = Robolectric.buildActivity(FirmwareInformationActivity.class,
                Shadows.shadowOf(firmware).getNextStartedActivity()).setup().get();
        // Idle comes after the information screen is built, so pending work started by opening it
        // has run before its texts are read; both strings are compared exactly as shown.
        phone.idle();

        assertEquals("MOY-R02-1.0.0", ((TextView) information.findViewById(R.id.tv_firmware_version)).getText().toString());
        assertEquals("0F3C2A", ((TextView) information.findViewById(R.id.tv_code_hash)).getText().toString());
    }

    @Test
    public void aConfirmedResetWipesTheRingUntilItIsBack() {
        FirmwareActivity firmware = openFirmware(MineTab.connected(phone));
        firmware.findViewById(R.id.rl_firmware_reset).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent intent = Shadows.shadowOf(firmware).getNextStartedActivity();
        assertEquals(ResetActivity.class.getName(), intent.getComponent().getClassName());

        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, intent).setup().get();
        phone.idle();
        // Right after the reset starts, the ring is expected to be unbound and the screen to show
        // the running text.
        assertFalse(phone.ring.isBound());
        assertEquals(reset.getString(R.string.reset_running), ((TextView) reset.findViewById(R.id.tv_reset_state)).getText().toString());

        // 5000 ms of idle time let the reset finish and the ring come back, after which the text
        // must read completed.
        phone.idleFor(5000);
        assertEquals(reset.getString(R.string.reset_completed), ((TextView) reset.findViewById(R.id.tv_reset_state)).getText().toString());
    }

    @Test
    public void withoutTheRingResetOnlyExplains() {
        MineTab mine = MineTab.connected(phone);
        phone.ring.setInRange(false);
        phone.idle();
        FirmwareActivity firmware = openFirmware(mine);
        firmware.findViewById(R.id.rl_firmware_reset).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // Confirming without the ring starts no activity and records no frame of kind (3, 0), so
        // the dialog only explains.
        assertNull(Shadows.shadowOf(firmware).getNextStartedActivity());
        assertTrue(phone.ring.frames(3, 0).isEmpty());
    }
}
