/*
 * Builds MainActivity under Robolectric and checks its bottom navigation tabs and the page each
 * shows, back, the sync bar, the notification permission request, the Bluetooth enable request and
 * its locale receiver. The tab set depends on the features of the ring bound through
 * DeviceManager: bindRing sets it and forgetTheRing clears it after each test. Pages are read from
 * the NavHostFragment after the main looper is idled, so work a tap posted has run.
 */
package com.dravelio.ring;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dravelio.ring.health.TodayFragment;
import com.dravelio.ring.health.recovery.RecoveryDetailFragment;
import com.dravelio.ring.user.UserSettingFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import device.DeviceManager;
import device.DeviceSettings;

import app.temperature.PreferenceStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its tabs and the page each opens, back, the sync bar, the notification
 * permission, the Bluetooth prompt and the language change.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    @After
    public void forgetTheRing() {
        // Unbinds the ring so the feature tabs bound in one test are not seen by a later test.
        DeviceManager.getInstance().saveSettings(null);
    }

    /**
     * With no arguments this binds a ring without features, which the ECG test uses to remove the
     * ECG tab.
     */
    private static void bindRing(byte... features) {
        DeviceSettings ring = new DeviceSettings("R1", "AA:BB:CC:DD:EE:01");
        ring.setFeatures(features);
        DeviceManager.getInstance().saveSettings(ring);
    }

    /** Taps each tab in turn and returns the class of the page each one showed. */
    private static Class<?>[] tapEachTab(MainActivity activity) {
        Menu menu = activity.binding.navView.getMenu();
        Class<?>[] pages = new Class<?>[menu.size()];
        // Walks from the last tab to the first, so the first tap leaves the initially selected tab
        // and the last tap returns to it; pages[i] still lines up with menu item i.
        for (int i = menu.size() - 1; i >= 0; i--) {
            activity.findViewById(menu.getItem(i).getItemId()).performClick();
            // Runs the navigation the click posted before the shown page is read.
            ShadowLooper.idleMainLooper();
            pages[i] = page(activity).getClass();
            // The selected item must follow each tap, not only the shown page.
            assertEquals(menu.getItem(i).getItemId(), activity.binding.navView.getSelectedItemId());
        }
        return pages;
    }

    private static Fragment page(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // NavHostFragment makes the fragment of the current destination its primary navigation
        // fragment, so this is the page on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void todayShowsFirstAndEachTabShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(page(activity) instanceof TodayFragment);
        assertEquals(R.id.navigation_today, activity.binding.navView.getSelectedItemId());
        // With no ring bound there are four tabs: Today, two pages that are plain Fragment
        // instances, then user settings.
        assertArrayEquals(new Class<?>[]{TodayFragment.class, Fragment.class, Fragment.class, UserSettingFragment.class},
                tapEachTab(activity));
        assertEquals(R.id.navigation_hour, activity.binding.navView.getMenu().getItem(1).getItemId());
    }

    @Test
    public void aRingWithRecoveryAndEcgAddsTheirTabs() {
        bindRing(DeviceSettings.FEATURE_ECG, DeviceSettings.FEATURE_RECOVERY_MANUAL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = activity.binding.navView.getMenu();
        // Each of the two features adds one tab, so there are five: recovery goes in at index 1,
        // which shifts the rest, and ECG lands at index 3.
        assertEquals(R.id.navigation_recovery, menu.getItem(1).getItemId());
        assertEquals(R.id.navigation_ecg, menu.getItem(3).getItemId());
        assertArrayEquals(new Class<?>[]{TodayFragment.class, RecoveryDetailFragment.class, Fragment.class,
                Fragment.class, UserSettingFragment.class}, tapEachTab(activity));
    }

    @Test
    public void backMovesTheAppToTheBackground() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        // Back sends the task to the background instead of finishing, so the screen stays alive.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSyncBarShowsWhileTheRingConnects() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.llTodayPb.getVisibility());
        // A connection state of 2 shows the sync bar and 0 hides it again; each change is
        // delivered only after the looper is idled.
        RingApplication.eventViewModel.connectionState.setValue(2);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.llTodayPb.getVisibility());
        // The progress bar sits inside the layout whose visibility is toggled, so hiding the
        // layout hides the bar too.
        assertSame(activity.binding.llTodayPb, activity.binding.pbSynchronizeData.getParent());
        RingApplication.eventViewModel.connectionState.setValue(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.llTodayPb.getVisibility());
    }

    @Test
    public void theNotificationPermissionIsAskedForUntilGranted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // Once the permission is granted, a newly built activity makes no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(later).getLastRequestedPermission());
    }

    @Test
    public void aBoundRingWithBluetoothOffAsksToTurnItOn() {
        // The "band_state" preference set to true, together with a disabled adapter, is the case
        // that asks for Bluetooth.
        PreferenceStore.getInstance().putBoolean("band_state", true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent;
        boolean asked = false;
        // Drains every started activity, since the enable request need not be the first one
        // started.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            asked |= BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction());
        }
        assertTrue(asked);
    }

    @Test
    public void aLanguageChangeRedrawsTheDatesWhileTheMainScreenIsOpen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        ShadowLooper.idleMainLooper();
        // While the activity is alive, the locale broadcast sets dateChanged to true.
        assertEquals(Boolean.TRUE, RingApplication.eventViewModel.dateChanged.getValue());

        controller.pause().stop().destroy();
        // After destroy no receiver for the action is left, so the activity unregisters what it
        // registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent(Intent.ACTION_LOCALE_CHANGED)).isEmpty());
    }

    @Test
    public void aTabTapAfterTheSelectedEcgTabWentWithTheRingOpensThatTab() {
        bindRing(DeviceSettings.FEATURE_ECG);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_ecg).performClick();
        ShadowLooper.idleMainLooper();
        // A ring without ECG is bound and connects: the tabs are rebuilt without the ECG tab.
        bindRing();
        // A connection state of 2 after rebinding makes the activity rebuild its tabs from the new
        // ring's features.
        RingApplication.eventViewModel.connectionState.setValue(2);
        ShadowLooper.idleMainLooper();
        assertNull(activity.binding.navView.getMenu().findItem(R.id.navigation_ecg));

        activity.findViewById(R.id.navigation_user).performClick();
        ShadowLooper.idleMainLooper();
        // The tap still selects and shows the user tab even though the previously selected ECG
        // item no longer exists.
        assertEquals(R.id.navigation_user, activity.binding.navView.getSelectedItemId());
        assertTrue(page(activity) instanceof UserSettingFragment);
    }
}
