/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.data;

/**
 * One value of a chart at a position on the x axis.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
