package com.dravelio.ring.common.component.segmentedview;

/**
 * The state a span of sleep is drawn in, with the value the ring's sleep detail uses for it; GAP
 * marks the time between two sleep records, which the app adds itself.
 */
public enum SleepState {
    AWAKE(0), LIGHT(1), RESTFUL(2), REM(3), GAP(4);

    /**
     * Equals ordinal() only in this order of constants; read this value rather than ordinal(), so
     * reordering the constants stays harmless.
     */
    private final int value;

    SleepState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
