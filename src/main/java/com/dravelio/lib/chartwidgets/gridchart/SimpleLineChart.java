/*
 * Draws one continuous polyline, straight or Bezier, over the base grid, with an optional filled
 * shade under it. setValues stores the values and requests a redraw. Each onDraw stops when
 * handleEmptyData reports true; otherwise computePoints maps values to pixel Points and registers
 * a small rectangle per point, drawLineSegments strokes them and drawShade fills beneath them when
 * shading is on. The other setters only change fields and apply on the next draw.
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
 * 简单折线图
 */
public class SimpleLineChart extends BaseGridChart {


    public enum PointStartPosition {
        START_OF_GRID, //依次从矩阵最左侧开始绘制点
        CENTER_OF_GRID, //一定数据中,每个点都位于中线处,如7天数据,就是中线
    }

    /**
     * 贝塞尔类型
     */
    public enum BezierType {
        NONE,   // 直线
        QUAD,   // 二阶贝塞尔
        CUBIC   // 三阶贝塞尔
    }

    /**
     * 所有折线点的value
     */
    private List values;
    private List points; // 绘制到画布中的坐标
    private float maxValue = 100;
    /**
     * Values are mapped linearly, with minValue at the grid bottom and maxValue at the grid top.
     */
    private float minValue = 0;
    private Path linePath;
    private Paint linePaint;     // 折线的画笔
    private int lineStrokeWidth = 3;

    private Path shadePath;
    private Paint shadePaint;
    /**
     * As an int, Color.WHITE equals -1, so by default applyShade takes its last branch and tints
     * the line colour.
     */
    private int shadeColor = Color.WHITE;
    private boolean showShader = false; // 是否显示阴影
    private int[] shadeGradientColors; //渐变颜色
    private int lineColor;
    /**
     * Two hex digits prepended to the shade colour by withAlpha.
     */
    private String shaderAlpha = "FF";
    private PointStartPosition pointStartPosition = PointStartPosition.CENTER_OF_GRID;
    private BezierType bezierType = BezierType.NONE;
    /**
     * A percentage for BezierPaths. With 20, each curve segment ends 20% past its data point.
     */
    private int bezierTension = 20;

    public SimpleLineChart(Context context) {
        super(context);
        initPaints();
    }

    public SimpleLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SimpleLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 初始化画笔
     */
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
        linePaint.setStrokeCap(Paint.Cap.BUTT);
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
     * Gradient colours win over shadeColor, and shadeColor wins over the line colour. A shadeColor
     * of -1 (opaque white) selects the line colour.
     */
    private void applyShade() {
        //如果有渐变色优先用
        if (shadeGradientColors != null) {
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
        // Registers a 2x2 px rectangle centred on the point with the base.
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
            // For example, width 700 and 7 values give a step of 100, with points at the slot
            // centres left + 50, 150, up to 650.
            itemXDistance = getGridWidth() / valueSize;
            startX = itemXDistance / 2 + gridRect.left; // 中线所在位置为第一个点
        } else {
            // The first and last points sit on the grid edges. For example, 700 px and 8 values
            // give steps of 100 from left to left + 700.
            itemXDistance = getGridWidth() / (valueSize - 1);
            startX = gridRect.left; // 左边线所在的位置为第一个点
        }

        for (int position = 0; position < values.size(); position++) {
            float value = (float) values.get(position);
            float pointX = itemXDistance * position + startX;

            // Y grows up from the grid bottom, so a larger value is drawn higher.
            float valueYDistance = getGridHeight() / (maxValue - minValue) * (value - minValue);
            float pointY = gridRect.bottom - valueYDistance;

            // Coordinates are truncated to int before the paths are built.
            points.add(new Point((int) pointX, (int) pointY));

            markPoint(pointX, pointY);
        }
    }

    private void drawLineSegments(Canvas canvas) {

        // A single point cannot form a line, so it is drawn as a dot of radius 2 px.
        if (points.size() == 1) {
            Point point = (Point) points.get(0);
            canvas.drawCircle(point.x, point.y, 2, linePaint);
            return;
        }

        linePath.reset();
        if (bezierType == BezierType.NONE) {
            // linePath is reset before each draw, so only the current segments are in the path.
            ChartPathUtils.connectPoints(linePath, points);
        } else {
            BezierPaths.appendBezier(linePath, points, bezierType, bezierTension);
        }

        canvas.drawPath(linePath, linePaint);
    }

    private void drawShade(Canvas canvas) {
        // The shade paint is configured on each draw, so colour setters called earlier take effect
        // here.
        applyShade();
        shadePath.reset();
        if (bezierType == BezierType.NONE) {
            // Like linePath, shadePath is reset before each draw.
            ChartPathUtils.addStepAreas(shadePath, points, gridRect);
        } else {
            BezierPaths.appendBezierArea(shadePath, points, bezierType, bezierTension, gridRect);
        }
        // The shade is drawn after the line and so covers it where they overlap.
        canvas.drawPath(shadePath, shadePaint);
    }

    /**
     * 设置原有颜色color的 不透明度
     */
    public static int withAlpha(int color, String alpha) {
        // Returns the colour's red, green and blue with the given two-digit alpha, dropping its
        // own alpha. For example, red 255, green 0, blue 16 with "40" give "#40ff0010".
        // Color.parseColor throws IllegalArgumentException for a malformed alpha string.
        StringBuilder sb =
                new StringBuilder().append('#').append(alpha);
        String colorHex = Integer.toHexString(Color.red(color));
        String colorHex2 = Integer.toHexString(Color.green(color));
        String colorHex3 = Integer.toHexString(Color.blue(color));

        // Components below 16 become one hex digit, so they are padded to keep eight digits.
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

        if (handleEmptyData(values)) return;

        // 计算点的坐标
        computePoints();

        // 绘制连续的线段
        drawLineSegments(canvas);

        // 画阴影
        if (showShader) {
            // Shading is off until setShowShader(true), or until a shade colour, gradient or alpha
            // setter turns it on.
            drawShade(canvas);
        }
    }

    /**
     * 设置颜色
     */
    public void setLineColor(@ColorRes int colorRes) {
        lineColor = ContextCompat.getColor(getContext(), colorRes);
        // Only the paint changes; no redraw is requested here.
        linePaint.setColor(lineColor);
    }

    /**
     * 设置线条宽度
     */
    public void setLineStrokeWidth(float lineStrokeWidth) {
        this.lineStrokeWidth = DensityUtils.dp2px(getContext(), lineStrokeWidth);
        // The width is converted from dp to px before it is applied to the line paint.
        this.linePaint.setStrokeWidth(this.lineStrokeWidth);
    }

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
        setShowShader(true);
        // Also switches shading on. A gradient that is already set still takes priority in
        // applyShade.
        this.shadeColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setShadeGradientColors(@ColorRes int[] colors) {
        setShowShader(true);
        // Colour resources are resolved to ints once and stored for the gradient.
        int[] colorCodes = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorCodes[i] = ContextCompat.getColor(getContext(), colors[i]);
        }
        this.shadeGradientColors = colorCodes;
    }

    public void setShaderAlpha(String shaderAlpha) {
        setShowShader(true);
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
