package app.ring.heartrate;

/**
 * A day's maximum, minimum and average reading, as shown by one bar of a week or month chart.
 */
public class MinMaxAverage {

    /**
     * All three start at 0, so a value that is never set reads as zero.
     */
    private float average;
    private float max;
    private float min;

    public float getAverage() {
        return average;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }
}
