/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.data;

/**
 * The data of a pie chart: a single data set of slices.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet.getEntries().size();
    }
}
