/*
 * Holds the styling a grid chart uses for its x axis: a line paint, a label paint, colours, widths
 * and the start offset, all read back through getters. The constructor builds the line paint first
 * and then the label paint. Most setters update both the stored field and the matching paint, so
 * the paint is ready to use as soon as a setter returns. The line keeps two colours, a default and
 * a current one, and whichever setter runs last decides the colour on the paint.
 */
package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.R;

public class XAxis {
    public enum Position {
        BOTTOM_OUTSIDE_CENTER_OF_GRID, BOTTOM_OUTSIDE_END_OF_LINE, BOTTOM_OUTSIDE_CENTER_OF_LINE, BOTTOM_INSIDE, BOTTOM_INSIDE_END_OF_LINE
    }

    private final Context context;

    private Paint linePaint;
    /**
     * The same width is returned by getPadding, so changing it also moves data away from the
     * lines.
     */
    private float lineWidth = 2.5f;

    private Paint labelPaint;
    /**
     * Starts as 10 sp. The constructor replaces it with the converted pixel size, so after
     * construction it holds pixels.
     */
    private float labelTextSize = 10.0f;

    /**
     * Has no setter here, so it keeps 1.0 unless a subclass or reflection changes it.
     */
    private float tickWidth = 1.0f;

    // Space in pixels the grid keeps clear at its left edge, before the first vertical line.
    private float startOffset;

    /**
     * setDefaultLineColorRes writes only this field and the paint. setCurrentLineColorRes writes
     * only lineColor and the paint. setLineColor and setLineColorRes write both fields.
     */
    private int defaultLineColor;
    private int lineColor;
    private int labelColor;

    public XAxis(Context context) {
        this.context = context;
        initLinePaint();
        initLabelPaint();
    }

    private void initLinePaint() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        int default_color = R.color.grid_line_default;
        setDefaultLineColorRes(default_color);
        // Both calls use the same resource, so the two colour fields start equal and the paint
        // ends in the default grid colour.
        setCurrentLineColorRes(default_color);
        setLineWidth(lineWidth);
        // Lines are dashed unless setDashed(false) is called.
        setDashed(true);
    }

    private void initLabelPaint() {
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        setLabelColorRes(R.color.label_txt_default);
        setLabelTextSizeDp(labelTextSize);
    }

    /**
     * Dashes are 8 px on and 8 px off. Passing false clears the effect and gives a solid line.
     */
    public void setDashed(boolean isDashed) {
        if (isDashed) {
            DashPathEffect pathEffect = new DashPathEffect(new float[]{8, 8}, 0);
            linePaint.setPathEffect(pathEffect);
        } else {
            linePaint.setPathEffect(null);
        }
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public int getDefaultLineColor() {
        return defaultLineColor;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public float getTickWidth() {
        return tickWidth;
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * How far drawn data keeps inside the grid lines: the line width, so bars and fills do not
     * cover the lines.
     */
    public float getPadding() {
        return lineWidth;
    }

    public float getStartOffset() {
        return startOffset;
    }

    /**
     * Moves the left edge of the grid right by this many pixels; applied when the chart next lays
     * out its grid.
     */
    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setDefaultLineColorRes(@ColorRes int defaultLineColorRes) {
        defaultLineColor = ContextCompat.getColor(context, defaultLineColorRes);
        linePaint.setColor(defaultLineColor);
    }

    /**
     * Reapplies the stored labelColor to the label paint. The colorRes argument is not read;
     * setLabelColorRes changes the colour.
     */
    public void refreshLabelColor(int colorRes) {
        labelPaint.setColor(labelColor);
    }

    public void setLabelColorRes(int colorRes) {
        labelColor = ContextCompat.getColor(context, colorRes);
        labelPaint.setColor(labelColor);
    }

    public void setLabelTextSizeDp(float textSize) {
        // Converts the value as sp and ignores the Dp in the name. For example, 10 with a scaled
        // density of 2.0 becomes 20 px.
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        labelPaint.setTextSize(labelTextSize);
    }

    /**
     * Takes pixels as given, with no conversion.
     */
    public void setLabelTextSize(float labelTextSize) {
        this.labelTextSize = labelTextSize;
        labelPaint.setTextSize(labelTextSize);
    }

    public void setLineColor(int defaultLineColor) {
        this.defaultLineColor = defaultLineColor;
        this.lineColor = defaultLineColor;
        linePaint.setColor(this.defaultLineColor);
    }

    public void setLineColorRes(@ColorRes int defaultLineColor) {
        this.defaultLineColor = ContextCompat.getColor(context, defaultLineColor);
        lineColor = ContextCompat.getColor(context, defaultLineColor);
        linePaint.setColor(this.defaultLineColor);
    }

    /**
     * Also changes the value that getPadding returns.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        linePaint.setStrokeWidth(lineWidth);
    }

    public void setCurrentLineColorRes(@ColorRes int lineColor) {
        this.lineColor = ContextCompat.getColor(context, lineColor);
        linePaint.setColor(this.lineColor);
    }
}
