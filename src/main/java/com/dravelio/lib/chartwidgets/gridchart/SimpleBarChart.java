/*
 * Draws one rounded bar per value on the base grid, with bars rising from or hanging below a zero
 * line. setValues stores the values and requests a redraw. onDraw keeps the canvas in a field,
 * stops when handleEmptyData reports true, then rebuilds barRects in computeBars and paints them
 * through drawBars and drawBar. Values are clamped to [minValue, maxValue] and multiplied by
 * valueScale, and Float.MAX_VALUE marks a value that has no bar.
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
import java.util.List;

/**
 * 简单柱状图
 */
public class SimpleBarChart extends BaseGridChart {

    /**
     * 画笔
     */
    private Paint barPaint; // 柱状的画笔
    /**
     * Set at the start of each onDraw so that drawBar can paint without a canvas parameter. It is
     * only meaningful during that draw.
     */
    private Canvas canvas; // 柱状画布
    /**
     * 所有柱状图的value
     */
    private List values;
    private List barRects; // 绘制到画布中的矩形
    private float maxValue = 100;
    /**
     * setMaxValue keeps this equal to -maxValue.
     */
    private float minValue = -100;
    /**
     * The number of grid steps, out of yAxisLineCount - 1, from the grid top down to the zero
     * line. -1 puts the zero line at the grid bottom.
     */
    private float yAxisZeroIndex = -1; // 0 值所在Y轴位置索引
    private float barRadius = 2; // 所有bar 块公用的圆角属性
    /**
     * -1 means unset. The first computeBars replaces it with half the slot width, and that value
     * then stays fixed for later draws even if the width changes.
     */
    private float barWidth = -1; //单个bar块的宽度,默认为-1 ,表示取itemWidth的一半

    private Path barPath; // 柱状的画布路径
    private float valueScale = 1; // 绘制前对数据values的缩放比例

    public SimpleBarChart(Context context) {
        super(context);
        initPaints();
    }

    public SimpleBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SimpleBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void drawBars() {
        for (int i = 0; i < barRects.size(); i++) {
            drawBar((RectF) barRects.get(i));
        }
    }


    private void drawBar(RectF barRect) {
        barPath.reset();
        // addRoundRect reads radii in the order top-left, top-right, bottom-right, bottom-left,
        // with an x,y pair for each corner.
        barPath.addRoundRect(barRect, cornerRadii(barRect), Path.Direction.CW);
        barPath.close();
        canvas.drawPath(barPath, barPaint);
    }


    /**
     * 根据柱状图方向动态返回圆角属性
     */
    private float[] cornerRadii(RectF barRect) {
        float[] radius = new float[8];
        // A top below the bottom means a negative value hanging under the zero line, so its two
        // lower corners (indices 4 to 7) are rounded. Other bars get their two upper corners
        // (indices 0 to 3) rounded.
        if (barRect.top > barRect.bottom) {
            radius[4] = barRadius;
            radius[5] = barRadius;
            radius[6] = barRadius;
            radius[7] = barRadius;
        } else {
            radius[0] = barRadius;
            radius[1] = barRadius;
            radius[2] = barRadius;
            radius[3] = barRadius;
        }
        return radius;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        initBarPaint();
    }

    /**
     * 柱状
     */
    private void initBarPaint() {
        barPath = new Path();
        barPaint = new Paint();
        barPaint.setStrokeWidth(2);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeCap(Paint.Cap.BUTT);
        setBarColor(R.color.bar_chart_default);
    }

    /**
     * 设置默认barWidth
     */
    private void defaultBarWidth(float itemWidth) {
        if (barWidth == -1) {
            barWidth = itemWidth / 2f;
        }
    }

    private void computeBars(List values) {
        barRects = new ArrayList();

        int valueSize = values.size();
        // 每个item 间隔(x轴上)
        float itemXDistance = getGridWidth() / valueSize;

        // 如果没有设置自定义barWidth,使用默认值
        defaultBarWidth(itemXDistance);

        float valueYDistances;
        float xAxisZeroPosition;
        // 0 值所在的位置
        if (yAxisZeroIndex != -1) {
            // For example, grid height 300, yAxisLineCount 5 and zero index 2 give 300 / 4 * 2 =
            // 150, so the zero line sits 150 px below the grid top.
            valueYDistances = getGridHeight() / (yAxisLineCount - 1) * yAxisZeroIndex;
            xAxisZeroPosition = gridRect.top + valueYDistances;
        } else {
            // 0 值所在的位置在底部
            valueYDistances = getGridHeight();
            xAxisZeroPosition = gridRect.bottom;
        }

        for (int position = 0; position < values.size(); position++) {
            float value = (float) values.get(position);

            // 过滤最大值最小值
            if (value != Float.MAX_VALUE) {
                // Clamping happens before scaling. With valueScale other than 1, the scaled value
                // can still fall outside the range.
                if (value > maxValue) value = maxValue;
                if (value < minValue) value = minValue;
                value = value * valueScale;
            }

            RectF barRect = new RectF();
            // Each bar is centred in its slot. For example, slot 60 and bar 30 place position 2 at
            // left + 120 + 15.
            barRect.left = gridRect.left + itemXDistance * position + (itemXDistance - barWidth) / 2f;
            barRect.right = barRect.left + barWidth;

            //柱状条的底部居于0值处
            barRect.bottom = xAxisZeroPosition;

            //柱状条在Top 坐标
            if (value != 0 && value != Float.MAX_VALUE) {
                // The zero-line distance is split over maxValue. With max 100 and distance 150,
                // value 50 gives top + 75, above the zero line, and -50 gives top + 225, below it,
                // so top ends up greater than bottom.
                barRect.top = gridRect.top + (maxValue - value) / maxValue * valueYDistances;

                //是否超出了最大的范围
                if (barRect.top > gridRect.bottom) {
                    // A top below the grid bottom is pulled back to it, so a hanging bar stops at
                    // the grid edge.
                    barRect.top = gridRect.bottom;
                }
            } else {
                // 值无法获取时，直接画个空块
                if (value == Float.MAX_VALUE) {
                    // A missing value gets a zero-height rectangle at the zero line.
                    barRect.top = xAxisZeroPosition;
                } else {
                    // 只有节点的线
                    barRect.top = gridRect.top + (maxValue - 0.01f) / maxValue * valueYDistances;
                    barRect.bottom = gridRect.top + (maxValue + 0.01f) / maxValue * valueYDistances;
                }
            }

            barRects.add(barRect);
            // Each bar rectangle is also registered with the base through addDrawnRect.
            super.addDrawnRect(barRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        if (handleEmptyData(values)) return;
        // barRects is rebuilt from scratch on every draw, so changes to the grid or the values
        // apply the next time the view draws.
        computeBars(values);
        drawBars();
    }

    /**
     * 设置柱状条颜色
     */
    public void setBarColor(@ColorRes int colorRes) {
        int barColor = ContextCompat.getColor(getContext(), colorRes);
        barPaint.setColor(barColor);
    }

    /**
     * 设置柱状条的圆角属性
     */
    public void setBarRadii(float radii) {
        // Radius and width are converted from dp to px. Like the other setters except setValues,
        // they take effect on the next draw.
        barRadius = DensityUtils.dp2px(getContext(), radii);
    }

    /**
     * 设置柱状条的宽度
     */
    public void setBarWidth(float width) {
        barWidth = DensityUtils.dp2px(getContext(), width);
    }


    /**
     * 设置label的文本颜色
     */
    public void setLabelTxtColor(@ColorRes int colorRes) {
        super.getXAxis().refreshLabelColor(colorRes);
        super.getYAxis().refreshLabelColor(colorRes);
    }

    /**
     * 设置Label字体大小
     */
    public void setLabelTxtSize(int textSizeDp) {
        super.getXAxis().setLabelTextSizeDp(textSizeDp);
        super.getYAxis().setLabelTextSizeDp(textSizeDp);
    }

    /**
     * 设置网格颜色
     */
    public void setLineColor(@ColorRes int colorRes) {
        super.getXAxis().setLineColor(colorRes);
        super.getYAxis().setLineColor(colorRes);
    }

    /**
     * 设置网格宽度
     */

    public void setLineStrokeWidth(int lineStrokeWidth) {
        super.getXAxis().setLineWidth(lineStrokeWidth);
        super.getYAxis().setLineWidth(lineStrokeWidth);
    }

    public void setValues(List values) {
        this.values = values;
        postInvalidate();
    }

    public void setMaxValue(float maxValue) {

        //保证最大值 +- 一致
        this.maxValue = maxValue;
        // The minimum is set to the negated maximum, so the clamp range is symmetric around zero.
        this.minValue = -maxValue;
    }


    public void setYAxisZeroIndex(float yAxisZeroIndex) {
        this.yAxisZeroIndex = yAxisZeroIndex;
    }

    @Override
    protected View getChildChart() {
        return this;
    }


}
