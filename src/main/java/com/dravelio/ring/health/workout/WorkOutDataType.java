package com.dravelio.ring.health.workout;

/**
 * Which data a workout lacks; value is the integer code for each constant, so reordering constants
 * does not change it.
 */
public enum WorkOutDataType {
    /**
     * All
     */
    ALL(0),
    /**
     * No steps
     */
    NO_STEPS(1),
    /**
     * No pace or distance
     */
    NO_PACE_AND_DISTANCE(2),

    /**
     * No steps, pace, or distance
     */
    NO_STEPS_PACE_DISTANCE(3),

    /**
     * No pace
     */
    NO_PACE(4);

    private final int value;

    WorkOutDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
