/*
 * Line chart built on the base grid, holding paints for the filled area, shade and line plus style
 * settings that its setters update. The constructor creates the paints; each onDraw lets the base
 * class draw the grid, shows the no-data overlay when dataValues is null or empty, and otherwise
 * draws a fill area and, when showCircle is set, the point circles. Both fill methods first
 * rebuild a vertical LinearGradient spanning the grid when gradient colours are set. Colour
 * setters take resource ids and resolve them to colour ints at call time.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R;

import java.util.List;

public class ColorsLineChart extends BaseGridChart {

    /**
     * Starts at 3 and sets shadePaint's stroke width during construction; setLineStrokeWidth later
     * stores a pixel value and applies it to linePaint only.
     */
    private int lineStrokeWidth = 3;
    private float circleRadius = 10;
    private float innerCircleRadius = 6;
    private float minValue = 0;
    private float maxValue = 100;
    private String shaderAlpha = "FF";
    /**
     * Boxed, so a setter can pass null; set from a colour resource in initViews3.
     */
    private Integer hollowCircleColor;
    private List dataValues;
    private Paint areaPaint;
    private Paint linePaint;
    private Path linePath;
    private boolean showCircle = true;
    private boolean showShader = false;
    private int lineColor;
    private Paint shadePaint;
    private Path shadePath;
    /**
     * -1 until setShadeColor stores a resolved colour int.
     */
    private int shadeColor = -1;
    /**
     * Rebuilt on each area draw while shadeGradientColors is set.
     */
    private Shader shader;
    private boolean showGradientFill = false;
    /**
     * Resolved colour ints in the order given; null until setShadeGradientColors.
     */
    private int[] shadeGradientColors;

    public ColorsLineChart(Context context) {
        super(context);
        initViews3();
    }

    public ColorsLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews3();
    }

    public ColorsLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews3();
    }

    /**
     * 绘制各点位圆形
     */
    private void drawCircles(Canvas canvas) {
        int size = this.dataValues.size();
        super.getGridWidth();
        float startX = this.gridRect.left;
        if (size > 0) {
            this.dataValues.get(0);
            throw null;
        }
    }

    /**
     * 绘制渐变填充区
     */
    private void drawGradientArea(Canvas canvas) {
        // x0 and x1 are both 0, so the gradient runs vertically from grid top to bottom; null
        // positions spread the colours evenly, and CLAMP repeats the end colours outside that
        // range.
        if (this.shadeGradientColors != null) {
            // 创建渐变色着色器
            shader = new LinearGradient(0, this.gridRect.top, 0,
                    this.gridRect.bottom, this.shadeGradientColors, null, Shader.TileMode.CLAMP);
        }
        int size = this.dataValues.size();
        super.getGridWidth();
        float startX = this.gridRect.left;
        if (size > 0) {
            this.dataValues.get(0);
            throw null;
        }
    }

    /**
     * 绘制单色填充区
     */
    private void drawSolidArea(Canvas canvas) {
        // Same vertical gradient setup as drawGradientArea.
        if (this.shadeGradientColors != null) {
            // 创建渐变色着色器
            shader = new LinearGradient(0, this.gridRect.top, 0,
                    this.gridRect.bottom, this.shadeGradientColors, null, Shader.TileMode.CLAMP);
        }
        int size = this.dataValues.size();
        super.getGridWidth();
        float startX = this.gridRect.left;
        if (size > 0) {
            this.dataValues.get(0);
            throw null;
        }
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    /**
     * 初始化相关视图
     */
    private void initViews3() {
        // Default hollow colour resolved once at construction.
        this.hollowCircleColor = ContextCompat.getColor(getContext(), R.color.line_chart_inner);
        // All paints exist once the constructor ends; setLineColor and setLineStrokeWidth write to
        // linePaint directly.
        initAreaPaint();
        initShadePaint();
        initLinePaint();
    }

    private void initAreaPaint() {
        this.areaPaint = new Paint();
        areaPaint.setStrokeWidth(2);
        areaPaint.setAntiAlias(true);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setStrokeCap(Paint.Cap.BUTT);
        areaPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_default));
    }

    private void initLinePaint() {
        this.linePath = new Path();
        this.linePaint = new Paint();
        // Raw 3 px until setLineStrokeWidth; the colour stays Paint's default black until
        // setLineColor.
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initShadePaint() {
        this.shadePath = new Path();
        this.shadePaint = new Paint();
        // Uses the field's value at construction, 3; later setLineStrokeWidth calls do not reach
        // this paint.
        shadePaint.setStrokeWidth(lineStrokeWidth);
        shadePaint.setAntiAlias(true);
        shadePaint.setColor(ContextCompat.getColor(getContext(), R.color.bar_chart_default));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid and labels are already drawn; no fill or circles when the list is null or empty.
        if (handleEmptyData(dataValues)) {
            return;
        }
        // showGradientFill true selects drawSolidArea; false, the default, selects
        // drawGradientArea.
        if (showGradientFill) {
            drawSolidArea(canvas);
        } else {
            drawGradientArea(canvas);
        }
        if (showCircle) {
            drawCircles(canvas);
        }
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setHollowCircleColor(Integer hollowCircleColor) {
        this.hollowCircleColor = hollowCircleColor;
    }

    public void setInnerCircleRadius(float radius) {
        this.innerCircleRadius = radius;
    }

    public void setLineColor(@ColorRes int lineColor) {
        this.lineColor = ContextCompat.getColor(getContext(), lineColor);
        linePaint.setColor(this.lineColor);
    }

    public void setLineStrokeWidth(float lineStrokeWidth) {
        // Argument in dp, converted to pixels before it reaches the paint.
        this.lineStrokeWidth = DensityUtils.dp2px(getContext(), lineStrokeWidth);
        linePaint.setStrokeWidth(this.lineStrokeWidth);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    /**
     * 设定阴影色
     */
    public void setShadeColor(@ColorRes int shadeColor) {
        this.shadeColor = ContextCompat.getColor(getContext(), shadeColor);
    }

    /**
     * 采用渐变色定义阴影色彩
     *
     * @param colors 渐变所用的颜色资源
     */
    public void setShadeGradientColors(@ColorRes int[] colors) {
        // Resolved at call time; array order maps top to bottom in the gradient, the first colour
        // at the grid top.
        shadeGradientColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            shadeGradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
        }
    }

    public void setShaderAlpha(String shaderAlpha) {
        this.shaderAlpha = shaderAlpha;
    }

    /**
     * Read on the next draw to decide whether drawCircles runs.
     */
    public void setShowCircle(boolean showAllCircle) {
        this.showCircle = showAllCircle;
    }

    public void setShowShader(boolean showShader) {
        this.showShader = showShader;
    }
}
