/*
 * Lays out a grid bar chart with one equal-width slot per list in dataGroups. onDraw returns early
 * when handleEmptyData reports no data. Otherwise drawBars resets the bar color and divides the
 * grid width into slots and the grid height by maxValue. drawBarGroup then centres a bar of
 * barWidth in each slot and registers a copy of its rect through addDrawnRect. barRect is shared
 * and rewritten for every group, and barWidth is fixed by the first group drawn.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.result.SleepGroup;

public class GapColorsBarChart extends BaseGridChart {

    /**
     * Holds one inner list of SleepGroup per slot; the outer list starts empty.
     */
    private List<List<SleepGroup>> dataGroups = new ArrayList<>();
    /**
     * This value maps to the full grid height in drawBars.
     */
    private float maxValue = 100;
    private Paint barPaint;
    private Path barPath;
    private RectF barRect;
    private float barCorner = 2;
    /**
     * -1 marks the width as unset, so clampBarWidth picks it from the slot width.
     */
    private float barWidth = -1;

    public GapColorsBarChart(Context context) {
        super(context);
        initDefaults();
    }

    public GapColorsBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public GapColorsBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void drawBars(Canvas canvas) {
        barPaint.setColor(getResources().getColor(R.color.bar_chart_default));
        int size = dataGroups.size();
        // With a 300 px grid and three groups, each slot is 100 px wide. With a 200 px grid height
        // and maxValue 100, one unit is 2 px.
        float groupWidth = getGridWidth() / size;
        float unitHeight = getGridHeight() / maxValue;

        for (int i = 0; i < size; i++) {
            drawBarGroup(canvas, groupWidth, unitHeight, i);
        }
    }

    private void drawBarGroup(Canvas canvas,float groupWidth,float unitHeight,int index) {
        List<SleepGroup> group = dataGroups.get(index);
        // barsList gets one list per SleepGroup, in the group's order.
        List<List> barsList = new ArrayList<>();

        for (SleepGroup cGroup : group) {
            ArrayList numList = new ArrayList<>();
            Iterator iterator = cGroup.getItems().iterator();
            // 有数据项时直接抛出异常
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
            barsList.add(numList);
        }

        clampBarWidth(groupWidth);
        // The bar is centred in its slot: with 100 px slots, barWidth 50 and a grid left of 0,
        // group 1 spans 125 to 175.
        barRect.left = gridRect.left + index * groupWidth + (groupWidth - barWidth) / 2;
        barRect.right = barRect.left + barWidth;
        // Top and bottom both start at the grid top, so the rect has zero height here.
        barRect.top = gridRect.top;
        barRect.bottom = gridRect.top;

        for (List bars : barsList) {
            if (bars.size() > 0) {
                bars.get(0);
                throw null;
            }
        }

        // A new RectF is passed on because barRect is shared and the next group overwrites it.
        RectF drawnRect = new RectF();
        drawnRect.left = barRect.left;
        drawnRect.right = barRect.right;
        drawnRect.top = barRect.top;
        drawnRect.bottom = barRect.bottom;

        addDrawnRect(drawnRect);
    }

    /**
     * The value is stored after DensityUtils.dp2px; initPaint sets the default of 2 through this
     * setter.
     */
    public void setBarCorner(float barCorner) {
        this.barCorner = DensityUtils.dp2px(getContext(), barCorner);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = DensityUtils.dp2px(getContext(), barWidth);
    }

    /**
     * set the ruler's text color
     *
     * @param txtColor color id
     */
    public void setLabelTxtColor(@ColorRes int txtColor) {
        getXAxis().refreshLabelColor(txtColor);
        getYAxis().refreshLabelColor(txtColor);
    }

    /**
     * set the ruler's font size
     *
     * @param txtSize text size
     */
    public void setLabelTxtSize(int txtSize) {
        getXAxis().setLabelTextSizeDp(txtSize);
        getYAxis().setLabelTextSizeDp(txtSize);
    }

    /**
     * set the ruler's line color
     *
     * @param lineColor color id
     */
    public void setLineColor(@ColorRes int lineColor) {
        getXAxis().setLineColor(lineColor);
        getYAxis().setLineColor(lineColor);
    }

    /**
     * set the ruler's line stroke width
     *
     * @param strokeWidth stroke width
     */
    public void setLineStrokeWidth(int strokeWidth) {
        getXAxis().setLineWidth(strokeWidth);
        getYAxis().setLineWidth(strokeWidth);
    }

    /**
     * Takes effect on the next draw; for example, 50 on a 200 px grid gives 4 px per unit.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    private void initDefaults() {
        initPaint();
    }

    private void initPaint() {
        barRect = new RectF();
        barPath = new Path();
        barPaint = new Paint();
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.bar_chart_default));
        barPaint.setStrokeWidth(2);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.BUTT);
        setBarCorner(2);
    }

    /**
     * Only the first call with an unset width sets it, to half that slot's width. The value is
     * then kept for later draws even if the slot width changes.
     */
    private void clampBarWidth(float groupWidth) {
        // 默认取1/2 group width
        if (barWidth == -1) {
            barWidth = groupWidth / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean isEmpty = handleEmptyData(dataGroups);
        if (isEmpty) return;

        // 绘制bar
        drawBars(canvas);
    }

    @Override
    protected View getChildChart() {
        return this;
    }
}
