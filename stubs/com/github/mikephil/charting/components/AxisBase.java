/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What every chart axis has on top of a component: whether its value labels, its axis line and
 * its grid lines are drawn, how the grid lines look, a fixed minimum or maximum of its range, and
 * the formatter of its labels.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private DashPathEffect gridDashPathEffect;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private ValueFormatter valueFormatter;

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Grid line width in dp. */
    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    /**
     * Returns the width in dp as it was set, whereas MPAndroidChart converts it to pixels in the
     * setter.
     */
    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** Draws the grid lines dashed with this effect; null for solid lines. */
    public void setGridDashedLine(DashPathEffect effect) {
        this.gridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    /** Fixes the lowest value of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** Fixes the highest value of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return !Float.isNaN(axisMinimum);
    }

    public boolean isAxisMaxCustom() {
        return !Float.isNaN(axisMaximum);
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Formats the axis labels; null writes the plain values. */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Null until a formatter is set, whereas MPAndroidChart's getter makes a default axis
     * formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
