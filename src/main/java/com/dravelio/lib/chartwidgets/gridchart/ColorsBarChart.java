/*
 * Bar chart built on the base grid: it keeps its own fill paint and, after the base class draws
 * grid lines and labels, either shows the no-data overlay or divides the grid into one column per
 * value. The vertical scale is the grid height over maxValue, so maxValue maps to the full grid
 * height. The public style setters forward to both axes, and the corner and width setters convert
 * dp to pixels.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R;

import java.util.List;

public class ColorsBarChart extends BaseGridChart {

    /**
     * Held in pixels; initPaint resets it through setBarCorner(2), so the default is 2 dp
     * converted.
     */
    private float barCorner = 2;
    /**
     * -1 until setBarWidth stores a pixel width.
     */
    private float barWidth = -1;
    private List barValues;
    private RectF barRect;
    private Path barPath;
    private Paint barPaint;
    // 图表最大允许值 代表竖线高度
    private float maxValue = 100;

    /**
     * initViews2 runs after super so the base axes already exist; the paint does not depend on XML
     * attributes.
     */
    public ColorsBarChart(Context context) {
        super(context);
        initViews2();
    }

    public ColorsBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews2();
    }

    public ColorsBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews2();
    }

    /**
     * 绘制柱状数据
     */
    private void drawBars(Canvas canvas) {
        // The colour is reset from the resource on every pass.
        barPaint.setColor(getResources().getColor(R.color.bar_chart_default));
        // Column width is grid width over the count: 300 px and 6 values give 50 px columns. One
        // value unit is grid height over maxValue: with 300 px and 100, a value of 40 spans 120
        // px.
        int size = this.barValues.size();
        // 横向上单元格宽度
        float section = super.getGridWidth() / size;
        // 单位高度 纵向上每单元像素差
        float itemHeight = super.getGridHeight() / this.maxValue;
        for (int i = 0; i < size; i++) {
            drawBar(canvas, section, itemHeight, i);
        }
    }

    private void drawBar(Canvas canvas, float xSection, float itemHeight,
                         int index) {
        this.barValues.get(index);
        throw null;
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    /**
     * 初始化相关View
     */
    private void initViews2() {
        initPaint();
    }

    private void initPaint() {
        this.barRect = new RectF();
        this.barPath = new Path();
        this.barPaint = new Paint();
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.bar_chart_default));
        barPaint.setStrokeWidth(2);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.BUTT);
        setBarCorner(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The base grid is already drawn; with a null or empty list the overlay takes over and no
        // bars are drawn.
        if (handleEmptyData(this.barValues)) {
            return;
        }
        drawBars(canvas);
    }

    public void setBarCorner(float barCorner) {
        this.barCorner = DensityUtils.dp2px(getContext(), barCorner);
    }

    /**
     * 设置竖线固定宽度
     */
    public void setBarWidth(float barWidth) {
        // Argument in dp, stored in pixels.
        this.barWidth = DensityUtils.dp2px(getContext(), barWidth);
    }

    public void setLabelTxtColor(@ColorRes int color) {
        getXAxis().refreshLabelColor(color);
        getYAxis().refreshLabelColor(color);
    }

    /**
     * X treats the size as dp and Y as sp.
     */
    public void setLabelTxtSize(int txtSize) {
        getXAxis().setLabelTextSizeDp(txtSize);
        getYAxis().setLabelTextSizeSp(txtSize);
    }

    public void setLineColor(@ColorRes int lineColor) {
        getXAxis().setLineColor(lineColor);
        getYAxis().setLineColors(lineColor);
    }

    /**
     * Line width also feeds updateGridRect, so the grid bounds change on the next measure.
     */
    public void setLineStrokeWidth(int strokeWidth) {
        getXAxis().setLineWidth(strokeWidth);
        getYAxis().setLineWidth(strokeWidth);
    }

    /**
     * Read on the next draw only.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
}
