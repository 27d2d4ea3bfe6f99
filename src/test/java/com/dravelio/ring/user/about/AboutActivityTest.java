/*
 * Drives the About screen reached by tapping the mine tab's ABOUT row. Five taps on the app icon
 * share the logs as a zip through the file provider. The beta row asks the firmware server for a
 * beta build and opens the upgrade screen with it. The screen is built from the very intent the
 * row tap started, so it receives the extras the tab puts there.
 */
package com.dravelio.ring.user.about;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;
import com.dravelio.ring.user.firmware.FirmwareModel;
import com.dravelio.ring.user.firmware.FirmwareUpgradeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.servers.StandInRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Fails early if the ABOUT row opens any other screen, then builds and resumes the About
     * screen from that same intent.
     */
    private AboutActivity openAbout(MineTab mine) {
        Intent intent = mine.tap(UserItemModel.SettingType.ABOUT);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void fiveTapsOnTheIconShareTheLogsAsAZip() throws Exception {
        AboutActivity about = openAbout(new MineTab());
        // Only the leading 'v' is checked, so the assertion holds whatever version the build
        // carries.
        assertTrue(((TextView) about.findViewById(R.id.tvAppVerison)).getText().toString().startsWith("v"));

        // The five clicks come back to back. Idling the main looper afterwards lets the zip be
        // written and the chooser be started.
        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.ivAppIcon).performClick();
        }
        ShadowLooper.idleMainLooper();

        Intent chooser = Shadows.shadowOf(about).getNextStartedActivity();
        // The share is wrapped in a chooser: the SEND intent is the chooser's EXTRA_INTENT, and
        // the zip's content URI is the SEND intent's EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dravelio.ring.fileprovider", uri.getAuthority());
        StringBuilder logs = new StringBuilder();
        // The file the provider serves under that name (its stream can't be closed under Java 17).
        File zipFile = new File(about.getExternalFilesDir(null), uri.getLastPathSegment());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            // The bytes of every entry are joined, so the check passes whichever log file holds
            // the 'App version' line. On failure the joined text is shown as the message.
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                logs.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertTrue(logs.toString(), logs.toString().contains("App version"));
    }

    @Test
    public void theBetaCheckOpensTheUpgradeToTheBetaFirmware() {
        // The server is given a beta build to offer before the screen opens, so the check has
        // something to find.
        TestRingApplication.SERVER.firmware().setFirmware("MOY-R02-1.1.0b", 1, 0, "测试版", "Beta", new byte[]{1, 2, 3});
        AboutActivity about = openAbout(MineTab.connected(phone));
        about.findViewById(R.id.rl_beta_firmware_update).performClick();
        // phone.idle() lets the firmware query and its answer complete before the started activity
        // is read.
        phone.idle();

        Intent intent = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(FirmwareUpgradeActivity.class.getName(), intent.getComponent().getClassName());
        FirmwareModel model = intent.getParcelableExtra("firmware_version");
        assertEquals("MOY-R02-1.1.0b", model.getVersion());
        List<StandInRequest> checks = TestRingApplication.SERVER.received("/api/firmware/latest");
        // The last request received on that path is the one the beta row made, and its type query
        // parameter has to be beta.
        assertEquals("beta", checks.get(checks.size() - 1).query.get("type"));
    }
}
