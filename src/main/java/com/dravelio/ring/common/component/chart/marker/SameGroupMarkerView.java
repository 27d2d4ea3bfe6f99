/*
 * A marker with the default MarkerView drawing. Its offset centres it horizontally and lifts it
 * twenty times its own height above the point.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class SameGroupMarkerView extends MarkerView {

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() >> 1), getHeight() * -20);
    }

    protected SameGroupMarkerView() {
        super(null, 0);
    }
}
