package com.dravelio.ring.health.sleep;

import androidx.annotation.ColorRes;

import com.dravelio.ring.common.component.chart.GapSleepLineChart;

import java.util.List;

import app.result.SleepGroup;

/**
 * Sets up one of the sleep page's line charts (heart rate, HRV, blood oxygen) with its colours and
 * draws the readings of each sleep session, scaling the value axis to the readings.
 */
public class LineChartDelegate {

    /**
     * Blood oxygen is drawn on a fixed percent scale so that dips below the 90% reference stand
     * out.
     */
    private static final float BLOOD_OXYGEN_MIN = 70f;
    private static final float BLOOD_OXYGEN_MAX = 100f;
    /**
     * Room left above the highest and below the lowest reading.
     */
    private static final float VALUE_PADDING = 10f;

    private final GapSleepLineChart chart;

    public LineChartDelegate(GapSleepLineChart chart, @ColorRes int gradientStartColor,
                             @ColorRes int gradientEndColor, @ColorRes int fillColor) {
        this.chart = chart;
        // These are colour resource ids, passed on unresolved.
        chart.setShadeGradientColors(new int[]{gradientStartColor, gradientEndColor});
        chart.setGapRectColorRes(fillColor);
    }

    /**
     * Draws the sessions with the value axis spanning their readings; readings of zero or below
     * are gaps in the data and do not widen the axis.
     */
    public void showData(List<SleepGroup> groups) {
        float max = 0;
        // Starting at MAX_VALUE lets the first positive reading set the minimum.
        float min = Float.MAX_VALUE;
        for (SleepGroup group : groups) {
            for (Object item : group.getItems()) {
                // Every item must be a Number, or the cast throws ClassCastException.
                float value = ((Number) item).floatValue();
                if (value <= 0) {
                    continue;
                }
                max = Math.max(max, value);
                min = Math.min(min, value);
            }
        }
        // With no positive reading, the axis keeps its previous range; readings from 52 to 78 give
        // an axis from 42 to 88, with the bottom never below 0.
        if (max > 0) {
            chart.setMaxValue(max + VALUE_PADDING);
            chart.setMinValue(Math.max(0, min - VALUE_PADDING));
        }
        chart.setSleepData(groups);
    }

    /**
     * The readings are not scanned, so values outside 70 to 100 fall off the axis.
     */
    public void showBoData(List<SleepGroup> groups) {
        chart.setMaxValue(BLOOD_OXYGEN_MAX);
        chart.setMinValue(BLOOD_OXYGEN_MIN);
        chart.setSleepData(groups);
    }
}
