package tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.StatusHolder;

import app.prefs.MeasureState;
import logging.Logger;

/**
 * Guards an on-demand measurement started from a Today card: if the ring has sent no result and
 * no end of measurement within two minutes, the measuring state is cleared so that the cards leave
 * their measuring look and the buttons work again, and the user is told.
 */
public class MeasureStartHelper {

    private static final long MEASURE_TIMEOUT_MS = 2 * 60 * 1000L;

    private static MeasureStartHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingTimeout;

    private MeasureStartHelper() {
    }

    /**
     * synchronized so that two first callers cannot create two instances, each with its own
     * pending guard.
     */
    public static synchronized MeasureStartHelper getInstance() {
        if (instance == null) {
            instance = new MeasureStartHelper();
        }
        return instance;
    }

    /**
     * Called just before a measurement starts; replaces the guard of any earlier one.
     */
    public void prepare(Context context) {
        // The application context is held rather than the caller's, so a two-minute wait keeps no
        // activity alive.
        Context appContext = context.getApplicationContext();
        // Only one guard is pending at a time, so the timeout of an earlier measurement cannot cut
        // a later one short.
        if (pendingTimeout != null) {
            handler.removeCallbacks(pendingTimeout);
        }
        pendingTimeout = () -> onTimeout(appContext);
        handler.postDelayed(pendingTimeout, MEASURE_TIMEOUT_MS);
    }

    private void onTimeout(Context context) {
        pendingTimeout = null;
        // A measurement that already ended leaves nothing to clear and shows no toast.
        if (!MeasureState.isMeasuring()) {
            return;
        }
        int type = MeasureState.getMeasureType();
        Logger.info("MeasureStartHelper measurement timed out, type " + type);
        MeasureState.setMeasuring(false);
        // setValue is allowed here because the handler runs on the main looper.
        RingApplication.eventViewModel.workoutStatusEvent.setValue(new StatusHolder(type, false));
        Toast.makeText(context, R.string.today_measure_timeout, Toast.LENGTH_SHORT).show();
    }
}
