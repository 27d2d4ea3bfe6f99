/*
 * Robolectric tests of linking Strava and sharing a GPS workout to it;
 * TestRingApplication.SERVER's strava() gives the issued access token and the uploads it received.
 * Linking runs from the connect tap to the browser page, then StravaOauthActivity opened on the
 * redirect, then StravaMainActivity again. Sharing needs a stored workout and its track file, both
 * written by gpsRun(). Each hand-over is taken from Robolectric's queue of started activities, and
 * the test builds the next activity itself.
 */
package com.dravelio.ring.user.strava.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.gps.GpsGoogleMapWorkoutStatisticsActivity;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;
import com.dravelio.ring.user.strava.model.StravaModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import app.dao.WorkOutRecordsDao;
import app.temperature.PreferenceStore;
import standin.servers.StandInRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StravaMainActivityTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /**
     * The phone has a browser and no Strava app: an activity it lacks can't be started.
     */
    private static void browserOnly() {
        // checkActivities(true) makes startActivity throw for an intent that no activity resolves.
        // With no Strava app present, only the https browser registered below can take the connect
        // tap.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    @Test
    public void linkingGoesThroughStravasPageUntilUnlinked() {
        StravaMainActivity strava = Robolectric.buildActivity(StravaMainActivity.class,
                new MineTab().tap(UserItemModel.SettingType.STRAVA)).setup().get();
        // Called after the screen is built and before the tap, so the browser-only setup applies
        // to the connect tap.
        browserOnly();
        strava.findViewById(R.id.btn_connect).performClick();
        // The started intent's data is the authorisation page, and its redirect_uri query names
        // where the browser is sent back.
        Uri page = Shadows.shadowOf(strava).getNextStartedActivity().getData();
        assertEquals("www.strava.com", page.getHost());

        // Strava sends the browser back to the app's redirect with a code.
        Uri redirect = Uri.parse(page.getQueryParameter("redirect_uri") + "?state=&code=c0de&scope=read,activity:write");
        StravaOauthActivity oauth = Robolectric.buildActivity(StravaOauthActivity.class,
                new Intent(Intent.ACTION_VIEW, redirect)).setup().get();
        // The stored token must be the one the server issued for the code.
        assertEquals(TestRingApplication.SERVER.strava().accessToken(), StravaModel.getAccessToken());
        assertTrue(oauth.isFinishing());

        // The oauth screen's next started activity is the main screen again, now linked.
        StravaMainActivity linked = Robolectric.buildActivity(StravaMainActivity.class,
                Shadows.shadowOf(oauth).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, linked.findViewById(R.id.tv_strava_connected).getVisibility());
        assertEquals(View.GONE, linked.findViewById(R.id.shadow_connect).getVisibility());

        // Unlinking needs the OK of the confirm dialog. It clears the token on the server, stores
        // an empty one locally and shows the connect part again.
        linked.findViewById(R.id.btn_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertNull(TestRingApplication.SERVER.strava().accessToken());
        assertEquals("", StravaModel.getAccessToken());
        assertEquals(View.VISIBLE, linked.findViewById(R.id.shadow_connect).getVisibility());
    }

    /**
     * A GPS run of three points, saved as the workout screen saves its track.
     */
    private static long gpsRun() throws IOException {
        // The track file goes in the app's files directory, and its path is stored on the record
        // for the statistics screen to read.
        File track = new File(RingApplication.getAppContext().getFilesDir(), "run.json");
        // Starting an hour back puts the run in the past, with points 60 s apart.
        long start = System.currentTimeMillis() - 3_600_000L;
        try (FileWriter writer = new FileWriter(track)) {
            writer.write("[");
            for (int i = 0; i < 3; i++) {
                // Writes one JSON object per point, with a comma before every point but the first.
                // Point i's latitude is 52.52 followed by i and its longitude 13.40 followed by i,
                // so the last point is 52.522, 13.402, which the upload check looks for.
                writer.write((i == 0 ? "" : ",") + "{\"latitude\":52.52" + i + ",\"longitude\":13.40" + i
                        + ",\"altitude\":34.0,\"speed\":2.8,\"time\":" + (start + i * 60_000L) + "}");
            }
            writer.write("]");
        }
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setRawTime(start);
        record.setStartDate(new Date(start));
        // The end is 120 s after the start, equal to trainingSeconds and to the span of the three
        // points at 0, 60 and 120 s.
        record.setEndDate(new Date(start + 120_000L));
        record.setTrainingSeconds(120);
        record.setDistance(330);
        record.setCalories(20f);
        record.setStep(300);
        record.setAverageStepFrequency(150);
        record.setAverageStepStride(1.1f);
        record.setStepFrequencyList("[148,152]");
        record.setStepStrideList("[1.1,1.1]");
        record.setHeartRate(140);
        record.setMinHr(120);
        record.setMaxHr(155);
        record.setHrList("[120,140,155]");
        record.setLightMinutes(0);
        record.setWeightMinutes(1);
        record.setAerobicMinutes(1);
        record.setAnaerobicMinutes(0);
        record.setMaxMinutes(0);
        record.setTrainingType(WorkOutTrainingType.GPS_RUNNING.getValue());
        record.setType(1);
        record.setFilePath(track.getPath());
        record.setTrainingState(0);
        new WorkOutRecordsDao().insert(record);
        // The id is read after the insert, and the caller casts it to int for the statistics
        // intent.
        return record.getId();
    }

    /**
     * Taps share on the workout's statistics screen, then Strava in the share dialog.
     */
    private static void shareToStrava(Activity gps) {
        gps.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_strava).performClick();
    }

    /**
     * The toast carries its text in a custom view, so the text is read from that view's tvToast.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    @Test
    public void aGpsWorkoutGoesToStravaOnlyOnceLinked() throws IOException {
        PreferenceStore.getInstance().putBoolean("is_image_remind", true);
        long id = gpsRun();
        Activity gps = Robolectric.buildActivity(GpsGoogleMapWorkoutStatisticsActivity.class,
                GpsBaseWorkOutStatisticsActivity.createIntent(RingApplication.getAppContext(), (int) id, 1, false)).setup().get();

        // Not linked yet: share opens StravaMainActivity and nothing is uploaded.
        shareToStrava(gps);
        assertEquals(StravaMainActivity.class.getName(), Shadows.shadowOf(gps).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestRingApplication.SERVER.strava().uploads().isEmpty());

        // setup() alone runs the code exchange, and this redirect carries only a code, so the next
        // share finds a token.
        Robolectric.buildActivity(StravaOauthActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("strava://oauth.example?code=c0de"))).setup();
        shareToStrava(gps);
        List<StandInRequest> uploads = TestRingApplication.SERVER.strava().uploads();
        assertEquals(1, uploads.size());
        // The body holds the track as GPX points, and the last point's coordinates are written
        // with seven decimals.
        assertTrue(uploads.get(0).body.contains("<trkpt lat=\"52.5220000\" lon=\"13.4020000\">"));
        assertEquals(gps.getString(R.string.strava_shared_to_success), toastText());

        // A third share of the same workout uploads nothing more and shows the exists toast
        // instead.
        shareToStrava(gps);
        assertEquals(1, TestRingApplication.SERVER.strava().uploads().size());
        assertEquals(gps.getString(R.string.strava_shared_exists), toastText());
    }
}
