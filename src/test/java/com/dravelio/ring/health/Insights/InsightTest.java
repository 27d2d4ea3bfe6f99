package com.dravelio.ring.health.Insights;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravelio.ring.CurrentDatabase;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.Insights.activity.InsightDetailActivity;
import com.dravelio.ring.health.SyncedRows;
import com.dravelio.ring.health.TodayCards;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.dao.InsightDao;
import device.DeviceManager;
import device.DeviceSettings;
import standin.servers.DifyStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily insight: asked for once the day's data is synced, shown as a Today card, opened and
 * dismissed.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightTest {
    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule
    public CurrentDatabase database = new CurrentDatabase();

    private final DifyStandIn dify = TestRingApplication.SERVER.dify();

    @After
    public void unbindRing() {
        // Clears the settings that bindRing saved, so the next test starts without a ring's
        // features.
        DeviceManager.getInstance().saveSettings(null);
    }

    /**
     * The ring's sync reports each kind of data as loaded; the Today page waits for all five.
     */
    private static void finishSync() {
        for (TodayProgressBarHelper.InfoType type : new TodayProgressBarHelper.InfoType[]{
                TodayProgressBarHelper.InfoType.HEART_RATE, TodayProgressBarHelper.InfoType.HRV,
                TodayProgressBarHelper.InfoType.ACTIVITY, TodayProgressBarHelper.InfoType.SLEEP,
                TodayProgressBarHelper.InfoType.STEP}) {
            TodayProgressBarHelper.getInstance().updateProgress(type);
            // Idling after each update lets the work each one posts run in order. The insight
            // request follows the last of the five.
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void insightIsShownOpenedAndDismissed() {
        SyncedRows.bindRing(DeviceSettings.FEATURE_INSIGHT);
        SyncedRows.sleep(0, 30, 420, 90, 210, 60, 30);
        SyncedRows.activity(1, 6500, 8000, 250, 20, SyncedRows.slots(16, 40, 200));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Counted after the first build and its idle, so only finishSync's request is checked
        // below.
        int runs = dify.runs(DifyStandIn.INSIGHT_KEY).size();

        finishSync();

        List<DifyStandIn.Run> insightRuns = dify.runs(DifyStandIn.INSIGHT_KEY);
        // Exactly one new run, and its output is the text the card must show.
        assertEquals(runs + 1, insightRuns.size());
        JsonObject insight = insightRuns.get(runs).output();
        // Card type 19 holds the insight and must come first on the Today page.
        assertEquals(19, (int) TodayCards.types(activity).get(0));
        View card = TodayCards.card(activity, 19);
        assertEquals(insight.get("title").getAsString(), text(card, R.id.insightsTitle));
        assertEquals(insight.get("suggest").getAsString(), text(card, R.id.insightsSuggestion));

        card.performClick();
        // Robolectric records the started activity without creating it, so the detail screen is
        // built by hand from the recorded intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsightDetailActivity.class.getName(), opened.getComponent().getClassName());
        InsightDetailActivity detail = Robolectric.buildActivity(InsightDetailActivity.class, opened).setup().get();
        assertEquals(insight.get("title").getAsString(), text(detail.getWindow().getDecorView(), R.id.sv_tvInsightTitle));
        assertEquals(insight.get("suggest").getAsString(), text(detail.getWindow().getDecorView(), R.id.sv_tvInsightContent));

        // The tip icon's dialog closes by its close icon; "Remind me later" shows the reminder row.
        detail.findViewById(R.id.ivInsightTips).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.viewClose).performClick();
        assertFalse(tips.isShowing());
        detail.findViewById(R.id.llSetReminder).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.clInsightsReminder).getVisibility());

        // Dismissing must finish the screen and set today's stored insight to state 0. After that,
        // a new MainActivity has no 19 card.
        detail.findViewById(R.id.tvInsightActivityDismiss).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(0, (int) new InsightDao().findByDate(new Date()).getState());
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(TodayCards.types(reopened).contains(19));
    }

    @Test
    public void remindMeLaterPutsTheTodayInsightCardOnTheTodayPage() {
        SyncedRows.bindRing(DeviceSettings.FEATURE_INSIGHT);
        SyncedRows.sleep(0, 30, 420, 90, 210, 60, 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        finishSync();
        TodayCards.card(activity, 19).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        InsightDetailActivity detail = Robolectric.buildActivity(InsightDetailActivity.class, opened).setup().get();

        // The reminder is set for now, so the Today page shows its card at once and on its next build.
        detail.findViewById(R.id.tvInsightActivitySet).performClick();
        // Lets the work the tap posts reach the Today page already open.
        ShadowLooper.idleMainLooper();
        assertTrue(TodayCards.types(activity).contains(20));
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A fresh build puts card 20 first.
        assertEquals(20, (int) TodayCards.types(reopened).get(0));
    }

    @Test
    public void requestIsBuiltFromTheLastThreeDaysRows() {
        // The night of day 0 runs 00:30 to 07:00 with 360 minutes asleep (90+210+60). The night of
        // day 1 has 420 minutes asleep (100+250+70).
        SyncedRows.sleep(0, 30, 420, 90, 210, 60, 30);
        SyncedRows.sleep(1, 0, 450, 100, 250, 70, 20);
        float[] heartRate = SyncedRows.slots(1, 14, 55);
        // Slot 4 is zeroed, yet the expected minimum is 55, so a zero slot must not count as the
        // minimum.
        heartRate[4] = 0;
        SyncedRows.heartRate(1, heartRate);
        float[] hrv = SyncedRows.slots(1, 7, 40);
        // Slots 1–7 hold 40 and 8–14 hold 50, so their average is (7×40 + 7×50) / 14 = 45, the hrv
        // value expected.
        Arrays.fill(hrv, 8, 15, 50);
        SyncedRows.hrv(1, hrv);
        // The activity row is for day 1 only, so only yesterday carries steps, goal and workout
        // minutes.
        SyncedRows.activity(1, 6500, 8000, 250, 20, SyncedRows.slots(16, 40, 200));

        JsonObject request = JsonParser.parseString(new InsightConditionBuilder(RuntimeEnvironment.getApplication())
                .buildConditionJson()).getAsJsonObject();

        assertEquals("user@mail.example", request.get("user").getAsString());
        JsonObject inputs = request.getAsJsonObject("inputs");
        // Only the nights that have sleep count: (360 + 420) / 2.
        assertEquals(390, inputs.get("averageSleepTime").getAsInt());
        assertEquals(13 * 60, inputs.get("wearTime").getAsInt());
        // The data field is a JSON string inside the request, so it is parsed a second time.
        JsonArray days = JsonParser.parseString(inputs.get("data").getAsString()).getAsJsonArray();
        // Newest first; each day carries the night that ends on the morning after it.
        JsonObject yesterday = days.get(0).getAsJsonObject();
        // Yesterday carries the night of day 0, which ends this morning, so it shows 360 minutes
        // and 00:30-07:00.
        assertEquals("360", yesterday.get("sleep").getAsString());
        assertEquals("00:30-07:00", yesterday.get("sleepPeriod").getAsString());
        assertEquals("6500", yesterday.get("steps").getAsString());
        assertEquals("8000", yesterday.get("goalSteps").getAsString());
        assertEquals("20", yesterday.get("workoutTime").getAsString());
        assertEquals("55", yesterday.get("minSleepHeartRate").getAsString());
        assertEquals("45", yesterday.get("hrv").getAsString());
        JsonObject twoDaysAgo = days.get(1).getAsJsonObject();
        // Two days ago carries the night of day 1, which has 420 minutes asleep. No activity row
        // was written for that day, so it has no steps.
        assertEquals("420", twoDaysAgo.get("sleep").getAsString());
        assertFalse(twoDaysAgo.has("steps"));
        // No night ends on the morning after three days ago, so that day has no sleep key.
        assertFalse(days.get(2).getAsJsonObject().has("sleep"));
    }
}
