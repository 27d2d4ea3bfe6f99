package com.dravelio.ring.common.component.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of a fixed number of slots (a week, the hours of a day...) with one bar, or one stack
 * of bars, per slot, scaled between a minimum (0 unless set) and a maximum value; bars below 0
 * hang down from the zero line. Bars have rounded ends and take a share of their slot's width;
 * several colours make a vertical gradient, or colour the parts of a stack. One bar can be
 * highlighted, in the highlight colour and with the marker over it. The x axis is a line under
 * the bars with a label per slot, or every few slots where the labels would overlap; y axes, off
 * unless initAxis is called, write their values and grid lines at the sides. With slide touch on,
 * dragging across the chart reports the centre of the slot under the finger.
 */
public class CrpBarChart extends Chart<List<float[]>> {
    /**
     * Labels sit at 0, 25, 50, 75 and 100% of the scale. The step divides by Y_LABEL_COUNT - 1, so
     * this must stay at 2 or more.
     */
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Each animation frame only redraws; drawData reads the phase itself.
     */
    private final ChartAnimator animator = new ChartAnimator(animation -> invalidate());
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final Path barPath = new Path();
    private int barCount;
    private float maxValue;
    private float minValue;
    private int[] colors = {Color.GRAY};
    private int highlightColor = Color.DKGRAY;
    private float barWidthRatio = 0.5f;
    private boolean drawValues;
    private ValueFormatter xAxisValueFormatter;
    private MarkerView markerView;
    private boolean needSlideTouchEvent;
    private DrawChangeListener drawChangeListener;

    public CrpBarChart(Context context) {
        super(context);
        init();
    }

    public CrpBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrpBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Without data the empty axis is drawn rather than a no-data text.
        data = new ArrayList<>();
        getDescription().setEnabled(false);
        axisLinePaint.setColor(Color.LTGRAY);
        axisLinePaint.setStrokeWidth(dpToPx(1f));
        labelPaint.setTextSize(spToPx(10f));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(spToPx(10f));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        xAxis.setTextColor(Color.GRAY);
        axisLeft.setEnabled(false);
        axisRight.setEnabled(false);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    /** Number of bar slots along the x axis, e.g. 7 for a week. */
    public void setup(int barCount) {
        this.barCount = barCount;
        invalidate();
    }

    /** The value a full-height bar stands for; 0 or less scales to the largest bar. */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /** The value at the bottom of the chart; bars of lower values hang down from 0. */
    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    /** Turns on both y axes, which are off until then; either can be turned off again. */
    public void initAxis() {
        axisLeft.setEnabled(true);
        axisRight.setEnabled(true);
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Redraws the chart with the settings made so far. */
    public void refresh() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setXAxisLineColor(@ColorRes int colorRes) {
        axisLinePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** Width of the x axis line in dp. */
    public void setXAxisLineWidth(float width) {
        axisLinePaint.setStrokeWidth(dpToPx(width));
        invalidate();
    }

    public void setXAxisTextColor(@ColorRes int colorRes) {
        xAxis.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** Writes the label of slot i as the formatter's text for i; without one, as i + 1. */
    public void setXAxisValueFormatter(ValueFormatter formatter) {
        this.xAxisValueFormatter = formatter;
        invalidate();
    }

    /** The marker drawn over the highlighted bar. */
    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
        markerView.setChartView(this);
        invalidate();
    }

    /**
     * One bar per value, in slot order; a null value leaves its slot empty.
     *
     * @param animate        bars grow from the axis
     * @param drawValues     each bar's value is written over it
     * @param colors         one colour, or several for a gradient from the top of a bar down
     * @param highlightColor colour of the highlighted bar
     * @param barWidthRatio  share of its slot's width a bar takes
     */
    public void showBarData(boolean animate, boolean drawValues, int[] colors, int highlightColor,
                            float barWidthRatio, List<?> values) {
        List<float[]> bars = new ArrayList<>();
        for (Object value : values) {
            bars.add(new float[]{toFloat(value)});
        }
        applyData(animate, drawValues, colors, highlightColor, barWidthRatio, bars);
    }

    /**
     * One stack per slot: the lower value, and the upper value on top of it, coloured colors[0]
     * and colors[1]; the flags and ratio are those of showBarData.
     */
    public void setStackedData(boolean animate, boolean drawValues, int[] colors, int highlightColor,
                               float barWidthRatio, List<?> lowerValues, List<?> upperValues) {
        List<float[]> bars = new ArrayList<>();
        for (int i = 0; i < lowerValues.size(); i++) {
            // Missing upper values count as 0. Upper values beyond the lower list are ignored.
            float upper = i < upperValues.size() ? toFloat(upperValues.get(i)) : 0f;
            bars.add(new float[]{toFloat(lowerValues.get(i)), upper});
        }
        applyData(animate, drawValues, colors, highlightColor, barWidthRatio, bars);
    }

    private void applyData(boolean animate, boolean drawValues, int[] colors, int highlightColor,
                           float barWidthRatio, List<float[]> bars) {
        this.drawValues = drawValues;
        // Null or empty colours fall back to grey, so colors[0] always exists when bars are drawn.
        this.colors = colors == null || colors.length == 0 ? new int[]{Color.GRAY} : colors;
        this.highlightColor = highlightColor;
        this.barWidthRatio = barWidthRatio;
        setData(bars);
        if (animate) {
            animator.animateY(600);
        }
        invalidate();
    }

    /** Highlights the bar in slot index; a slot outside the data clears the highlight. */
    public void setHighLightValue(int index) {
        if (index < 0 || index >= data.size()) {
            highlightValue(null);
            return;
        }
        // The highlight's y is the stack total, as in getHighlightByTouchPoint.
        highlightValue(new Highlight(index, sum(data.get(index)), 0));
    }

    public void setNeedSlideTouchEvent(boolean need) {
        this.needSlideTouchEvent = need;
    }

    public void setOnHandleDrawChangeListener(DrawChangeListener listener) {
        this.drawChangeListener = listener;
    }

    private int slotCount() {
        // Data longer than barCount gets extra slots rather than being cut off.
        return Math.max(barCount, data == null ? 0 : data.size());
    }

    private float contentLeft() {
        // Room for the left y labels is taken from the bar area; it is 0 when those labels are
        // off.
        return getPaddingLeft() + yLabelWidth(axisLeft);
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - yLabelWidth(axisRight);
    }

    private float slotWidth() {
        int slots = slotCount();
        // With no slots the width is 0 rather than a division by zero. Callers treat 0 as nothing
        // to hit or drag.
        return slots == 0 ? 0f : (contentRight() - contentLeft()) / slots;
    }

    private boolean drawsLabels() {
        return xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
    }

    private boolean drawsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /** Lowest and highest value of the scale. */
    private float[] range() {
        float lo = minValue;
        float hi = maxValue;
        // Example: min 0, max 0 and bars 3, 8, 5 give a scale of 0..8. If every bar is 0 the scale
        // becomes 0..1, so the span is never 0 in the divisions.
        if (hi <= 0 || hi <= lo) {
            hi = lo;
            for (float[] bar : data) {
                hi = Math.max(hi, sum(bar));
            }
            if (hi <= lo) {
                hi = lo + 1f;
            }
        }
        return new float[]{lo, hi};
    }

    private float yLabelWidth(YAxis axis) {
        if (!drawsLabels(axis)) {
            return 0f;
        }
        float[] range = range();
        float width = 0f;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            width = Math.max(width, labelPaint.measureText(yLabel(axis, range[0] + (range[1] - range[0]) * i / (Y_LABEL_COUNT - 1))));
        }
        // The 4 dp matches the gap drawYAxis leaves between the labels and the bars.
        return width + dpToPx(4f);
    }

    private String yLabel(YAxis axis, float value) {
        return axis.getValueFormatter() == null ? formatValue(value) : axis.getValueFormatter().getAxisLabel(value, axis);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        float slotWidth = slotWidth();
        if (data == null || slotWidth <= 0) {
            return null;
        }
        // floor before the cast: (int) of -0.5 would be 0 and select the first slot for a touch
        // left of the bars.
        int index = (int) Math.floor((x - contentLeft()) / slotWidth);
        if (index < 0 || index >= data.size()) {
            return null;
        }
        return new Highlight(index, sum(data.get(index)), 0);
    }

    @Override
    protected void drawData(Canvas canvas) {
        int slots = slotCount();
        float slotWidth = slotWidth();
        float contentLeft = contentLeft();
        float contentRight = contentRight();
        float labelHeight = drawsLabels() ? labelPaint.getFontSpacing() + dpToPx(4f) : 0f;
        float valueHeight = drawValues ? valuePaint.getFontSpacing() : 0f;
        // Leaves room above the tallest bar for its value text.
        float top = getPaddingTop() + valueHeight + dpToPx(4f);
        float axisY = getHeight() - getPaddingBottom() - labelHeight;
        float chartHeight = axisY - top;
        float[] range = range();
        float lo = range[0];
        float span = range[1] - range[0];
        float phase = animator.getPhaseY();
        // y of a value on the scale; bars start at 0, or at the scale's end nearest to it.
        float zero = Math.max(lo, Math.min(range[1], 0f));
        float zeroY = axisY - chartHeight * (zero - lo) / span;

        // The axes are drawn first so the bars cover the grid lines. This also frees barPath,
        // which drawYAxis borrows.
        drawYAxis(canvas, axisLeft, true, range, axisY, chartHeight, contentLeft, contentRight);
        drawYAxis(canvas, axisRight, false, range, axisY, chartHeight, contentLeft, contentRight);

        int highlightedIndex = this.highlighted == null ? -1 : (int) this.highlighted.getX();
        float barWidth = slotWidth * barWidthRatio;
        for (int i = 0; i < data.size() && i < slots; i++) {
            float[] bar = data.get(i);
            float total = sum(bar);
            // A zero total, null input included, leaves the slot empty.
            if (total == 0) {
                continue;
            }
            float centre = contentLeft + slotWidth * (i + 0.5f);
            float left = centre - barWidth / 2f;
            float right = centre + barWidth / 2f;
            // The phase grows the bar from the base to its total. The end is clamped so a bar
            // beyond the scale stops at the chart's edge.
            float endValue = Math.max(lo, Math.min(range[1], zero + (total - zero) * phase));
            float endY = axisY - chartHeight * (endValue - lo) / span;
            // The stack is clipped to one shape rounded at its far end, then its parts are filled.
            float radius = Math.min(barWidth / 2f, dpToPx(4f));
            boolean up = endY < zeroY;
            barRect.set(left, Math.min(endY, zeroY), right, Math.max(endY, zeroY));
            barPath.reset();
            // addRoundRect radii go top-left, top-right, bottom-right, bottom-left. An upward bar
            // is rounded at the top, a hanging bar at the bottom.
            barPath.addRoundRect(barRect, up
                    ? new float[]{radius, radius, radius, radius, 0, 0, 0, 0}
                    : new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(barPath);
            float partStart = 0f;
            for (int part = 0; part < bar.length; part++) {
                // Parts stack by running total from the base. Any part reaching past the clamped
                // end is cut off by the clip.
                float fromY = zeroY - chartHeight * partStart * phase / span;
                partStart += bar[part];
                float toY = zeroY - chartHeight * partStart * phase / span;
                barRect.set(left, Math.min(fromY, toY), right, Math.max(fromY, toY));
                // The shader is reset for every part so one bar's gradient does not carry over to
                // the next.
                barPaint.setShader(null);
                if (i == highlightedIndex) {
                    barPaint.setColor(highlightColor);
                } else if (bar.length > 1) {
                    // The highlight colour wins. A stack with more parts than colours reuses the
                    // last colour.
                    barPaint.setColor(colors[Math.min(part, colors.length - 1)]);
                } else if (colors.length > 1) {
                    // The gradient runs from the bar's end to the base, so colors[0] is at the far
                    // end.
                    barPaint.setShader(new LinearGradient(0, endY, 0, zeroY, colors, null, Shader.TileMode.CLAMP));
                } else {
                    barPaint.setColor(colors[0]);
                }
                canvas.drawRect(barRect, barPaint);
            }
            canvas.restoreToCount(save);

            if (drawValues) {
                valuePaint.setColor(xAxis.getTextColor());
                // ascent is negative, so a hanging bar's value goes just below its end and an
                // upward bar's value just above.
                float textY = up ? endY - valuePaint.descent() - dpToPx(2f) : endY - valuePaint.ascent() + dpToPx(2f);
                canvas.drawText(formatValue(total), centre, textY, valuePaint);
            }
        }

        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(contentLeft, axisY, contentRight, axisY, axisLinePaint);
        }
        if (drawsLabels()) {
            labelPaint.setColor(xAxis.getTextColor());
            // Alignment and colour are set again because drawYAxis leaves the shared labelPaint
            // right- or left-aligned.
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = axisY + dpToPx(4f) - labelPaint.ascent();
            String[] labels = new String[slots];
            float widest = 0f;
            for (int i = 0; i < slots; i++) {
                labels[i] = xAxisValueFormatter == null ? String.valueOf(i + 1)
                        : xAxisValueFormatter.getAxisLabel(i, xAxis);
                widest = Math.max(widest, labelPaint.measureText(labels[i]));
            }
            // Labels go every step slots, as far apart as the widest one needs; those at the ends
            // stay whole inside the chart (the step leaves room for the first one moving in), and
            // one that would still overlap the label drawn before it is left out.
            float gap = dpToPx(4f);
            float firstShift = slots == 0 ? 0f
                    : Math.max(0f, labelPaint.measureText(labels[0]) / 2f - contentLeft - slotWidth / 2f);
            // Example: with 40 px slots, a widest label of 60 px, an 8 px gap and no shift, step =
            // ceil(68 / 40) = 2, so every other slot is labelled.
            int step = slotWidth <= 0 ? 1 : Math.max(1, (int) Math.ceil((widest + gap + firstShift) / slotWidth));
            float lastLabelEnd = -Float.MAX_VALUE;
            for (int i = 0; i < slots; i += step) {
                float halfWidth = labelPaint.measureText(labels[i]) / 2f;
                // The centre is clamped so end labels stay whole inside the view.
                float centre = Math.max(halfWidth, Math.min(getWidth() - halfWidth, contentLeft + slotWidth * (i + 0.5f)));
                if (centre - halfWidth < lastLabelEnd) {
                    continue;
                }
                canvas.drawText(labels[i], centre, baseline, labelPaint);
                lastLabelEnd = centre + halfWidth + gap;
            }
        }

        if (markerView != null && highlightedIndex >= 0 && highlightedIndex < data.size()) {
            float[] bar = data.get(highlightedIndex);
            // The marker is placed at the clamped height so it stays on the chart, while its
            // content gets the true total.
            float value = Math.max(lo, Math.min(range[1], sum(bar)));
            float x = contentLeft + slotWidth * (highlightedIndex + 0.5f);
            float y = axisY - chartHeight * (value - lo) / span;
            markerView.refreshContent(new Entry(highlightedIndex, sum(bar)), this.highlighted);
            markerView.draw(canvas, x, y);
        }
    }

    /** Grid lines across the chart and values beside it, at five even steps of the scale. */
    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide, float[] range, float axisY,
                           float chartHeight, float contentLeft, float contentRight) {
        if (!axis.isEnabled()) {
            return;
        }
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(dpToPx(axis.getGridLineWidth()));
        gridPaint.setPathEffect(axis.getGridDashPathEffect());
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? contentLeft - dpToPx(4f) : contentRight + dpToPx(4f);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (Y_LABEL_COUNT - 1);
            float y = axisY - chartHeight * i / (Y_LABEL_COUNT - 1);
            if (axis.isDrawGridLinesEnabled()) {
                // barPath is free here because bars have not been drawn yet.
                barPath.reset();
                barPath.moveTo(contentLeft, y);
                barPath.lineTo(contentRight, y);
                canvas.drawPath(barPath, gridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                // Centres the text vertically on the grid line.
                canvas.drawText(yLabel(axis, value), textX, y - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint);
            }
        }
        // The zero line is drawn solid, and only when the scale spans 0.
        if (axis.isDrawZeroLineEnabled() && range[0] < 0 && range[1] > 0) {
            float y = axisY - chartHeight * (0 - range[0]) / (range[1] - range[0]);
            gridPaint.setPathEffect(null);
            canvas.drawLine(contentLeft, y, contentRight, y, gridPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (needSlideTouchEvent) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // While dragging, the parent (a scroll view, for example) may not take over
                    // the gesture. This is released again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (drawChangeListener != null) {
                        drawChangeListener.onStarted();
                    }
                    reportDrag(x);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    reportDrag(x);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (drawChangeListener != null) {
                        drawChangeListener.onCompleted();
                    }
                    return true;
                default:
                    return true;
            }
        }
        // With per-tap highlighting off, touches go to the base chart unchanged.
        if (!highlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight highlight = getHighlightByTouchPoint(x, event.getY());
            // A second tap on the highlighted bar clears it.
            boolean same = highlight != null && highlighted != null && highlight.getX() == highlighted.getX();
            highlightValue(same ? null : highlight);
            performClick();
        }
        // Returning true for down as well is what brings the later up event back to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Reports the centre of the data slot under x, the first or last one beyond the ends. */
    private void reportDrag(float x) {
        float slotWidth = slotWidth();
        int slots = data == null ? 0 : data.size();
        if (drawChangeListener == null || slotWidth <= 0 || slots == 0) {
            return;
        }
        int index = (int) Math.floor((x - contentLeft()) / slotWidth);
        // Uses the data length, not slotCount, so a drag past the ends stays on the first or last
        // bar.
        index = Math.max(0, Math.min(slots - 1, index));
        // Pixel x of the slot centre, rounded to an int.
        drawChangeListener.onDragChange(Math.round(contentLeft() + slotWidth * (index + 0.5f)));
    }

    private static float toFloat(Object value) {
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    private static float sum(float[] bar) {
        float total = 0f;
        for (float value : bar) {
            total += value;
        }
        return total;
    }

    private static String formatValue(float value) {
        // 3.0 is written as "3", and 3.5 as "3.5".
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    /** Drag across the chart: started, over the slot centred at center, released. */
    public interface DrawChangeListener {
        void onStarted();

        void onDragChange(int center);

        void onCompleted();
    }
}
