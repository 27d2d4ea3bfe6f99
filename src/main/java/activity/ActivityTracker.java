/*
 * Tracks which activities are currently started, so other code can ask how many are visible and
 * which one started last. Each start puts the activity at the front of startedActivities and
 * raises activityCount, and each stop undoes both. The first start after none, and the stop that
 * leaves none, flip inForeground. Entering the background forces a log sync through XLogInitiator,
 * and every start asks SleepEndManager to end sleep. The Holder class builds the single instance
 * the first time getInstance is called.
 */
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dravelio.frame.dependency.xlog.XLogInitiator;
import com.dravelio.ring.health.sleep.utils.SleepEndManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The activity started most recently sits at index 0, and getTopActivity relies on that order.
     */
    private final List startedActivities = new ArrayList();

    /**
     * 目前抛到前台 Activity 数量.
     */
    private int activityCount = 0;

    /**
     * Guards the enter and leave hooks so each fires once per transition rather than on every
     * start or stop.
     */
    private boolean inForeground = false;

    private static abstract class Holder {
        private static final ActivityTracker INSTANCE = new ActivityTracker();

        static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityTracker getInstance() {
        return Holder.getInstance();
    }

    private void onEnterForeground() {

    }

    private void onEnterBackground(Activity activity) {
        XLogInitiator.forceSync(activity);
    }

    public int getActivityCount() {
        return activityCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        startedActivities.add(0, activity);

        // Runs on every activity start, not only when the app comes to the foreground.
        SleepEndManager.getInstance().endSleep();

        if (!inForeground && activityCount > 0) {
            inForeground = true;
            onEnterForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    /**
     * Returns null when no activity is started, so callers must check the count first or handle
     * null.
     */
    public Activity getTopActivity() {
        if (activityCount > 0) {
            return (Activity) startedActivities.get(0);
        }

        return null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // remove(Object) drops the first matching entry, which makes the next-older started
        // activity the head.
        startedActivities.remove(activity);

        if (inForeground && activityCount == 0) {
            inForeground = false;
            onEnterBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
