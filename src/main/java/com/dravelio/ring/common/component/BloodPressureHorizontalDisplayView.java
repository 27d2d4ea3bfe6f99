/*
 * Draws a horizontal bar that shows a start–end span inside a min–max scale, as a rounded outline
 * across the whole view with a filled rounded segment for the span. The constructor reads the
 * scale, span, colour and stroke width from XML attributes and then configures the shared Paint
 * from them. setRange replaces the span and triggers a redraw. onDraw strokes the outline and then
 * fills the span, mirroring positions for right-to-left layouts. Both shapes come from one helper,
 * so they use the same corner radius and the same inset.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravelio.ring.R;

import com.dravelio.lib.chartwidgets.DensityUtils;
import logging.Logger;

/**
 * The four values share one scale; minValue and maxValue map to the left and right edges of the
 * view.
 */
public class BloodPressureHorizontalDisplayView extends View {
    private int minValue;
    private int maxValue;
    private int startValue;
    private int endValue;
    private float strokeWidth;
    private int color;

    private Paint paint = new Paint();

    public BloodPressureHorizontalDisplayView(Context context) {
        this(context, null);
    }

    public BloodPressureHorizontalDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodPressureHorizontalDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    /**
     * The attributes are read by raw index within the styleable. Missing values default to 0,
     * white, and a 1dp stroke.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.bloodPressureDisplayView, 0, 0);

        minValue = array.getInteger(5, 0);
        maxValue = array.getInteger(4, 0);
        startValue = array.getInteger(1, 0);
        endValue = array.getInteger(6, 0);
        color = array.getColor(0, Color.WHITE);
        strokeWidth =
            array.getDimension(3, DensityUtils.dp2px(context, 1.0F));
    }

    /**
     * Must run after readAttributes, because it copies color and strokeWidth into the paint.
     */
    private void initPaint() {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    // The first argument is the end value, the second the start value.
    public void setRange(int endValue, int startValue) {
        this.endValue = endValue;
        this.startValue = startValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
    }

    private void drawBar(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        // The outline is always drawn, even when the span check below returns early.
        paint.setColor(color);
        Path path1 = buildRoundRectPath(0, 0, width, height);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path1, paint);

        int layoutDirection = getLayoutDirection();
        Logger.log("layoutDirection: " + layoutDirection);

        float range = this.maxValue - this.minValue;
        float everyWidth = getWidth() / range;

        // A span of 0 to 0 counts as "no reading", so only the empty outline shows.
        if (this.endValue == 0 && this.startValue == 0) {
            return;
        }

        float drawerStart;
        float drawerEnd;
        // In right-to-left layouts positions are measured from the right edge, e.g. min 50, max
        // 250, width 400, start 100 gives x = 400 - 100 = 300.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            drawerStart = getWidth() - ((this.startValue - this.minValue) * everyWidth);
            drawerEnd = getWidth() - ((this.endValue - this.minValue) * everyWidth);
        } else {
            // Values are scaled from minValue, e.g. min 50, max 250, width
            // 400, start 100 gives x = 100.
            drawerStart = (this.startValue - this.minValue) * everyWidth;
            drawerEnd = (this.endValue - this.minValue) * everyWidth;
        }

        Path path = buildRoundRectPath(drawerStart, 0, drawerEnd, height);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

    /**
     * The rectangle is inset by half the stroke width on every side, so a stroked edge stays
     * inside the given bounds. All four corners use a fixed 10dp radius.
     */
    private Path buildRoundRectPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        int radius = DensityUtils.dp2px(getContext(), 10.0F);
        RectF rectF = new RectF(startX + strokeWidth / 2, startY + strokeWidth / 2,
                endX - strokeWidth / 2, endY - strokeWidth / 2);
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        return path;
    }
}
