/*
 * Draws a polyline, straight or Bezier, split into separate runs at the indices in the gap index
 * list, with optional shading below it. setValues stores the values and requests a redraw. onDraw
 * then runs computePoints, which maps values to pixels, inserts gap widths after gap indices and
 * registers gap and point rectangles with the base. drawLineSegments strokes one run per gap
 * index, drawShade fills under all points, and drawGaps draws the gaps. The other setters only
 * change fields, so they take effect on the next draw.
 */
package com.dravelio.lib.chartwidgets.gridchart;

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

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带断档的折线图
 */
public class GapSimpleLineChart extends BaseGapGridChart {

    public enum PointStartPosition {
        START_OF_GRID,
        CENTER_OF_GRID
    }

    /**
     * 所有折线点的value
     */
    private List values;
    private List points; // 绘制到画布中的坐标
    /**
     * A value equal to maxValue maps to the grid top and one equal to minValue maps to the grid
     * bottom.
     */
    private float maxValue = 100;
    private float minValue = 0;

    private Path linePath;
    private Paint linePaint;     // 折线的画笔
    private int lineStrokeWidth = 3;

    private Path shadePath;
    private Paint shadePaint;
    private int shadeColor = Color.WHITE;
    private boolean showShader = false; // 是否显示阴影
    private int[] shadeGradientColors; //渐变颜色
    private int lineColor;
    /**
     * Two hex digits placed in front of RRGGBB by withAlpha. "FF" gives a fully opaque colour.
     */
    private String shaderAlpha = "FF";
    private PointStartPosition pointStartPosition = PointStartPosition.CENTER_OF_GRID;
    /**
     * NONE joins the points through ChartPathUtils. QUAD and CUBIC go through BezierPaths.
     */
    private SimpleLineChart.BezierType bezierType = SimpleLineChart.BezierType.NONE;
    /**
     * A percentage passed to BezierPaths. With 20, segments end 20% of the way toward the
     * following point.
     */
    private int bezierTension = 20;

    public GapSimpleLineChart(Context context) {
        super(context);
        initPaints();
    }

    public GapSimpleLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public GapSimpleLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        points = new ArrayList();
        initShadePaint();
        initLinePaint();
    }

    /**
     * 折线
     */
    private void initLinePaint() {
        linePath = new Path();
        linePaint = new Paint();
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_default));
    }

    /**
     * 阴影
     */
    private void initShadePaint() {
        shadePath = new Path();
        shadePaint = new Paint();
        shadePaint.setStrokeWidth(lineStrokeWidth);
        shadePaint.setAntiAlias(true);
        shadePaint.setColor(ContextCompat.getColor(getContext(), R.color.bar_chart_default));
    }

    /**
     * Shading colour is chosen in this order: gradient colours if set, then shadeColor, then the
     * line colour. As an int, Color.WHITE equals -1, so the default shadeColor selects the
     * line-colour branch. A resource that resolves to opaque white does the same.
     */
    private void applyShade() {
        //如果有渐变色优先用
        if (shadeGradientColors != null) {
            // The gradient is vertical and spans the grid from top to bottom. CLAMP repeats the
            // end colours outside that range.
            LinearGradient linearGradient = new LinearGradient(0, gridRect.top, 0, gridRect.bottom,
                    shadeGradientColors,
                    null,
                    Shader.TileMode.CLAMP);
            shadePaint.setShader(linearGradient);
        } else if (shadeColor != -1) {
            shadePaint.setColor(withAlpha(shadeColor, shaderAlpha));
        } else {
            int shaderColorWithAlpha = withAlpha(linePaint.getColor(), shaderAlpha);
            shadePaint.setColor(shaderColorWithAlpha);
        }
    }

    /**
     * 添加需要绘制的矩阵
     */
    private void markPoint(float x, float y) {
        // A 2x2 px rectangle around each point is handed to the base through addDrawnRect.
        RectF drawnRect = new RectF(x - 1, y - 1, x + 1, y + 1);
        super.addDrawnRect(drawnRect);
    }

    /**
     * 根据起始位置规则计算折线上点的坐标
     */
    private void computePoints() {
        points.clear();

        int valueSize = values.size();

        // 折线上每个点在x轴上的间隔
        float itemXDistance;
        // 折线上第一个点在x轴上的位置
        float startX;

        if (pointStartPosition == PointStartPosition.CENTER_OF_GRID) {
            float itemXCount = valueSize * 1f;
            // Gap widths are taken off the grid width before it is split evenly. For example,
            // width 600, three gap indices (two inner gaps of 20) and 10 values give (600 - 40) /
            // 10 = 56, with the first point at left + 28.
            itemXDistance = (getGridWidth() - (getGapIndexList().size() - 1) * gapRectWidth) / itemXCount;
            startX = itemXDistance / 2 + gridRect.left; // 中线所在位置为第一个点
        } else {
            float itemXCount = (valueSize - 1) * 1f;
            // In START_OF_GRID mode the first point sits on the left edge and the last at the
            // right edge, so the width is split into valueSize - 1 steps.
            itemXDistance = (getGridWidth() - (getGapIndexList().size() - 1) * gapRectWidth) / itemXCount;
            startX = gridRect.left; // 左边线所在的位置为第一个点
        }

        float extraGapOffset = 0;

        for (int position = 0; position < values.size(); position++) {
            float value = (float) values.get(position);
            // For example, with step 56, startX 28 and one 20 px gap already passed, position 5
            // lands at 56 * 5 + 28 + 20 = 328.
            float pointX = itemXDistance * position + startX + extraGapOffset;

            // Y is measured upward from the grid bottom, so larger values sit higher and values
            // between minValue and maxValue stay inside the grid.
            float valueYDistance = getGridHeight() / (maxValue - minValue) * (value - minValue);
            float pointY = gridRect.bottom - valueYDistance;

            // Pixel coordinates are truncated to int here. The line and shade paths use these
            // rounded points, while markPoint gets the unrounded values.
            points.add(new Point((int) pointX, (int) pointY));

            //添加断档区域 每个断档的起始位置在2个坐标点的中间, 最后一个点之后不需要添加
            if (getGapIndexList().contains(position) && position != values.size() - 1) {
                // The gap starts half a step after this point, midway toward where the next point
                // would be before the shift.
                float gapStartX = itemXDistance / 2f + pointX;
                super.addGapRect(gapStartX, gapStartX + gapRectWidth);
                extraGapOffset += gapRectWidth;
            }

            markPoint(pointX, pointY);
        }
    }

    private void drawLineSegments(Canvas canvas) {

        int beginIndex = 0;

        for (Object gapIndex : getGapIndexList()) {
            // Each gap index closes a run that ends at that index inclusive. Indices must be
            // ascending and below points.size(), or subList throws. Points after the last index
            // are not stroked, so the final index should be the last position.
            List lineSegmentPoints = points.subList(beginIndex, (int) gapIndex + 1);

            beginIndex = (int) gapIndex + 1;

            // An empty run happens when the same index is listed twice in a row.
            if (lineSegmentPoints.size() == 0) continue;

            if (lineSegmentPoints.size() == 1) {
                Point point = (Point) lineSegmentPoints.get(0);
                // A run of one point cannot form a line, so it is drawn as a dot of radius 2 px.
                canvas.drawCircle(point.x, point.y, 2, linePaint);
                continue;
            }

            linePath.reset();
            if (bezierType == SimpleLineChart.BezierType.NONE) {
                // linePath is reset before each run, so only the current run is drawn.
                ChartPathUtils.connectPoints(linePath, lineSegmentPoints);
            } else {
                BezierPaths.appendBezier(linePath, lineSegmentPoints, bezierType, bezierTension);
            }
            canvas.drawPath(linePath, linePaint);
        }


    }

    private void drawShade(Canvas canvas) {
        applyShade();
        shadePath.reset();
        if (bezierType == SimpleLineChart.BezierType.NONE) {
            // Shading uses the whole point list, not the runs, so one area is built across every
            // gap.
            ChartPathUtils.addStepAreas(shadePath, points, gridRect);
        } else {
            BezierPaths.appendBezierArea(shadePath, points, bezierType, bezierTension, gridRect);
        }
        canvas.drawPath(shadePath, shadePaint);
    }

    /**
     * 设置原有颜色color的 不透明度
     */
    public static int withAlpha(int color, String alpha) {
        StringBuilder sb =
                new StringBuilder().append('#').append(alpha);
        String colorHex = Integer.toHexString(Color.red(color));
        String colorHex2 = Integer.toHexString(Color.green(color));
        String colorHex3 = Integer.toHexString(Color.blue(color));

        // toHexString drops leading zeros, so a component below 16 is padded to two digits to keep
        // the string eight digits long.
        if (colorHex.length() == 1) {
            colorHex = "0" + colorHex;
        }

        if (colorHex2.length() == 1) {
            colorHex2 = "0" + colorHex2;
        }

        if (colorHex3.length() == 1) {
            colorHex3 = "0" + colorHex3;
        }

        sb.append(colorHex).append(colorHex2).append(colorHex3);
        return Color.parseColor(sb.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // computePoints must run before drawGaps, because it is the step that adds gap rectangles.
        // Shading is drawn after the line, so the fill is painted over it.
        if (handleEmptyData(values)) return;

        // 计算点的坐标
        computePoints();

        // 绘制连续的线段
        drawLineSegments(canvas);

        // 画阴影
        if (showShader) {
            drawShade(canvas);
        }

        // 绘制断档
        super.drawGaps(canvas);
    }

    /**
     * 设置颜色
     */
    public void setLineColor(@ColorRes int colorRes) {
        lineColor = ContextCompat.getColor(getContext(), colorRes);
        // Only the paint changes; no redraw is requested, so the colour shows on the next draw.
        linePaint.setColor(lineColor);
    }

    /**
     * 设置线条宽度
     */
    public void setLineStrokeWidth(float lineStrokeWidth) {
        // The width is converted from dp to px before being applied to the line paint.
        this.lineStrokeWidth = DensityUtils.dp2px(getContext(), lineStrokeWidth);
        this.linePaint.setStrokeWidth(this.lineStrokeWidth);
    }

    /**
     * The last index of each segment is given through addGapIndex, the final one included.
     */
    public void setValues(List values) {
        this.values = values;
        postInvalidate();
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

    public void setShadeColor(@ColorRes int colorRes) {
        // Calling this also turns shading on, although applyShade still prefers gradient colours
        // if any are set.
        setShowShader(true);
        this.shadeColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setShadeGradientColors(@ColorRes int[] colors) {
        setShowShader(true);
        // Resource ids are resolved to colour ints once, here, and the resolved colours feed the
        // gradient on every draw.
        int[] colorCodes = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorCodes[i] = ContextCompat.getColor(getContext(), colors[i]);
        }
        this.shadeGradientColors = colorCodes;
    }

    public void setShaderAlpha(String shaderAlpha) {
        setShowShader(true);
        // The alpha is ignored while gradient colours are set, because applyShade uses the
        // gradient first.
        this.shaderAlpha = shaderAlpha;
    }

    public void setShowShader(boolean showShader) {
        this.showShader = showShader;
    }


    @Override
    protected View getChildChart() {
        return this;
    }
}
