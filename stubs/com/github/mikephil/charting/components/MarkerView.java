/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A view inflated from a layout that a chart draws at a highlighted value. It is never added to
 * the view tree: the chart calls refreshContent with the value, then draw at its position.
 */
public class MarkerView extends RelativeLayout {
    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
        measureAndLayout();
    }

    public void setChartView(Chart<?> chart) {
        this.chartView = chart;
    }

    public Chart<?> getChartView() {
        return chartView;
    }

    /** Offset of the marker's top-left corner from the point; none by default. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /**
     * The offset from getOffset, moved so that the marker stays inside the chart's bounds.
     */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        // Unlike MPAndroidChart, which skips the right and bottom clamps when no chart view is
        // set, this stub throws there if setChartView was never called.
        View chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posX + offset.x < 0) {
            offset.x = -posX;
        } else if (posX + offset.x + width > chart.getWidth()) {
            offset.x = chart.getWidth() - posX - width;
        }
        if (posY + offset.y < 0) {
            offset.y = -posY;
        } else if (posY + offset.y + height > chart.getHeight()) {
            offset.y = chart.getHeight() - posY - height;
        }
        return offset;
    }

    /**
     * Called with the highlighted value before each draw; subclasses set their texts and call
     * this last so the marker is measured with its new content.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the marker with its offset applied, at the given point of the chart's canvas. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
