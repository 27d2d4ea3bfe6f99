/*
 * Draws up to three concentric ring progress bars, the outermost first, each nested inside the
 * previous ring's stroke plus barGap. Values come from XML attributes or from setters. onDraw
 * draws each ring as a background arc over the full span, then a progress arc sweeping the
 * progress share of that span. Two paints are shared by every ring, one for backgrounds and one
 * for progress, and each is recoloured and resized before every arc. startAnimation drives the
 * progress values from zero through their setters and redraws on each frame.
 */
package com.dravelio.lib.chartwidgets.progresschart;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravelio.lib.chartwidgets.R;

public class CirclesProgressChart extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Upper bound used by clampProgress. drawProgressArc divides by a literal 100, which matches
     * this value.
     */
    private final float maxProgress = 100f;
    /**
     * Shared by all rings. Each drawBar method overwrites it before calling the arc helpers, which
     * read it.
     */
    private RectF arcBounds;
    private Paint bar1Paint;
    private Paint bar2Paint;

    private float barGap; // gap between arcs
    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 starts the arcs at 12 o'clock.
     */
    private int startAngle = 270; // arc's anchor point
    /**
     * Used as the sweep length in degrees, not as an end position.
     */
    private int endAngle = 360; // arc's length

    /**
     * When the attribute is missing it is -1. The value -1 makes drawBar2 and drawBar3 skip their
     * rings, but drawBar1 has no such check.
     */
    private float bar1StrokeWidth;
    private float bar1Progress;
    private int bar1BgColor;
    private int bar1ProgressColor;

    private float bar2StrokeWidth;
    private float bar2Progress;
    private int bar2BgColor;
    private int bar2ProgressColor;

    private float bar3StrokeWidth;
    private float bar3Progress;
    private int bar3BgColor;
    private int bar3ProgressColor;

    /**
     * Skips readAttributes, so widths, barGap, progress and colours stay 0 until setters run. A
     * colour of 0 is fully transparent.
     */
    public CirclesProgressChart(Context context) {
        super(context);
        init();
    }

    public CirclesProgressChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }

    public CirclesProgressChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }

    private void init() {
        arcBounds = new RectF();
        initPaints();
    }

    /**
     * Keeps the progress within 0..maxProgress
     *
     * @param progress User's input progress
     */
    private float clampProgress(float progress) {
        // For example, -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            progress = 0;
        }
        return progress > maxProgress ? maxProgress : progress;
    }

    private void drawBar1(Canvas canvas) {
        // The width is used as the diameter on both axes. The rings therefore fill a square of
        // side getWidth() anchored at the top-left, whatever the height.
        float chartDiameter = getWidth();
        // Inset by half the stroke because a stroke is centred on its path. With width 200 and
        // stroke 20, the bounds are 10 to 190, so the outer edge touches the view edge.
        arcBounds.left = bar1StrokeWidth / 2;
        arcBounds.top = bar1StrokeWidth / 2;
        arcBounds.right = chartDiameter - bar1StrokeWidth / 2;
        arcBounds.bottom = chartDiameter - bar1StrokeWidth / 2;

        drawBackgroundArc(canvas, bar1BgColor, bar1StrokeWidth);
        drawProgressArc(canvas, bar1Progress, bar1ProgressColor, bar1StrokeWidth);
    }

    private void drawBar2(Canvas canvas) {
        if (bar2StrokeWidth == -1f) {
            return;
        }
        float chartDiameter = getWidth();
        // For example, bar1 20 px and gap 5 give an inset of 25. With a bar2 stroke of 10, the
        // bounds span from 30 to 170 in a 200 px view.
        float rectGap = bar1StrokeWidth + barGap; // outer arc's bar's width + gap
        arcBounds.left = rectGap + bar2StrokeWidth / 2;
        arcBounds.top = rectGap + bar2StrokeWidth / 2;
        arcBounds.right = chartDiameter - bar2StrokeWidth / 2 - rectGap;
        arcBounds.bottom = chartDiameter - bar2StrokeWidth / 2 - rectGap;

        drawBackgroundArc(canvas, bar2BgColor, bar2StrokeWidth);
        drawProgressArc(canvas, bar2Progress, bar2ProgressColor, bar2StrokeWidth);
    }

    private void drawBar3(Canvas canvas) {
        if (bar3StrokeWidth == -1f) {
            return;
        }
        float chartDiameter = getWidth();
        // The inset sums both outer strokes and two gaps.
        float rectGap = bar1StrokeWidth + barGap + bar2StrokeWidth + barGap; // outer arc's bars's width + gap
        arcBounds.left = rectGap + bar3StrokeWidth / 2;
        arcBounds.top = rectGap + bar3StrokeWidth / 2;
        arcBounds.right = chartDiameter - bar3StrokeWidth / 2 - rectGap;
        arcBounds.bottom = chartDiameter - bar3StrokeWidth / 2 - rectGap;

        drawBackgroundArc(canvas, bar3BgColor, bar3StrokeWidth);
        drawProgressArc(canvas, bar3Progress, bar3ProgressColor, bar3StrokeWidth);
    }

    private void drawBackgroundArc(Canvas canvas, int color, float strokeWidth) {
        bar1Paint.setColor(color);
        bar1Paint.setStrokeWidth(strokeWidth);
        // useCenter false draws an open arc, without lines to the centre.
        canvas.drawArc(arcBounds, startAngle, endAngle, false, bar1Paint);
    }

    private void drawProgressArc(Canvas canvas, float progress, int color, float strokeWidth) {
        bar2Paint.setColor(color);
        bar2Paint.setStrokeWidth(strokeWidth);
        // For example, endAngle 360 and progress 25 sweep 90 degrees; endAngle 180 and progress 50
        // also sweep 90 degrees.
        float progressSweepAngle = endAngle * (progress / 100);
        canvas.drawArc(arcBounds, startAngle, progressSweepAngle, false, bar2Paint);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclesProgressChart);
        // getDimension returns pixels, so the default gap is 5 px.
        barGap = typedArray.getDimension(R.styleable.CirclesProgressChart_barGap, 5f);
        startAngle = typedArray.getInt(R.styleable.CirclesProgressChart_barStartAngle, startAngle);
        endAngle = typedArray.getInt(R.styleable.CirclesProgressChart_barEndAngle, endAngle);
        bar1StrokeWidth = typedArray.getDimension(R.styleable.CirclesProgressChart_bar1StrokeWidth, -1f);
        // Progress read here bypasses the setters, so it is not clamped.
        bar1Progress = typedArray.getFloat(R.styleable.CirclesProgressChart_bar1Progress, -1f);
        bar1BgColor = typedArray.getColor(R.styleable.CirclesProgressChart_bar1BgColor, Color.GREEN);
        bar1ProgressColor = typedArray.getColor(R.styleable.CirclesProgressChart_bar1ProgressColor, Color.RED);
        bar2StrokeWidth = typedArray.getDimension(R.styleable.CirclesProgressChart_bar2StrokeWidth, -1f);
        bar2Progress = typedArray.getFloat(R.styleable.CirclesProgressChart_bar2Progress, -1f);
        bar2BgColor = typedArray.getColor(R.styleable.CirclesProgressChart_bar2BgColor, Color.GREEN);
        bar2ProgressColor = typedArray.getColor(R.styleable.CirclesProgressChart_bar2ProgressColor, Color.RED);
        bar3StrokeWidth = typedArray.getDimension(R.styleable.CirclesProgressChart_bar3StrokeWidth, -1f);
        bar3Progress = typedArray.getFloat(R.styleable.CirclesProgressChart_bar3Progress, -1f);
        bar3BgColor = typedArray.getColor(R.styleable.CirclesProgressChart_bar3BgColor, Color.GREEN);
        bar3ProgressColor = typedArray.getColor(R.styleable.CirclesProgressChart_bar3ProgressColor, Color.RED);

        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    private void initPaints() {
        bar1Paint = new Paint();
        bar1Paint.setAntiAlias(true);
        bar1Paint.setStyle(Paint.Style.STROKE);
        bar1Paint.setStrokeCap(Paint.Cap.ROUND);

        bar2Paint = new Paint();
        bar2Paint.setAntiAlias(true);
        bar2Paint.setStyle(Paint.Style.STROKE);
        bar2Paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getBar1BgColor() {
        return bar1BgColor;
    }

    public int getBar1ProgressColor() {
        return bar1ProgressColor;
    }

    public int getBar2BgColor() {
        return bar2BgColor;
    }

    public int getBar2ProgressColor() {
        return bar2ProgressColor;
    }

    public int getBar3BgColor() {
        return bar3BgColor;
    }

    public int getBar3ProgressColor() {
        return bar3ProgressColor;
    }

    public void startAnimation(long duration) {
        // ObjectAnimator calls setBar1Progress each frame, so values are clamped. Each bar runs
        // from 0 to its currently stored progress. The three animators run in parallel with the
        // same duration.
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(this, "bar1Progress", 0, bar1Progress);
        animation1.setDuration(duration);
        animation1.addUpdateListener(this);
        animation1.start();

        ObjectAnimator animation2 = ObjectAnimator.ofFloat(this, "bar2Progress", 0, bar2Progress);
        animation2.setDuration(duration);
        animation2.addUpdateListener(this);
        animation2.start();

        ObjectAnimator animation3 = ObjectAnimator.ofFloat(this, "bar3Progress", 0, bar3Progress);
        animation3.setDuration(duration);
        animation3.addUpdateListener(this);
        animation3.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needed because the progress setters do not invalidate the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn from the outside in; the inner rings compute their insets from the outer widths.
        drawBar1(canvas);
        drawBar2(canvas);
        drawBar3(canvas);
    }

    /**
     * The colour and progress setters only store values. Call invalidate or startAnimation to see
     * the change.
     */
    public void setBar1BgColor(int bar1BgColor) {
        this.bar1BgColor = bar1BgColor;
    }

    public void setBar1Progress(float bar1Progress) {
        this.bar1Progress = clampProgress(bar1Progress);
    }

    public void setBar1ProgressColor(int bar1ProgressColor) {
        this.bar1ProgressColor = bar1ProgressColor;
    }

    public void setBar2BgColor(int bar2BgColor) {
        this.bar2BgColor = bar2BgColor;
    }

    public void setBar2Progress(float bar2Progress) {
        this.bar2Progress = clampProgress(bar2Progress);
    }

    public void setBar2ProgressColor(int bar2ProgressColor) {
        this.bar2ProgressColor = bar2ProgressColor;
    }

    public void setBar3BgColor(int bar3BgColor) {
        this.bar3BgColor = bar3BgColor;
    }

    public void setBar3Progress(float bar3Progress) {
        this.bar3Progress = clampProgress(bar3Progress);
    }

    public void setBar3ProgressColor(int bar3ProgressColor) {
        this.bar3ProgressColor = bar3ProgressColor;
    }

    /**
     * Set the amount of degrees the chart should hold
     * Default 360, which makes a full circle.
     *
     * @param endAngle The chart's length
     */
    public void setEndAngle(int endAngle) {
        // Does not invalidate; the new span shows on the next draw.
        this.endAngle = endAngle;
    }

    /**
     * The caps are set on both shared paints, so the change applies to every ring. postInvalidate
     * also works from threads other than the UI thread.
     */
    public void setIsCornerStroke(final boolean isCornerStroke) {
        if (isCornerStroke) {
            bar1Paint.setStrokeCap(Paint.Cap.ROUND);
            bar2Paint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            bar1Paint.setStrokeCap(Paint.Cap.BUTT);
            bar2Paint.setStrokeCap(Paint.Cap.BUTT);
        }
        postInvalidate();
    }

    /**
     * Set degrees where the chart should start drawing
     *
     * @param startAngle Defaults to 270
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

}
