/*
 * Stand-in for the ring device: one day of what the ring has measured, as its stand-in
 * (StandInRing) holds it for the history queries. Day 0 is today, 1 yesterday, up to 14, as the
 * app's CRPHistoryDay counts. The timed series have one slot per five minutes (288 a day), steps
 * one per half hour (48 a day); a slot left at 0 is "no reading".
 */
package standin.ring;

import java.util.ArrayList;
import java.util.List;

public final class RingDay {

    public static final int SLOTS = 288;
    public static final int HALF_HOURS = 48;

    /** Sleep stages as the ring numbers them: awake, light, deep, REM. */
    public static final int AWAKE = 0;
    public static final int LIGHT = 1;
    public static final int DEEP = 2;
    public static final int REM = 3;

    int steps;
    int distance;
    int calories;
    int activeMinutes;
    final int[] stepsPerHalfHour = new int[HALF_HOURS];
    /** State, hour, minute: each stage runs until the next one starts. */
    final List<int[]> sleep = new ArrayList<>();
    final int[] heartRates = new int[SLOTS];
    final int[] hrv = new int[SLOTS];
    final int[] bloodOxygen = new int[SLOTS];
    final int[] stress = new int[SLOTS];
    /** Tenths of a degree. */
    final int[] temperatures = new int[SLOTS];

    /**
     * The day's totals: steps, metres and kilocalories.
     */
    public RingDay steps(int steps, int distance, int calories) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        return this;
    }

    public RingDay activeMinutes(int minutes) {
        activeMinutes = minutes;
        return this;
    }

    /**
     * Steps in the half hour that starts at hour:minute.
     */
    public RingDay stepsAt(int hour, int minute, int steps) {
        stepsPerHalfHour[(hour * 60 + minute) / 30] = steps;
        return this;
    }

    /**
     * A sleep stage that starts at hour:minute and lasts until the next stage; the last stage
     * given should be AWAKE, else the ring reports it as still running.
     */
    public RingDay sleepStage(int state, int hour, int minute) {
        sleep.add(new int[]{state, hour, minute});
        return this;
    }

    public RingDay heartRateAt(int hour, int minute, int bpm) {
        heartRates[slot(hour, minute)] = bpm;
        return this;
    }

    public RingDay hrvAt(int hour, int minute, int ms) {
        hrv[slot(hour, minute)] = ms;
        return this;
    }

    public RingDay bloodOxygenAt(int hour, int minute, int percent) {
        bloodOxygen[slot(hour, minute)] = percent;
        return this;
    }

    public RingDay stressAt(int hour, int minute, int stress) {
        this.stress[slot(hour, minute)] = stress;
        return this;
    }

    public RingDay temperatureAt(int hour, int minute, float celsius) {
        temperatures[slot(hour, minute)] = Math.round(celsius * 10);
        return this;
    }

    private static int slot(int hour, int minute) {
        return (hour * 60 + minute) / 5;
    }
}
