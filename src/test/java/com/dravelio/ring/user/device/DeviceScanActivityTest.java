/*
 * Each test opens the main screen, picks the settings tab and clicks the bind button, then builds
 * DeviceScanActivity from the intent that click started. The scan runs only once its permission
 * and location checks pass. The tests answer those checks through dialog buttons and permission
 * results. The rings the phone rule has in range then come back through phone.idle().
 */
package com.dravelio.ring.user.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.firmware.restore.RestoreFirmwareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.prefs.DeviceInfo;
import standin.ring.StandInRing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a ring: the scan screen, opened from the settings header, asks for location and
 * Bluetooth permissions and for location services, lists the rings of a known model, binds one on
 * a long press and hands a ring in DFU mode to firmware restore.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * The user allows what the system's permission screen asks for.
     */
    private static void allowPermissions(Activity activity) {
        // Takes the next permission request the activity started and grants every permission it
        // names. It then feeds back a result that marks each of them granted, as the system's
        // screen would.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // The results array is sized to the names, so each requested name gets its own
        // PERMISSION_GRANTED entry.
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private static void press(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsTheRingLongPressedInTheScanFromTheSettingsHeader() {
        // A ring of a model the band configuration does not know is not offered.
        phone.bringInRange(StandInRingRule.newRing("X9").firmwareType("X9"));
        // The rule's own ring is in range as well, and it is the one row the list is expected to
        // show.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_user).performClick();
        phone.idle();
        main.findViewById(R.id.btn_bound_device).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class, intent).setup().get();

        // The screen explains the location permission, then the system asks for it and for the
        // Bluetooth ones.
        press(DialogAction.POSITIVE);
        // The two requests are answered in the order they were started.
        allowPermissions(scan);
        allowPermissions(scan);
        phone.idle();

        RecyclerView list = scan.findViewById(R.id.rcv_scan_devices);
        // A measure and a 1080 by 1920 layout attach the first row as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Exactly one row: the X9 ring is left out and only the rule's ring is listed.
        assertEquals(1, ((BandScanAdapter) list.getAdapter()).getData().size());
        View row = list.getChildAt(0);
        assertEquals(phone.ring.address(), ((TextView) row.findViewById(R.id.tvMacAddress)).getText().toString());
        // The long press closes the scan at once, and the connection completes on the following
        // idle.
        row.performLongClick();
        assertTrue(scan.isFinishing());
        phone.idle();

        assertTrue(phone.ring.isConnected());
        assertEquals(phone.ring.address(), DeviceInfo.getMacAddress());
        // The app set the ring's clock and told it the user's body data.
        assertTrue(phone.ring.isClockSet());
        assertNotNull(phone.ring.setting(1, 0));
        // Back on the main screen, the header shows the ring's name and the bound status.
        assertEquals(phone.ring.name(), text(main, R.id.tv_user_device_name));
        assertEquals(main.getString(R.string.status_bound), text(main, R.id.tv_user_device_connect_state));
    }

    @Test
    public void asksForLocationServicesThenHandsARingInDfuModeToFirmwareRestore() {
        // The rule's own ring is taken out of range, so the ring named ble_dfu is the only one the
        // scan can find.
        StandInRing dfu = StandInRingRule.newRing("ble_dfu");
        phone.ring.setInRange(false);
        phone.bringInRange(dfu);
        // Location services are off while all four permissions are already granted, so only the
        // location-services dialog should appear.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_user).performClick();
        phone.idle();
        main.findViewById(R.id.btn_bound_device).performClick();
        ActivityController<DeviceScanActivity> controller =
                Robolectric.buildActivity(DeviceScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        DeviceScanActivity scan = controller.get();

        // Location services are off: the screen offers their settings and scans on return.
        press(DialogAction.POSITIVE);
        // Pressing the positive button opens the system's location settings, and the scan stays
        // open to wait for the user's return.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(scan).getNextStartedActivity().getAction());
        assertFalse(scan.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        // The full leave-and-return lifecycle lets the screen check location services again on
        // resume and start scanning.
        controller.pause().stop().restart().start().resume();
        phone.idle();

        // Finding the DFU ring sends the scan straight to firmware restore with that ring's
        // address, and the scan finishes.
        Intent restore = shadowOf(scan).getNextStartedActivity();
        assertEquals(RestoreFirmwareActivity.class.getName(), restore.getComponent().getClassName());
        assertEquals(dfu.address(), restore.getStringExtra("extra_address"));
        assertTrue(scan.isFinishing());
        // The restore screen must also build and resume from that intent without throwing.
        Robolectric.buildActivity(RestoreFirmwareActivity.class, restore).setup();
    }
}
