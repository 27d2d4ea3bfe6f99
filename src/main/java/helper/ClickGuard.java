package helper;

/**
 * Tells apart a repeated tap that comes too soon after the last accepted one; one per screen.
 */
public class ClickGuard {
    private static final long MIN_INTERVAL_MS = 600;
    private long lastClickTime;

    /**
     * True when this tap comes within 600 ms of the last accepted one and should be ignored;
     * otherwise the tap is accepted and starts a new interval.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // An ignored tap does not move lastClickTime. Taps accepted at 1000 ms, then tried at 1500
        // and 1600, give ignored, then accepted.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
