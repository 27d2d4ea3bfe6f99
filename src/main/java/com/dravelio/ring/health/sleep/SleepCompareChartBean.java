package com.dravelio.ring.health.sleep;

/**
 * One same-age-group comparison: the bar the user's night falls in and the share of the age group
 * that the user beats. Both are -1 when there is no sleep to compare.
 */
public class SleepCompareChartBean {

    /**
     * Bar the fragment highlights. At -1 the fragment draws no bars and shows the percent as the
     * empty value.
     */
    private final int index;
    private final int percent;

    public SleepCompareChartBean(int index, int percent) {
        this.index = index;
        this.percent = percent;
    }

    public int getIndex() {
        return index;
    }

    public int getPercent() {
        return percent;
    }
}
