package com.dravelio.ring.user.firmware;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {

    /**
     * Lower order wraps outer, so the schedulers rule is set up before the ring rule and torn down
     * after it.
     */
    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    private final byte[] image = new byte[1000];

    /**
     * The ring takes firmware over its own block transfer (no bootloader platform).
     */
    @Before
    public void setUp() {
        // A fixed seed fills the 1000 bytes the same way on every run, so the byte-for-byte
        // comparison with the ring's copy is repeatable.
        new Random(7).nextBytes(image);
        phone.ring.platform(0);
    }

    private void offer(String version, int type) {
        // Publishes the image on the test server under this version and type. The forced-upgrade
        // tests use type 2, and the others use type 0.
        TestRingApplication.SERVER.firmware().setFirmware(version, type, 0, "修复", "Fixes", image);
    }

    /**
     * From the badged row of the tab to the upgrade screen, as a user goes.
     */
    private FirmwareUpgradeActivity openUpgrade(MineTab mine) {
        // Returns only the activity, for tests that don't drive its lifecycle.
        return upgradeScreen(mine).get();
    }

    private ActivityController<FirmwareUpgradeActivity> upgradeScreen(MineTab mine) {
        FirmwareActivity firmware = Robolectric.buildActivity(FirmwareActivity.class,
                mine.tap(UserItemModel.SettingType.FIRMWARE)).setup().get();
        // The badge must show before the row is clicked, which confirms the offered version was
        // found newer than the ring's.
        assertEquals(View.VISIBLE, firmware.findViewById(R.id.iv_item_badge).getVisibility());
        firmware.findViewById(R.id.rl_firmware_upgrade).performClick();
        // The upgrade screen is built from the intent the firmware screen started, and the
        // controller is returned so that one test can pause and destroy it.
        return Robolectric.buildActivity(FirmwareUpgradeActivity.class,
                Shadows.shadowOf(firmware).getNextStartedActivity()).setup();
    }

    @Test
    public void aNewerFirmwareIsFoundAndSentToTheRing() {
        offer("MOY-R02-1.1.0", 0);
        MineTab mine = MineTab.connected(phone);
        assertTrue(mine.row(UserItemModel.SettingType.FIRMWARE).isVisible());

        FirmwareUpgradeActivity upgrade = openUpgrade(mine);
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        phone.idle();

        // The ring must hold exactly the offered bytes, in full.
        assertArrayEquals(image, phone.ring.firmwareImage());
        assertEquals(upgrade.getString(R.string.upgrade_successTip),
                ((TextView) upgrade.findViewById(R.id.tv_current_version)).getText().toString());
    }

    @Test
    public void aRingLostMidwayFailsTheUpgrade() {
        offer("MOY-R02-1.1.0", 0);
        FirmwareUpgradeActivity upgrade = openUpgrade(MineTab.connected(phone));
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        // Runs the main looper one task at a time until three blocks have arrived, so the transfer
        // is partly done when the ring goes out of range.
        while (phone.ring.firmwareBlocksReceived() < 3) {
            ShadowLooper.runMainLooperOneTask();
        }
        phone.ring.setInRange(false);
        phone.idle();

        // A transfer cut off midway leaves the ring without an assembled image.
        assertNull(phone.ring.firmwareImage());
        assertEquals(upgrade.getString(R.string.alert_ota_failure_content),
                ((TextView) upgrade.findViewById(R.id.tv_current_version)).getText().toString());
    }

    @Test
    public void anUpgradeLeftByItsScreenEndsWithoutADialogOnIt() {
        offer("MOY-R02-1.1.0", 0);
        ActivityController<FirmwareUpgradeActivity> screen = upgradeScreen(MineTab.connected(phone));
        screen.get().findViewById(R.id.btn_upgrade).performClick();
        while (phone.ring.firmwareBlocksReceived() < 3) {
            ShadowLooper.runMainLooperOneTask();
        }
        // The screen is closed while the transfer is under way. The transfer still completes, and
        // no dialog is left showing for the destroyed screen.
        screen.pause().stop().destroy();
        phone.idle();

        assertArrayEquals(image, phone.ring.firmwareImage());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedUpgradeRunsOnceThoughTheRingComesBack() {
        offer("MOY-R02-1.1.0", 2);
        MineTab mine = MineTab.connected(phone);
        // A forced firmware shows its dialog on the tab without any tap. Its download button
        // starts the upgrade screen, which is built here from that intent.
        clickDownload();
        Robolectric.buildActivity(FirmwareUpgradeActivity.class,
                Shadows.shadowOf(mine.main).getNextStartedActivity()).setup();
        phone.idle();
        assertArrayEquals(image, phone.ring.firmwareImage());
        // The block count after the full transfer is the baseline for the reconnect check.
        int blocks = phone.ring.firmwareBlocksReceived();

        // A new connection state is posted. The block count must stay the same, so the forced
        // upgrade is not started a second time.
        RingApplication.eventViewModel.connectionState.setValue(2);
        phone.idle();
        assertEquals(blocks, phone.ring.firmwareBlocksReceived());
    }

    @Test
    public void aLowRingIsNotUpgraded() {
        offer("MOY-R02-1.1.0", 0);
        // At a battery level of 20 the upgrade is refused before any block is sent. The button
        // stays visible, and a dialog shows the low-power tip.
        phone.ring.setBattery(20);
        FirmwareUpgradeActivity upgrade = openUpgrade(MineTab.connected(phone));
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        phone.idle();

        assertEquals(0, phone.ring.firmwareBlocksReceived());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.btn_upgrade).getVisibility());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(upgrade.getString(R.string.upgrade_low_power_tip)));
    }

    /**
     * A forced firmware asks at once; its download button checks the ring is there, not low, and
     * the phone online, before it opens the upgrade.
     */
    @Test
    public void aForcedFirmwareIsRefusedOfflineOrOnceTheRingIsGone() {
        offer("MOY-R02-1.1.0", 2);
        MineTab mine = MineTab.connected(phone);
        ConnectivityManager connectivity = mine.main.getSystemService(ConnectivityManager.class);
        // With no active network the phone counts as offline, so the download button shows the
        // network toast instead of opening the upgrade.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        clickDownload();
        assertEquals(mine.main.getString(R.string.otaUpdateNetworkToast), ShadowToast.getTextOfLatestToast());

        phone.ring.setInRange(false);
        phone.idle();
        clickDownload();
        assertEquals(mine.main.getString(R.string.sync_out_date_time_error), ShadowToast.getTextOfLatestToast());
        // Drains every activity the tab started during the test and checks that none was the
        // upgrade screen, neither after the offline click nor after the ring was lost.
        for (Intent opened = Shadows.shadowOf(mine.main).getNextStartedActivity(); opened != null;
             opened = Shadows.shadowOf(mine.main).getNextStartedActivity()) {
            assertNotEquals(new ComponentName(mine.main, FirmwareUpgradeActivity.class), opened.getComponent());
        }
    }

    private static void clickDownload() {
        // Takes the latest dialog, which must still be showing, and presses its positive action.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Collects the text of every TextView under a view, depth first and one per line. Tests can
     * then search a dialog for a string without knowing its layout ids.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void theRingsOwnVersionIsNoUpdate() {
        offer("MOY-R02-1.0.0", 0);
        // With the offered version equal to the ring's own, the firmware row stays hidden on the
        // tab.
        assertFalse(MineTab.connected(phone).row(UserItemModel.SettingType.FIRMWARE).isVisible());
    }
}
