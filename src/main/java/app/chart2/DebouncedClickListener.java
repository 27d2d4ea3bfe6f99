package app.chart2;

import android.view.View;

/**
 * Only one click is accepted per 600 ms window on this listener instance, whichever view it comes
 * from. The stored view id is not used to decide.
 */
public abstract class DebouncedClickListener implements View.OnClickListener{
    private static final long DEBOUNCE_TIME_MS = 600;
    private long lastClickTime = 0;
    private int lastClickViewId = View.NO_ID;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        int viewId = v.getId();

        // If less than 600 ms have passed since the last accepted click, ignore the click
        if (currentTime - lastClickTime < DEBOUNCE_TIME_MS) {
            return;
        }

        // Only accepted clicks reset the window, so rapid taps cannot keep extending it.
        lastClickTime = currentTime;
        lastClickViewId = viewId;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
