/*
 * Holds the styling a grid chart uses for its y axis: a solid line paint, a label paint, label
 * spacing, top and bottom offsets, and four line colours. The default colour is the only one this
 * class copies into the line paint. The current, top and bottom colours are only stored and read
 * back through getters, so a drawing chart can pick one of them per line. setLineColor and
 * setLineColorRes fan the current colour out to both the top and the bottom colour, so per-end
 * overrides must be set after them.
 */
package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.R;

public class YAxis {
    public enum Position {
        LEFT_OUTSIDE_CENTER_OF_LINE, LEFT_INSIDE_START_BOTTOM_OF_LINE, RIGHT_OUTSIDE_CENTER_OF_LINE, RIGHT_INSIDE_START_BOTTOM_OF_LINE
    }

    private final Context context;

    private Paint linePaint;
    private float lineWidth = 2.5f;

    private Paint labelPaint;
    private float labelTextSize = 10.0f;


    private int defaultLineColor;
    private int lineColor;
    private int lineBottomColor;
    private int lineTopColor;
    private int labelColor;

    /**
     * Only stored and returned here; how it is applied is left to the reader.
     */
    private float labelSpacing = 2.3f;

    // Space in pixels the grid keeps clear above its top line and below its bottom line. The y
    // axis runs top to bottom here, as its labels do, so the start is the top.
    private float startOffset;
    private float endOffset;

    public YAxis(Context context) {
        this.context = context;
        initLinePaint();
        initLabelPaint();
    }

    /**
     * Unlike XAxis, no dash effect is set, so the lines are solid. The stroke width comes from the
     * setLineWidth call at the end.
     */
    private void initLinePaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        int default_color = R.color.grid_line_default;
        // Neither of these calls sets the paint's colour. Only setLineColors and setLineColorsRes
        // copy a colour into linePaint.
        setDefaultLineColorRes(default_color);
        setLineColorRes(default_color);
        setLineWidth(lineWidth);
    }

    private void initLabelPaint() {
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        setLabelColorRes(R.color.label_txt_default);
        setLabelTextSizeSp(labelTextSize);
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

    public float getLabelSpacing() {
        return labelSpacing;
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getEndOffset() {
        return endOffset;
    }

    /**
     * Moves the top of the grid down by this many pixels; applied when the chart next lays out its
     * grid.
     */
    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * Moves the bottom of the grid up by this many pixels; applied when the chart next lays out its
     * grid.
     */
    public void setEndOffset(float endOffset) {
        this.endOffset = endOffset;
    }

    public int getLineTopColor() {
        return lineTopColor;
    }

    public int getLineBottomColor() {
        return lineBottomColor;
    }

    /**
     * Stores the colour only; the paint keeps its current colour.
     */
    public void setDefaultLineColor(int defaultLineColor) {
        this.defaultLineColor = defaultLineColor;
    }

    public void setDefaultLineColorRes(@ColorRes int defaultLineColorRes) {
        defaultLineColor = ContextCompat.getColor(context, defaultLineColorRes);
    }

    /**
     * Reapplies the stored labelColor; the colorRes argument is not read.
     */
    public void refreshLabelColor(int colorRes) {
        labelPaint.setColor(labelColor);
    }

    public void setLabelColorRes(int colorRes) {
        labelColor = ContextCompat.getColor(context, colorRes);
        labelPaint.setColor(labelColor);
    }

    public void setLabelSpacing(float labelSpacing) {
        this.labelSpacing = labelSpacing;
    }

    /**
     * The value is converted as sp. For example, 10 at a scaled density of 3.0 gives 30 px.
     */
    public void setLabelTextSizeSp(float textSize) {
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        labelPaint.setTextSize(labelTextSize);
    }

    /**
     * Like XAxis.setLabelTextSizeDp, the value is converted as sp despite the name, so charts that
     * set both axes to one size get the same pixels on each.
     */
    public void setLabelTextSizeDp(float textSize) {
        setLabelTextSizeSp(textSize);
    }

    /**
     * Takes pixels as given, with no conversion.
     */
    public void setLabelTextSize(float labelTextSize) {
        this.labelTextSize = labelTextSize;
        labelPaint.setTextSize(labelTextSize);
    }

    /**
     * Sets the default, current, top and bottom colours to one value, then paints the line with
     * it.
     */
    public void setLineColors(int lineColor) {
        setDefaultLineColor(lineColor);
        setLineColor(lineColor);
        linePaint.setColor(getDefaultLineColor());
    }

    public void setLineColorsRes(@ColorRes int lineColor) {
        setDefaultLineColorRes(lineColor);
        setLineColorRes(lineColor);
        linePaint.setColor(getDefaultLineColor());
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        linePaint.setStrokeWidth(lineWidth);
    }

    /**
     * Stored only, for the chart to read through getLineTopColor. The paint is not changed.
     */
    public void setLineTopColor(int lineTopColor) {
        this.lineTopColor = lineTopColor;
    }

    public void setLineTopColorRes(@ColorRes int lineTopColor) {
        this.lineTopColor = ContextCompat.getColor(context, lineTopColor);
    }

    /**
     * Overwrites both the top and bottom colours. Call setLineTopColor or setLineBottomColor
     * afterwards to give either end its own colour.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        setLineBottomColor(lineColor);
        setLineTopColor(lineColor);
    }

    public void setLineColorRes(@ColorRes int lineColor) {
        this.lineColor = ContextCompat.getColor(context, lineColor);
        setLineBottomColorRes(lineColor);
        setLineTopColorRes(lineColor);
    }

    public void setLineBottomColor(int lineBottomColor) {
        this.lineBottomColor = lineBottomColor;
    }

    public void setLineBottomColorRes(@ColorRes int lineBottomColor) {
        this.lineBottomColor = ContextCompat.getColor(context, lineBottomColor);
    }
}
