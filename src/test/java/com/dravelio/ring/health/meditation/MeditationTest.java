/*
 * Drives the breathing class play page through start, pause and end under Robolectric, then checks
 * the done page and the class history rows in the shared database. startClass registers the
 * background sound with Robolectric's media player, opens the play page with class extra 1, taps
 * start and polls the main looper until the pause control shows. pauseAndEnd pauses, writes the
 * played time straight into the page's field so no real time has to pass, and taps end. The last
 * test opens the online dialog for course 12 and waits for its thumbnail, then checks which host
 * was asked for the picture path.
 */
package com.dravelio.ring.health.meditation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.health.meditation.activity.LocalClassDoneActivity;
import com.dravelio.ring.health.meditation.activity.LocalClassPlayActivity;
import com.dravelio.ring.health.meditation.adapter.RecentlyCompleteAdapter;
import com.dravelio.ring.health.meditation.dialog.OnlineDialog;
import com.dravelio.ring.health.meditation.model.WhiteNoiseBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.db.DaoSessionHolder;
import standin.servers.StandInRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Breathing classes: play, pause and end; what the history keeps; course pictures from the CDN.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditationTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /** Opens the play page of the 4-7-8 class and starts it; returns once breathing is guided. */
    private ActivityController<LocalClassPlayActivity> startClass() {
        // ShadowMediaPlayer rejects a data source that has no registered MediaInfo, so this URI
        // must be built exactly as the play page builds it. MediaInfo(60_000, 0) gives a 60 000 ms
        // duration and no preparation delay.
        Context context = TestRingApplication.getAppContext();
        // The first white noise, which plays under the class by default, lasts a minute.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                        Uri.parse(WhiteNoiseBean.getAudioUrl(R.raw.white_noise_sound_1))),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The extra value 1 selects the class: it comes back as getClassesId() in the history row,
        // and the title resource checked later is meditation_local_class_title_1.
        Intent intent = new Intent(context, LocalClassPlayActivity.class).putExtra("streed", 1);
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be found and clicked at once.
        ActivityController<LocalClassPlayActivity> controller = Robolectric.buildActivity(LocalClassPlayActivity.class, intent).setup();
        Activity play = controller.get();
        // This is a precondition on the class selected by the extra, checked before start is
        // tapped.
        assertEquals("9 times", ((TextView) play.findViewById(R.id.tvBreathTimes)).getText().toString());
        play.findViewById(R.id.llStart).performClick();
        // Start does not show the breathing views at once, so the main looper is advanced until
        // the pause control appears.
        waitFor(() -> play.findViewById(R.id.tvPause).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, play.findViewById(R.id.rlBreath).getVisibility());
        return controller;
    }

    /**
     * Polls the condition and advances the paused main looper by 100 ms of simulated time on each
     * pass, so delayed posts up to that point run. The 10 s deadline is wall-clock time, not
     * looper time.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The test fails with "timed out" only if the condition is still false once the
            // real-time deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reads every row of the class history table through the process-wide DAO session.
     * aLongerClassIsKeptInWholeMinutes indexes the result in the order the classes were ended.
     */
    private static List<ClassesHistoryEntity> history() {
        return DaoSessionHolder.getInstance().getDaoSession().getClassesHistoryEntityDao().loadAll();
    }

    /** Pauses the class and ends it, as a user does after playedSeconds. */
    private static void pauseAndEnd(LocalClassPlayActivity play, int playedSeconds) throws Exception {
        // Pausing reveals the continue/end row. End is only reachable from there, hence the
        // visibility check before the end tap.
        play.findViewById(R.id.tvPause).performClick();
        assertEquals(View.VISIBLE, play.findViewById(R.id.llCountinueEnd).getVisibility());
        // Reflection binds to the private field by name, so renaming playedSeconds in the activity
        // makes getDeclaredField throw NoSuchFieldException here.
        Field played = LocalClassPlayActivity.class.getDeclaredField("playedSeconds");
        played.setAccessible(true);
        played.setInt(play, playedSeconds);
        // End is tapped only after the field is set, so the end path reads the injected seconds
        // instead of the time that actually elapsed.
        play.findViewById(R.id.tvEnd).performClick();
    }

    @Test
    public void aClassEndedBeforeItsFirstMinuteIsNotKept() throws Exception {
        LocalClassPlayActivity play = startClass().get();
        // 20 seconds is under a minute, the case in which no history row may be written.
        pauseAndEnd(play, 20);

        Dialog asked = ShadowDialog.getLatestDialog();
        // The end-session prompt echoes the played seconds, so its text must contain "20".
        assertTrue(((TextView) asked.findViewById(R.id.tv_end_session_tips)).getText().toString().contains("20"));
        asked.findViewById(R.id.tv_end_session_end).performClick();
        assertTrue(play.isFinishing());
        Intent done = shadowOf(play).getNextStartedActivity();
        assertEquals(LocalClassDoneActivity.class.getName(), done.getComponent().getClassName());
        // The row check comes after the done page was started, so it proves that ending a short
        // class writes nothing.
        assertTrue(history().isEmpty());

        // The done page is built from the intent the play page started, so it receives whatever
        // extras the end path attached.
        Activity page = Robolectric.buildActivity(LocalClassDoneActivity.class, done).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvShortTimeTips).getVisibility());
    }

    @Test
    public void aLongerClassIsKeptInWholeMinutes() throws Exception {
        // Half a minute over rounds down, anything more rounds up.
        int[][] secondsToMinutes = {{150, 2}, {151, 3}};
        // Each pass starts a fresh play page, but both passes write to the same database, which is
        // why two rows are expected afterwards. 150 s is 2.5 min and is kept as 2; 151 s is kept
        // as 3.
        for (int[] pair : secondsToMinutes) {
            LocalClassPlayActivity play = startClass().get();
            pauseAndEnd(play, pair[0]);
            assertTrue(play.isFinishing());
            Intent done = shadowOf(play).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(LocalClassDoneActivity.class, done).setup().get();
            // The short-time tip stays hidden once a class is long enough to be kept.
            assertEquals(View.GONE, page.findViewById(R.id.tvShortTimeTips).getVisibility());
            // For the 150 s pass the course line must end with " 2 min"; for 151 s it must end
            // with " 3 min".
            assertTrue(((TextView) page.findViewById(R.id.tvCourse)).getText().toString().endsWith(" " + pair[1] + " min"));
        }
        List<ClassesHistoryEntity> kept = history();
        assertEquals(2, kept.size());
        // Row 0 is the 150 s class and row 1 the 151 s class.
        assertEquals(2, (int) kept.get(0).getSpentTime());
        assertEquals(3, (int) kept.get(1).getSpentTime());
        assertEquals(1, (int) kept.get(1).getClassesId());

        // The history lists the class by name and opens its page again.
        Activity host = Robolectric.buildActivity(LocalClassPlayActivity.class).setup().get();
        // The RecyclerView is never attached to a window, so the explicit measure and layout at
        // 1080 × 2000 are what make the adapter bind rows. Without them getChildAt returns null.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        RecentlyCompleteAdapter adapter = new RecentlyCompleteAdapter(host, true);
        list.setAdapter(adapter);
        // The adapter takes the same list read from the database, so row 1 is the 3-minute class.
        adapter.setNewInstance(kept);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(1);
        String title = host.getString(R.string.meditation_local_class_title_1);
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Tapping continue on that row starts a done page from the host activity, and its intent
        // is what rebuilds the page below.
        row.findViewById(R.id.iv_continue).performClick();
        Activity again = Robolectric.buildActivity(LocalClassDoneActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The reopened page must show the class title and the kept 3 minutes, taken from the
        // history row rather than from a live class.
        assertEquals(title + " 3 min", ((TextView) again.findViewById(R.id.tvCourse)).getText().toString());
    }

    @Test
    public void anOnlineClassShowsItsPictureFromTheCourseCdn() {
        Activity activity = Robolectric.buildActivity(LocalClassPlayActivity.class).setup().get();
        // 12 is the course id; it reappears in the requested path
        // /sport/ring-course/en/12/detail.png.
        OnlineDialog.show(activity, 12);
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.iv_thumb);
        // The stand-in's placeholder is one blue.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(1, 1) == 0xFF6C8EF5);
        // SERVER.received returns the requests recorded for this path. The first request's host
        // must be the course CDN host asserted below.
        List<StandInRequest> asked = TestRingApplication.SERVER.received("/sport/ring-course/en/12/detail.png");
        assertFalse(asked.isEmpty());
        assertEquals("cdn.ringvendor.example", asked.get(0).host);
    }
}
