/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis of a bar or line chart; the chart that owns it reads its settings when it
 * writes the labels.
 */
public class XAxis extends AxisBase {
}
