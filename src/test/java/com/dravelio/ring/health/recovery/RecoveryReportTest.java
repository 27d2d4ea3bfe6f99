/*
 * Exercises the recovery report end to end under Robolectric: rows seeded through SyncedRows, the
 * recovery tab and Today card in MainActivity, and runs recorded by the test server under
 * RECOVERY_KEY. Before each test the process-wide RecoveryManager is pointed at a repository over
 * this test's database, and after it the bound ring settings are cleared. The tests cover manual
 * generation, navigation from the Today card, the auto-mode request on its own thread, the one
 * retry after a failure, the data a report needs, and the JSON inputs built from stored rows.
 */
package com.dravelio.ring.health.recovery;

import android.view.View;
import android.widget.TextView;

import com.dravelio.ring.CurrentDatabase;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.health.SyncedRows;
import com.dravelio.ring.health.TodayCards;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.dao.RecoveryRepository;
import app.db.DaoSessionHolder;
import app.temperature.PreferenceStore;
import device.DeviceManager;
import device.DeviceSettings;
import standin.servers.DifyStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The recovery report: generated from the tab in manual mode, requested by the Today page in
 * auto mode, and the Today card leading to the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryReportTest {
    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule
    public CurrentDatabase database = new CurrentDatabase();

    /**
     * Runs recorded here are checked either by counts taken before an action or by taking the last
     * run, never by absolute totals.
     */
    private final DifyStandIn dify = TestRingApplication.SERVER.dify();

    /**
     * RecoveryManager lives as long as the process and keeps the repository of the first test's
     * database.
     */
    @Before
    public void readThisTestsReports() throws ReflectiveOperationException {
        // JUnit applies rules around @Before, so CurrentDatabase has already run when this
        // repository is built. The field is found by name, and renaming it in RecoveryManager
        // breaks this hook.
        Field repository = RecoveryManager.class.getDeclaredField("repository");
        repository.setAccessible(true);
        repository.set(RecoveryManager.getInstance(), new RecoveryRepository());
    }

    @After
    public void unbindRing() {
        // Clearing the settings after each test keeps one test's bound ring and recovery mode from
        // reaching the next.
        DeviceManager.getInstance().saveSettings(null);
    }

    /**
     * Last night 00:30-07:00 with its heart rate and HRV, two earlier nights, and yesterday's
     * activity.
     */
    private static void storeSyncedWeek() {
        // 00:30 to 07:00 is minutes 30 to 420.
        SyncedRows.sleep(0, 30, 420, 90, 210, 60, 30);
        SyncedRows.heartRate(0, SyncedRows.slots(1, 14, 52));
        SyncedRows.hrv(0, SyncedRows.slots(1, 14, 45));
        for (int night = 1; night <= 2; night++) {
            SyncedRows.sleep(night, 0, 450, 100, 250, 80, 20);
            SyncedRows.hrv(night, SyncedRows.slots(0, 15, 50));
        }
        SyncedRows.activity(1, 9000, 8000, 320, 40, SyncedRows.slots(16, 40, 300));
        // Marks the data as synced, which is part of what the report state checks before a report
        // may be generated.
        SyncedRows.markSynced();
    }

    private static MainActivity openRecoveryTab() {
        // The looper is idled after creation and after the tab tap so the recovery fragment has
        // loaded its state before any assertion.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.navigation_recovery).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private DifyStandIn.Run lastRecoveryRun() {
        List<DifyStandIn.Run> runs = dify.runs(DifyStandIn.RECOVERY_KEY);
        // Takes the newest run; this throws if no recovery run was recorded at all.
        return runs.get(runs.size() - 1);
    }

    @Test
    public void generateOnTheTabShowsTheReport() {
        SyncedRows.bindRing(DeviceSettings.FEATURE_RECOVERY_MANUAL);
        storeSyncedWeek();
        MainActivity activity = openRecoveryTab();
        View generate = activity.findViewById(R.id.action_btn_report);
        assertEquals(View.VISIBLE, generate.getVisibility());

        generate.performClick();
        ShadowLooper.idleMainLooper();

        // The expected score and title come from the run output itself, so the test does not
        // depend on what the server returns.
        JsonObject report = lastRecoveryRun().output();
        View tab = activity.findViewById(R.id.nsv_content);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.shoulder_layout_result).getVisibility());
        assertEquals(report.get("score").getAsString(), text(tab, R.id.shoulder_text));
        assertEquals(report.get("title").getAsString(), text(tab, R.id.shoulder_desc));
        // Once a report exists, the generate button is no longer shown.
        assertFalse(generate.isShown());
        RecoveryEntity stored = new RecoveryRepository().findByDate(new Date());
        // Generation also stores the report under today's date.
        assertEquals(report.get("score").getAsInt(), (int) stored.getScore());
    }

    @Test
    public void todayCardOpensTheRecoveryTab() {
        SyncedRows.bindRing(DeviceSettings.FEATURE_RECOVERY_MANUAL);
        // A stored report for today with score 68 lets the card and tab show a result without any
        // server run.
        new RecoveryRepository().save(new RecoveryEntity(null, new Date(), 68, "Partly recovered",
                "Slept 6 h.", "Keep today light.", null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = TodayCards.card(activity, 15);
        assertEquals("68", text(card, R.id.shoulder_text2));

        card.performClick();
        ShadowLooper.idleMainLooper();

        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_recovery, tabs.getSelectedItemId());
        View tab = activity.findViewById(R.id.nsv_content);
        assertEquals("68", text(tab, R.id.shoulder_text));
        assertEquals("Partly recovered", text(tab, R.id.shoulder_desc));
    }

    @Test
    public void autoModeRequestsTheReportForTheTodayCard() throws InterruptedException {
        SyncedRows.bindRing(DeviceSettings.FEATURE_RECOVERY_AUTO);
        storeSyncedWeek();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request runs on a thread of its own.
        for (int wait = 0; wait < 200 && new RecoveryRepository().findByDate(new Date()) == null; wait++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();

        JsonObject report = lastRecoveryRun().output();
        assertEquals(report.get("score").getAsString(), text(TodayCards.card(activity, 15), R.id.shoulder_text));
    }

    @Test
    public void failedRunIsRetriedOnceThenOfferedAgain() {
        SyncedRows.bindRing(DeviceSettings.FEATURE_RECOVERY_MANUAL);
        storeSyncedWeek();
        MainActivity activity = openRecoveryTab();
        int runs = dify.runs(DifyStandIn.RECOVERY_KEY).size();
        // Both calls fail: the first run and its single retry. That is why the run count grows by
        // exactly 2 and nothing is stored.
        dify.failNextRuns(2);

        activity.findViewById(R.id.action_btn_report).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(runs + 2, dify.runs(DifyStandIn.RECOVERY_KEY).size());
        assertNull(new RecoveryRepository().findByDate(new Date()));
        // After the failed attempts the state returns to READY, so the button is offered again and
        // no result panel shows.
        assertEquals(RecoveryReportState.READY, RecoveryManager.getInstance().getReportState(new Date()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_btn_report).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shoulder_layout_result).getVisibility());
    }

    @Test
    public void reportNeedsLastNightYesterdaysActivityAndTodaysSync() {
        SyncedRows.bindRing(DeviceSettings.FEATURE_RECOVERY_MANUAL);
        // Only yesterday's activity is seeded, with no sleep for last night, so the tab shows the
        // sleep-lack panel instead of the button.
        SyncedRows.activity(1, 9000, 8000, 320, 40, SyncedRows.slots(16, 40, 300));
        SyncedRows.markSynced();
        MainActivity activity = openRecoveryTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shoulder_layout_sleep_lack).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.action_btn_report).getVisibility());
        // All runs are counted here, not just recovery ones, to prove that no request of any kind
        // is made.
        int runs = dify.runs().size();
        // A manual request is refused (returns false) while data is insufficient.
        assertFalse(RecoveryRequestDifyUtil.getInstance().requestManually());

        SyncedRows.sleep(0, 30, 420, 90, 210, 60, 30);
        // Adding last night's sleep alone is enough to reach READY.
        assertEquals(RecoveryReportState.READY, RecoveryManager.getInstance().getReportState(new Date()));
        // Moving the stored heart-rate sync time back to SyncedRows.day(1), the same offset used
        // for yesterday's activity, turns the state into DATA_INSUFFICIENT.
        PreferenceStore.getInstance().putLong("hr_last_sync_time", SyncedRows.day(1).getTime());
        assertEquals(RecoveryReportState.DATA_INSUFFICIENT, RecoveryManager.getInstance().getReportState(new Date()));
        assertEquals(runs, dify.runs().size());
    }

    @Test
    public void requestInputsAreBuiltFromTheStoredRows() {
        // No ring is bound and nothing is marked synced: the request JSON is built directly from
        // the stored rows.
        SyncedRows.sleep(0, 30, 420, 90, 210, 60, 30);
        float[] heartRate = SyncedRows.slots(1, 14, 52);
        // Slot 3 is zeroed and slot 6 set to 47; the asserted averageHeartRate of 47 rests on
        // these two edits.
        heartRate[3] = 0;
        heartRate[6] = 47;
        SyncedRows.heartRate(0, heartRate);
        float[] hrv = SyncedRows.slots(1, 7, 40);
        // Arrays.fill's end index is exclusive, so indices 8 to 14 (seven values) become 51. The
        // assertion below expects (7 × 40 + 7 × 51) / 14 = 637 / 14, which integer division makes
        // 45.
        Arrays.fill(hrv, 8, 15, 51);
        SyncedRows.hrv(0, hrv);
        // Night 2 gets sleep but night 1 does not, so the sleep list must skip night 1 and hold
        // two entries.
        SyncedRows.sleep(2, 0, 450, 100, 250, 80, 20);
        SyncedRows.hrv(2, SyncedRows.slots(0, 15, 50));
        // 320.6 is read back with Gson's getAsInt, which yields 320 whether the stored value is
        // 320.6 or already 320.
        SyncedRows.activity(1, 9000, 8000, 320.6f, 40, SyncedRows.slots(16, 40, 300));

        // yesterdayActivity and sevenDaySleeps are JSON encoded as strings inside inputs, so each
        // is parsed a second time.
        JsonObject inputs = JsonParser.parseString(RecoveryRequestDifyUtil.getInstance().buildRecoveryRequestJson())
                .getAsJsonObject().getAsJsonObject("inputs");

        assertEquals(40, inputs.get("trainingTime").getAsInt());
        JsonObject activity = JsonParser.parseString(inputs.get("yesterdayActivity").getAsString()).getAsJsonObject();
        assertEquals(9000, activity.get("steps").getAsInt());
        assertEquals(8000, activity.get("goalSteps").getAsInt());
        assertEquals(320, activity.get("kcal").getAsInt());
        // Nights without sleep are left out: last night, then two nights ago.
        JsonArray nights = JsonParser.parseString(inputs.get("sevenDaySleeps").getAsString()).getAsJsonArray();
        assertEquals(2, nights.size());
        JsonObject lastNight = nights.get(0).getAsJsonObject();
        assertEquals(47, lastNight.get("averageHeartRate").getAsInt());
        assertEquals((7 * 40 + 7 * 51) / 14, lastNight.get("averageHRV").getAsInt());
        JsonObject sleep = lastNight.getAsJsonArray("sleeps").get(0).getAsJsonObject();
        // 420 − 30 = 390 minutes in bed, less 30 minutes awake, gives 360.
        assertEquals(360, sleep.get("total").getAsInt());
        assertEquals(30, sleep.get("awake").getAsInt());
        // Start and end times are emitted as strings of minutes, not as numbers.
        assertEquals("30", sleep.get("startTime").getAsString());
        assertEquals("420", sleep.get("endTime").getAsString());
        assertEquals(50, nights.get(1).getAsJsonObject().get("averageHRV").getAsInt());

        DaoSessionHolder.getInstance().getDaoSession().getActivityEntityDao().deleteAll();
        // With no activity rows the builder returns null instead of a request.
        assertNull(RecoveryRequestDifyUtil.getInstance().buildRecoveryRequestJson());
    }
}
