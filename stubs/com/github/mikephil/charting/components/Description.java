/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * The description text a chart writes in its bottom-right corner.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
