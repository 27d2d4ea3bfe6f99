/*
 * Draws sleep values from several groups as one line chart, with a fixed-width gap between groups.
 * setSleepData joins every group's items into one list, adds a label per group and records each
 * group's last index as a gap index. It then clamps and inverts the values into downward offsets.
 * On each draw, onDraw rebuilds pixel points from the current grid, strokes each group separately,
 * optionally fills under each group, then draws the gaps. The gap index list, gapRectWidth and
 * gridRect are shared with BaseGapGridChart, and the setters only store settings that the next
 * draw reads.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.result.SleepGroup;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.gridchart.BaseGapGridChart;
import com.dravelio.lib.chartwidgets.gridchart.BezierPaths;
import com.dravelio.lib.chartwidgets.gridchart.ChartPathUtils;
import com.dravelio.lib.chartwidgets.gridchart.SimpleLineChart;
import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart for sleep data, drawn as segments per sleep group with gaps
 * between the groups on the x-axis.
 */
public class GapSleepLineChart extends BaseGapGridChart {
    /**
     * Values are clamped to [minValue, maxValue]. Both are read in normalizeValues when data is
     * set and again in computePoints for scaling, so set them before setSleepData.
     */
    private float maxValue = 100f;
    private float minValue = 0f;

    private Path linePath;
    private Paint linePaint;
    /**
     * Starts as 3 raw pixels; setLineStrokeWidth replaces it with a dp-converted value.
     */
    private int lineStrokeWidth = 3;
    private int lineColor;

    private Path fillPath;
    private Paint fillPaint;
    /**
     * White means no shade colour was chosen, so updateFillShader falls back to the line colour;
     * an explicit white shade behaves the same as none.
     */
    private int shadeColor = Color.WHITE;
    private int[] shadeGradientColors;
    private boolean showShader = false;
    /**
     * Two hex digits that withAlpha puts in front as the alpha byte.
     */
    private String shaderAlpha = "FF";

    private List<Float> values;
    private List<Point> points;
    private SimpleLineChart.BezierType bezierType = SimpleLineChart.BezierType.NONE;
    private int bezierSmoothness = 20;
    private PointStartPosition pointStartPosition = PointStartPosition.CENTER_OF_GRID;

    private List<SleepGroup> sleepGroups;

    public GapSleepLineChart(Context context) {
        super(context);
        initCharts();
    }

    public GapSleepLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCharts();
    }

    public GapSleepLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCharts();
    }

    private void initCharts() {
        points = new ArrayList<>();
        initFillPaint();
        initLinePaint();
    }

    private void initLinePaint() {
        linePath = new Path();
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineStrokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        lineColor = ContextCompat.getColor(getContext(), R.color.sleep_chart_line);
        linePaint.setColor(lineColor);
    }

    private void initFillPaint() {
        fillPath = new Path();
        fillPaint = new Paint();
        fillPaint.setStrokeWidth(lineStrokeWidth);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_chart_fill));
    }

    /**
     * Picks the fill in priority order: gradient, then a non-white shade colour, then the line
     * colour, with each colour given shaderAlpha. It runs on every fill draw because the vertical
     * gradient spans gridRect, which can change between draws.
     */
    private void updateFillShader() {
        if (shadeGradientColors != null) {
            LinearGradient lg = new LinearGradient(0, gridRect.top, 0, gridRect.bottom,
                    shadeGradientColors, null, Shader.TileMode.CLAMP);
            fillPaint.setShader(lg);
            return;
        }
        if (shadeColor != Color.WHITE) {
            fillPaint.setColor(withAlpha(shadeColor, shaderAlpha));
            return;
        }
        fillPaint.setColor(withAlpha(lineColor, shaderAlpha));
    }

    public void setBezier(SimpleLineChart.BezierType type, int samplingNum) {
        bezierType = type;
        bezierSmoothness = samplingNum;
    }

    /**
     * A null list is ignored and the previous data stays. For groups of 3 and 2 items, the joined
     * list has 5 values and gap indices 2 and 4, the last index of each group.
     */
    public void setSleepData(List<SleepGroup> groups) {
        if (groups == null) {
            return;
        }

        clearGaps();
        sleepGroups = groups;

        List<Float> joinedValues = new ArrayList<>();
        for (int i = 0; i < sleepGroups.size(); i++) {
            SleepGroup group = sleepGroups.get(i);
            joinedValues.addAll(group.getItems());
            addLabel(group);
            addGapIndex(joinedValues.size() - 1);
        }

        applyValues(joinedValues);
    }

    /**
     * postInvalidate queues a redraw and may be called from a non-UI thread; the points themselves
     * are computed later, in onDraw.
     */
    private void applyValues(List<Float> values) {
        linePath.reset();
        fillPath.reset();
        this.values = values;
        normalizeValues(values);
        postInvalidate();
    }

    /**
     * Registers a 2x2 px square centred on the point with the base chart through addDrawnRect.
     */
    private void addPointMarker(float x, float y) {
        addDrawnRect(new RectF(x - 1, y - 1, x + 1, y + 1));
    }

    /**
     * Mutates the list in place: each value is clamped, then replaced by maxValue minus it, so
     * larger values get smaller offsets and sit higher on screen. With max 100 and min 0, 120
     * becomes 0 (top) and -5 becomes 100 (bottom).
     */
    private void normalizeValues(List<Float> values) {
        if (values == null) {
            return;
        }

        for (int i = 0; i < values.size(); i++) {
            float point = values.get(i);
            if (point > maxValue) {
                point = maxValue;
            }
            if (point < minValue) {
                point = minValue;
            }
            point = maxValue - point;
            values.set(i, point);
        }
    }

    /**
     * groupSize counts the inner gaps; their total width is taken from the grid width and the rest
     * is shared by the steps. Example: grid 300 wide, gap 20, groups of 3 and 2, so delta is 280.
     * START_OF_GRID steps 280/3, giving x of 0, 93.3, 186.7, a gap to 206.7, then 206.7 and 300.
     * CENTER_OF_GRID steps 56, starting at 28.
     */
    private void computePoints() {
        points.clear();

        int valueSize = values.size();
        int groupSize = sleepGroups.size() - 1;
        float delta = getGridWidth() - groupSize * gapRectWidth;

        float stepX;
        float startX;
        if (pointStartPosition == PointStartPosition.CENTER_OF_GRID) {
            stepX = delta / valueSize;
            startX = gridRect.left + stepX / 2f;
        } else {
            stepX = delta / (valueSize - 1 - groupSize);
            startX = gridRect.left;
        }

        for (int index = 0; index < valueSize; index++) {
            float point = values.get(index);
            // Turns an offset in 0..(max-min) into pixels: with height 200, range 100 and offset
            // 20, y is top + 40.
            float scaleY = getGridHeight() / (maxValue - minValue);
            float y = point * scaleY + gridRect.top;
            points.add(new Point((int) startX, (int) y));
            addPointMarker(startX, y);

            // At a group's last value the gap rect is recorded and x advances by the gap width in
            // place of a step. The final value gets no trailing gap.
            if (getGapIndexList().contains(index) && index != valueSize - 1) {
                addGapRect(startX, startX + gapRectWidth);
                startX += gapRectWidth;
            } else {
                startX += stepX;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When handleEmptyData returns true, only the base drawing is shown.
        if (handleEmptyData(values)) {
            return;
        }

        // Points are rebuilt on every draw so they follow the current grid size. Fills are drawn
        // after the line and gaps last, so each one paints over what came before.
        computePoints();
        drawLines(canvas);
        if (showShader) {
            drawFills(canvas);
        }
        drawGaps(canvas);
    }

    /**
     * Each gap index ends a group, so the sublist from the previous gap up to it holds one group's
     * points, and an empty sublist is skipped. A lone point is drawn as a radius-2 circle with the
     * stroke paint. Longer groups are drawn as a straight polyline or a sampled bezier.
     */
    private void drawLines(Canvas canvas) {
        int startIndex = 0;
        List<Integer> gapIndexList = getGapIndexList();
        for (Integer gapIndex : gapIndexList) {
            List<Point> subPoints = points.subList(startIndex, gapIndex + 1);
            if (subPoints.isEmpty()) {
                continue;
            }

            if (subPoints.size() == 1) {
                Point point = subPoints.get(0);
                canvas.drawCircle(point.x, point.y, 2, linePaint);
            } else {
                linePath.reset();
                if (bezierType == SimpleLineChart.BezierType.NONE) {
                    ChartPathUtils.connectPoints(linePath, subPoints);
                } else {
                    BezierPaths.appendBezier(linePath, subPoints, bezierType, bezierSmoothness);
                }
                // linePath is reset before each group, so each drawPath strokes only the current
                // segment.
                canvas.drawPath(linePath, linePaint);
            }

            startIndex = gapIndex + 1;
        }
    }

    /**
     * Splits the points at every gap index except the last, then adds the tail as the final group.
     * It fills the area under each group down to gridRect, using step areas or a bezier area.
     */
    private void drawFills(Canvas canvas) {
        updateFillShader();

        List<List<Point>> subPointsList = new ArrayList<>();
        int startIndex = 0;
        for (int i = 0; i < points.size(); i++) {
            if (getGapIndexList().contains(i) && i != points.size() - 1) {
                subPointsList.add(points.subList(startIndex, i + 1));
                startIndex = i + 1;
            }
        }

        subPointsList.add(points.subList(startIndex, points.size()));
        for (List<Point> subPoints : subPointsList) {
            fillPath.reset();
            if (bezierType == SimpleLineChart.BezierType.NONE) {
                ChartPathUtils.addStepAreas(fillPath, subPoints, gridRect);
            } else {
                BezierPaths.appendBezierArea(fillPath, subPoints, bezierType, bezierSmoothness, gridRect);
            }
            canvas.drawPath(fillPath, fillPaint);
        }
    }

    /**
     * Keeps the RGB of color and replaces its alpha with the given hex digits: 0x3366CC with "80"
     * parses "#803366CC". Each channel is padded to two digits. An alpha that does not form a
     * valid colour string makes Color.parseColor throw IllegalArgumentException.
     */
    public static int withAlpha(int color, String alpha) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        String hexR = Integer.toHexString(r);
        String hexG = Integer.toHexString(g);
        String hexB = Integer.toHexString(b);
        if (hexR.length() == 1) hexR = "0" + hexR;
        if (hexG.length() == 1) hexG = "0" + hexG;
        if (hexB.length() == 1) hexB = "0" + hexB;
        return Color.parseColor("#" + alpha + hexR + hexG + hexB);
    }

    /**
     * The chart draws itself, so the base class is given this view.
     */
    @Override
    protected View getChildChart() {
        return this;
    }

    public void setLineColor(@ColorRes int colorId) {
        lineColor = ContextCompat.getColor(getContext(), colorId);
        linePaint.setColor(lineColor);
    }

    /**
     * Converted from dp to whole pixels and applied to the line paint only.
     */
    public void setLineStrokeWidth(float dpValue) {
        lineStrokeWidth = DensityUtils.dp2px(getContext(), dpValue);
        linePaint.setStrokeWidth(lineStrokeWidth);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setPointStartPosition(PointStartPosition pointStartPosition) {
        this.pointStartPosition = pointStartPosition;
    }

    /**
     * Takes a colour resource and turns on the fill; a gradient set through setShadeGradientColors
     * still takes precedence.
     */
    public void setShadeColor(@ColorRes int shadeColor) {
        setShowShader(true);
        this.shadeColor = ContextCompat.getColor(getContext(), shadeColor);
    }

    /**
     * Resolves each resource in order; the gradient spreads them evenly from the top of the grid
     * to the bottom.
     */
    public void setShadeGradientColors(@ColorRes int[] shadeGradientColorIds) {
        setShowShader(true);
        shadeGradientColors = new int[shadeGradientColorIds.length];
        for (int i = 0; i < shadeGradientColorIds.length; i++) {
            shadeGradientColors[i] = ContextCompat.getColor(getContext(), shadeGradientColorIds[i]);
        }
    }

    /**
     * Also turns on the fill; withAlpha needs the value to be two hex digits.
     */
    public void setShaderAlpha(String alpha) {
        setShowShader(true);
        shaderAlpha = alpha;
    }

    public void setShowShader(boolean showShader) {
        this.showShader = showShader;
    }

    /**
     * START_OF_GRID puts the first point on the left edge and spreads the rest out to the right
     * edge; CENTER_OF_GRID offsets the first point by half a step.
     */
    public enum PointStartPosition {
        START_OF_GRID,
        CENTER_OF_GRID
    }
}
