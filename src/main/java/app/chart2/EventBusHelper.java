package app.chart2;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibration feedback shared by several screens: a breathing-pattern vibration in meditation, a
 * short tick when a goal setting is toggled, and the phone's vibrator taken up when a workout
 * starts.
 */
public class EventBusHelper {

    /**
     * Length in ms of the tick felt when a setting changes.
     */
    private static final long TICK_MILLIS = 30;

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private Vibrator vibrator;

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the system vibrator from the given screen, for the vibrations that follow.
     */
    public void register(Context context) {
        // The application context is used so the vibrator kept by this shared instance does not
        // hold on to the screen that passed it in.
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * pattern alternates off and on times in ms, starting with an off time; with repeat the
     * pattern runs again from its start until cancelled.
     */
    public void vibrate(Context context, long[] pattern, boolean repeat) {
        // The vibrator is fetched again on each call, so vibrating works even if register was
        // never called.
        register(context);
        // A repeat index of 0 restarts at the first element; -1 plays the pattern once.
        vibrator.vibrate(pattern, repeat ? 0 : -1);
    }

    public void notifyChange(Context context) {
        register(context);
        vibrator.vibrate(TICK_MILLIS);
    }
}
