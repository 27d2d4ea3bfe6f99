package com.dravelio.ring.health;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.prefs.HeightSettings;
import app.prefs.UserBirthdaySettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Steps shared by the statistics screen tests: the profile the first run leaves behind, opening
 * the screen an intent names, and reading what the user sees on it.
 */
public final class StatisticsScreens {

    private StatisticsScreens() {
    }

    /**
     * Saves a profile as the first-run profile screen does; the goals on the statistics pages are
     * worked out from it.
     */
    public static void saveProfile() {
        // Calendar months count from zero, so the MAY constant is used instead of 5. A fixed
        // birthday keeps the worked-out goals the same on every run.
        UserBirthdaySettings.setBirthday(new GregorianCalendar(1990, Calendar.MAY, 1).getTime());
        HeightSettings.saveHeight(0, 70);
    }

    /**
     * A moment earlier today, half way between midnight and now.
     */
    public static Date earlierToday() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long now = System.currentTimeMillis();
        // The midpoint is always inside today and before now, whatever the hour: at 10:00 it is
        // 05:00.
        return new Date((midnight.getTimeInMillis() + now) / 2);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The class is taken from the intent's component, so an unknown name fails the test as
            // an assertion.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the work posted during setup before callers read the screen.
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the screen that the given one started last, checking that it is of the expected type.
     */
    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /**
     * Hands the screen that the given one started last to the existing screen, as Android does for
     * a screen that the manifest declares singleTask: Robolectric keeps no task stack.
     */
    public static <T extends Activity> T reopen(Activity from, T existing) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        assertEquals(existing.getClass().getName(), next.getComponent().getClassName());
        try {
            // The hand-over below stands in for singleTask only, so the manifest is checked to
            // declare it.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                    existing.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // Delivers the intent to the existing screen's onNewIntent, as a singleTask relaunch
        // would.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(existing, next);
        ShadowLooper.idleMainLooper();
        return existing;
    }

    /**
     * The page of the given type that is on screen: pagers keep only their current page resumed,
     * and a page of a pager that was replaced stays resumed, but off the window.
     */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T page = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName() + " on screen", page);
        return page;
    }

    private static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            // Only a resumed page attached to the window counts, which skips pager pages that are
            // off screen or replaced.
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.requireView().isAttachedToWindow()) {
                return type.cast(fragment);
            }
            // Pagers nest their pages in child fragment managers; the search is depth-first and
            // the first match wins.
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view.getText().toString();
    }

    public static String text(Fragment page, int id) {
        return text(page.requireView(), id);
    }

    /**
     * The row at the given position of a list, scrolled into view.
     */
    public static View row(RecyclerView list, int position) {
        // A row not laid out has no view holder, so the list is scrolled to it and laid out first.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the row at the given position of a list and lets the tap's work run.
     */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // Runs whatever the tap posted, such as starting the next screen.
        ShadowLooper.idleMainLooper();
    }
}
