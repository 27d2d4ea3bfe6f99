/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * The legend under a chart: one colour square per entry, followed by the data set's label.
 */
public class Legend extends ComponentBase {
}
