/*
 * Draws one or two evenly spaced series of samples with their own y scales, optional filled area,
 * dashed reference lines, grid, labels and a vertical marker at the highlighted sample. Settings
 * and data are kept in fields and the view is invalidated, and drawData does all the work on each
 * draw. It first works out each axis's range, then the content box left after the label widths,
 * then draws axes, fill, lines, average lines, the x axis and labels, and the marker in that
 * order, so later parts lie over earlier ones. Touches map to the nearest sample by the same even
 * spacing as the drawing. initChart resets the lines for a new data set.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of a workout's samples, spread evenly from left to right: one line scaled on the
 * left axis, with its area filled by a drawable, or two lines, the second scaled on the right
 * axis. The left axis runs from its minimum (0 unless set) to the maximum value; dashed average
 * lines can be laid across it. Axes write five values and grid lines when enabled, and the x axis
 * as many sample numbers as initChart asks for.
 */
public class CrpLineChart extends Chart<List<Float>> {
    /**
     * Labels fall at 0, 25, 50, 75 and 100 percent of an axis's range.
     */
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint averagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Each entry is {colour, value}; the colour is kept as a float and cast back to int when
     * drawn.
     */
    private final List<float[]> averageLines = new ArrayList<>();
    /**
     * Null means one line only; otherwise this line is drawn against the right axis's range.
     */
    private List<Float> rightValues;
    private Drawable fillDrawable;
    private int lineColor = Color.GRAY;
    private int rightLineColor = Color.GRAY;
    /**
     * In dp; converted to pixels when drawing.
     */
    private float lineWidth = 2f;
    /**
     * 0 or less draws no x labels.
     */
    private int xLabelCount;

    public CrpLineChart(Context context) {
        super(context);
        init();
    }

    public CrpLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrpLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Off until enableRightAxis, so by default no width is reserved on the right.
        axisRight.setEnabled(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setStyle(Paint.Style.STROKE);
        averagePaint.setStyle(Paint.Style.STROKE);
        averagePaint.setStrokeWidth(dpToPx(1f));
        // Dashes of 4dp with 4dp gaps.
        averagePaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(4f), dpToPx(4f)}, 0));
        labelPaint.setTextSize(spToPx(10f));
        xAxis.setTextColor(Color.GRAY);
        axisLeft.setTextColor(Color.GRAY);
        axisRight.setTextColor(Color.GRAY);
    }

    /**
     * Clears the lines and average lines for new data; the x axis will write xLabelCount sample
     * numbers (none for 0).
     */
    public void initChart(int xLabelCount) {
        this.xLabelCount = xLabelCount;
        averageLines.clear();
        rightValues = null;
        clear();
    }

    /** Hides the description and the x grid lines and turns off tap highlighting. */
    public void applyDefaultStyle() {
        getDescription().setEnabled(false);
        xAxis.setDrawGridLines(false);
        setHighlightPerTapEnabled(false);
        invalidate();
    }

    public void enableLeftAxis() {
        axisLeft.setEnabled(true);
        invalidate();
    }

    public void enableRightAxis() {
        axisRight.setEnabled(true);
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Top of the left axis. */
    public void setMaxValue(float maxValue) {
        // Setting the maximum marks it as custom on the axis, so range uses it instead of scaling
        // to the data.
        axisLeft.setAxisMaximum(maxValue);
        invalidate();
    }

    /** A dashed line across the chart at value on the left axis, e.g. the average heart rate. */
    public void addAverageLine(int color, float value) {
        averageLines.add(new float[]{color, value});
        invalidate();
    }

    /** One line of values with the area under it filled by fill; width in dp. */
    public void showFilledLineData(List<Float> values, Drawable fill, int color, float width) {
        this.fillDrawable = fill;
        this.lineColor = color;
        this.lineWidth = width;
        // Drops any second line from an earlier showDualLineData.
        this.rightValues = null;
        setData(values);
        invalidate();
    }

    /** Two lines: leftValues on the left axis, rightValues on the right one; width in dp. */
    public void showDualLineData(List<Float> leftValues, List<Float> rightValues, int leftColor,
                                 int rightColor, float width) {
        // Two lines have no fill, even if an earlier call set one.
        this.fillDrawable = null;
        this.lineColor = leftColor;
        this.rightLineColor = rightColor;
        this.lineWidth = width;
        this.rightValues = rightValues;
        setData(leftValues);
        invalidate();
    }

    /** Lowest and highest value of an axis: its fixed ends, else 0 and a tenth above the data. */
    private static float[] range(YAxis axis, List<Float> values) {
        // Example with no fixed ends: values 50, 120 and 80 give lo 0 and hi 132, a tenth above
        // the highest sample.
        float lo = axis.isAxisMinCustom() ? axis.getAxisMinimum() : 0f;
        float hi;
        if (axis.isAxisMaxCustom()) {
            hi = axis.getAxisMaximum();
        } else {
            hi = lo;
            if (values != null) {
                for (Float value : values) {
                    if (value != null) {
                        // Null samples are skipped; samples below lo leave hi at lo and are pinned
                        // to the bottom when drawn.
                        hi = Math.max(hi, value * 1.1f);
                    }
                }
            }
        }
        // Empty or all-null data, or a fixed top at or below the bottom, gives a span of 1, so the
        // divisions by the span never divide by zero.
        if (hi <= lo) {
            hi = lo + 1f;
        }
        return new float[]{lo, hi};
    }

    private float labelWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        float width = 0f;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            width = Math.max(width, labelPaint.measureText(label(axis, range[0] + (range[1] - range[0]) * i / (Y_LABEL_COUNT - 1))));
        }
        // The widest of the five labels plus a 4dp gap is the room kept beside the content box.
        return width + dpToPx(4f);
    }

    private static String label(YAxis axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getAxisLabel(value, axis);
        }
        // Whole values are written without decimals, others with one; String.format uses the
        // default locale, so the decimal mark follows it.
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    private float contentLeft() {
        return getPaddingLeft() + labelWidth(axisLeft, range(axisLeft, data));
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - labelWidth(axisRight, range(axisRight, rightValues));
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        float left = contentLeft();
        float width = contentRight() - left;
        // Samples sit evenly from left to right, so x maps to the nearest one. Example: width 300
        // and 4 samples, x 160 past left, gives round(160 / 300 * 3) = round(1.6) = 2.
        int index = data.size() == 1 ? 0 : Math.round((x - left) / width * (data.size() - 1));
        // A null sample has no point on the line, so it cannot be highlighted.
        if (index < 0 || index >= data.size() || data.get(index) == null) {
            return null;
        }
        return new Highlight(index, data.get(index), 0);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] leftRange = range(axisLeft, data);
        float[] rightRange = range(axisRight, rightValues);
        float left = getPaddingLeft() + labelWidth(axisLeft, leftRange);
        float right = getWidth() - getPaddingRight() - labelWidth(axisRight, rightRange);
        // Half a text line at the top keeps the highest y label, centred on its grid line, inside
        // the view.
        float top = getPaddingTop() + labelPaint.getFontSpacing() / 2f;
        boolean xLabels = xLabelCount > 0 && xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        // A full line plus 4dp under the axis holds the x labels; without them half a line keeps
        // the lowest y label whole.
        float bottom = getHeight() - getPaddingBottom() - (xLabels ? labelPaint.getFontSpacing() + dpToPx(4f) : labelPaint.getFontSpacing() / 2f);

        // Grid lines go first so the data lines cover them.
        drawYAxis(canvas, axisLeft, leftRange, true, left, right, top, bottom);
        drawYAxis(canvas, axisRight, rightRange, false, left, right, top, bottom);

        // With at least two samples, the line is closed down to the bottom corners and the
        // drawable is clipped to that shape; its bounds cover the whole content box, so a gradient
        // spans the full height.
        if (fillDrawable != null && data.size() > 1) {
            buildPath(data, leftRange, left, right, top, bottom);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            path.close();
            int save = canvas.save();
            canvas.clipPath(path);
            fillDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
            fillDrawable.draw(canvas);
            canvas.restoreToCount(save);
        }

        linePaint.setStrokeWidth(dpToPx(lineWidth));
        linePaint.setColor(lineColor);
        // Rebuilt because closing the fill changed the path.
        buildPath(data, leftRange, left, right, top, bottom);
        canvas.drawPath(path, linePaint);
        if (rightValues != null) {
            linePaint.setColor(rightLineColor);
            // Same x spacing as the left line, but scaled on the right axis's range.
            buildPath(rightValues, rightRange, left, right, top, bottom);
            canvas.drawPath(path, linePaint);
        }

        for (float[] line : averageLines) {
            // A value outside the left range is drawn at the nearer edge.
            float y = yOf(line[1], leftRange, top, bottom);
            averagePaint.setColor((int) line[0]);
            path.reset();
            path.moveTo(left, y);
            path.lineTo(right, y);
            canvas.drawPath(path, averagePaint);
        }

        if (xAxis.isDrawAxisLineEnabled()) {
            // drawYAxis may have left a dash effect and the axis grid width on this paint.
            gridPaint.setPathEffect(null);
            gridPaint.setStrokeWidth(dpToPx(1f));
            gridPaint.setColor(xAxis.getGridColor());
            canvas.drawLine(left, bottom, right, bottom, gridPaint);
        }
        if (xLabels && !data.isEmpty()) {
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = bottom + dpToPx(4f) - labelPaint.ascent();
            int last = data.size() - 1;
            for (int i = 0; i < xLabelCount; i++) {
                // Labels spread evenly over the sample indices. Example: 100 samples (last 99) and
                // 4 labels give indices 0, 33, 66 and 99, written as 1, 34, 67 and 100.
                int index = xLabelCount == 1 ? 0 : Math.round((float) last * i / (xLabelCount - 1));
                float x = last == 0 ? left : left + (right - left) * index / last;
                canvas.drawText(String.valueOf(index + 1), x, baseline, labelPaint);
            }
        }

        if (highlighted != null) {
            int index = (int) highlighted.getX();
            // The marker uses the same x spacing as buildPath and is drawn in the left line's
            // colour.
            float x = data.size() <= 1 ? left : left + (right - left) * index / (data.size() - 1);
            gridPaint.setPathEffect(null);
            gridPaint.setColor(lineColor);
            canvas.drawLine(x, top, x, bottom, gridPaint);
        }
    }

    /** Five grid lines and values of one axis, values on its own side. */
    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean leftSide, float left,
                           float right, float top, float bottom) {
        if (!axis.isEnabled()) {
            return;
        }
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(dpToPx(axis.getGridLineWidth()));
        gridPaint.setPathEffect(axis.getGridDashPathEffect());
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (Y_LABEL_COUNT - 1);
            float y = yOf(value, range, top, bottom);
            // Only the left axis draws grid lines, so two enabled axes do not draw two sets.
            if (axis.isDrawGridLinesEnabled() && leftSide) {
                path.reset();
                path.moveTo(left, y);
                path.lineTo(right, y);
                canvas.drawPath(path, gridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = leftSide ? left - dpToPx(4f) : right + dpToPx(4f);
                // Shifting by half of ascent plus descent centres the text vertically on its grid
                // line.
                canvas.drawText(label(axis, value), x, y - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint);
            }
        }
        // Drawn solid, and only when the range spans 0.
        if (axis.isDrawZeroLineEnabled() && range[0] < 0 && range[1] > 0) {
            float y = yOf(0f, range, top, bottom);
            gridPaint.setPathEffect(null);
            canvas.drawLine(left, y, right, y, gridPaint);
        }
    }

    /** The line through the values into path; a null value breaks the line. */
    private void buildPath(List<Float> values, float[] range, float left, float right, float top, float bottom) {
        path.reset();
        int count = values.size();
        boolean penDown = false;
        for (int i = 0; i < count; i++) {
            Float value = values.get(i);
            if (value == null) {
                penDown = false;
                continue;
            }
            // x counts null slots too, so gaps keep the spacing of the samples around them.
            float x = count == 1 ? left : left + (right - left) * i / (count - 1);
            float y = yOf(value, range, top, bottom);
            if (penDown) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                penDown = true;
            }
        }
    }

    private static float yOf(float value, float[] range, float top, float bottom) {
        // Example: range 0 to 100, top 10 and bottom 210; value 25 gives 210 - 200 * 0.25 = 160,
        // and 150 is pinned to the top at 10.
        float clamped = Math.max(range[0], Math.min(range[1], value));
        return bottom - (bottom - top) * (clamped - range[0]) / (range[1] - range[0]);
    }
}
