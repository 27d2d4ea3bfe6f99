/*
 * Holds one process-wide on/off flag, false until setEnabled is called.
 */
package app.chart2;

public abstract class GlobalFlag {
    private static boolean enabled = false;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean state) {
        enabled = state;
    }
}
