/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Base of the charts: holds the data, the description, the legend and the highlighted value, and
 * writes the no-data text while there is no data. Subclasses draw the data itself.
 */
public abstract class Chart<T> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean highlightPerTapEnabled = true;
    protected Highlight highlighted;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(spToPx(12f));
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setTextSize(spToPx(8f));
    }

    /** Sets new data and clears the highlight; call invalidate() to draw it. */
    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
    }

    /** Drops the data and the highlight, so the no-data text shows again. */
    public void clear() {
        this.data = null;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    /** Whether a tap on the chart highlights the value under the finger. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** Highlights the given value, or clears the highlight with null, and redraws. */
    public void highlightValue(Highlight highlight) {
        this.highlighted = highlight;
        invalidate();
    }

    /** The value under the given point of the view, or null when there is none. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Draws the data; only called while there is data. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        drawData(canvas);
        if (description.isEnabled()) {
            descPaint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dpToPx(5f),
                    getHeight() - getPaddingBottom() - dpToPx(5f), descPaint);
        }
    }

    protected float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
