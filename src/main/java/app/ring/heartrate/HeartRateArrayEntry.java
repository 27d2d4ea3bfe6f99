/*
 * Holds three float arrays of heart-rate values, labelled sleep, workout and day, and prints them
 * for logging; Arrays.toString renders an unset array as "null", so a partly filled entry still
 * prints.
 */
package app.ring.heartrate;

import java.util.Arrays;

public class HeartRateArrayEntry {
    private float[] sleep;
    private float[] workout;
    private float[] day;

    public float[] getDay() {
        return day;
    }

    public float[] getSleep() {
        return sleep;
    }

    public void setDay(float[] day) {
        this.day = day;
    }

    public void setSleep(float[] sleep) {
        this.sleep = sleep;
    }

    @Override
    public String toString() {
        return "HeartRateArrayEntry{" +
                "sleep=" + Arrays.toString(sleep) +
                ", workout=" + Arrays.toString(workout) +
                ", day=" + Arrays.toString(day) +
                '}';
    }
}
