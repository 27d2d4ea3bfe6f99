/*
 * Draws a line graph over the grid of BaseGridChart, with one vertex per entry, each segment
 * coloured from the entries, and optional dots and a gradient fill under each segment. setData
 * stores the entries and picks between two path routines, then onDraw draws the line and, when
 * showCircle is set, the dots on top. Both path routines clamp each value to [minValue, maxValue],
 * scale it onto the grid height, and carry a colour through the loop that decides the next
 * segment's colour. When needSlideTouchEvent is set, touches are consumed and turned into start,
 * drag and complete callbacks on OnHandleDrawChangeListener.
 */
package com.dravelio.ring.common.component.chart;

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
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import com.dravelio.lib.chartwidgets.DensityUtils;

public class ColorsGraphLineChart extends BaseGridChart {
    private int screenWidth;
    private int touchDownX;
    /**
     * maxValue maps to the grid top and minValue to the grid bottom; minValue must stay below
     * maxValue because every y scale divides by their difference.
     */
    private float maxValue = 100;
    private float minValue = 0;

    /**
     * Stays null until setData; every draw method casts its elements to ColorsLineShaderEntry.
     */
    private List entries;

    private Paint circlePaint;
    private Paint linePaint;
    private Paint shaderPaint;
    private Path linePath2; // 局部绘制中使用，不重复创建
    private Path shaderPath; // 局部绘制中使用，不重复创建
    private float circleRadius = 10;
    private float innerCircleRadius = 6;
    /**
     * Resolved from a resource in initView; must not be set to null, since drawCircles passes it
     * to setColor as an int.
     */
    private Integer hollowCircleColor;
    private int lineColor;
    /**
     * Starts as 3 px and only feeds shaderPaint at init; setLineStrokeWidth later converts dp to
     * px and changes linePaint alone.
     */
    private int lineStrokeWidth = 3;
    private int shadeColor = Color.WHITE;
    private OnHandleDrawChangeListener onHandleDrawChangeListener;
    private List cachedEntries = new ArrayList<>();
    private boolean showCircle = true;
    private boolean showShader = false;
    private boolean flatLine = false;
    /**
     * 主色的渐变 透明度
     */
    private String shaderAlpha = "FF"; // 透明度8位，100% = FF
    private boolean needSlideTouchEvent = false;
    private int defaultMargin;

    public ColorsGraphLineChart(Context context) {
        super(context);
        initView();

    }

    public ColorsGraphLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public ColorsGraphLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    private void notifyStarted() {
        if (onHandleDrawChangeListener == null) return;
        onHandleDrawChangeListener.onStarted();
    }

    private void notifyCompleted() {
        if (onHandleDrawChangeListener == null) return;
        onHandleDrawChangeListener.onCompleted();
    }

    /**
     * Centres each dot in its slot, unlike the line vertices, which sit on slot left edges; e.g.
     * grid width 300 with 10 entries gives barWidth 30, so entry 2 sits at left + 75.
     */
    private void drawCircles(Canvas canvas) {
        int count = entries.size();
        float barWidth = super.getGridWidth() / count;
        float xOffset = barWidth / 2 + gridRect.left;

        for (int i = 0; i < count; i++) {
            float value = ((ColorsLineShaderEntry) entries.get(i)).getValue();
            if (value > maxValue) {
                value = maxValue;
            }
            if (value < minValue) {
                value = minValue;
            }

            // Distance below the top in value units; with height 200, range 0..100 and value 25, y
            // becomes top + 2 × 75 = top + 150.
            float y = maxValue - value;

            float x = i * barWidth + xOffset;
            y = gridRect.top + super.getGridHeight() / (maxValue - minValue) * y;

            //大于0的时候draw
            if (value > 0) {
                //绘制圆点
                circlePaint.setColor(ContextCompat.getColor(getContext(), ((ColorsLineShaderEntry) entries.get(i)).getColorId()));
                canvas.drawCircle(x, y, circleRadius, circlePaint);

                //绘制空心圆点
                circlePaint.setColor(hollowCircleColor);
                canvas.drawCircle(x, y, innerCircleRadius, circlePaint);
            }

            //记录绘制点
            super.recordDrawnRect(new RectF(x - innerCircleRadius, y - innerCircleRadius, x
                    + innerCircleRadius, y + innerCircleRadius));
        }
    }

    /**
     * Vertex i sits at gridRect.left + i × barWidth; a zero value breaks the line, so the next
     * non-zero value starts a new run with a lone point.
     */
    private void drawLinePath(Canvas canvas) {

        // total count
        int count = entries.size();
        // bar width
        float barWidth = super.getGridWidth() / count;
        float xOffset = this.gridRect.left;
        float newValNum = 0;
        float newXPos = 0, uNewXPos = 0;
        float yPos = 0, uYPos = 0;
        int lastColorId = ((ColorsLineShaderEntry) entries.get(0)).getColorId();
        int[] lastColors = ((ColorsLineShaderEntry) entries.get(0)).getColors();
        for (int i = 0; i < count; i++) {
            float value = ((ColorsLineShaderEntry) entries.get(i)).getValue();
            // Resets the previous point and takes this entry's colour id for the next segment, but
            // keeps lastColors, so the fill gradient still comes from an earlier entry.
            if (value == 0) {
                lastColorId = ((ColorsLineShaderEntry) entries.get(i)).getColorId();
                uYPos = 0;
                uNewXPos = 0;
                continue;
            }
            if (value > maxValue) {
                value = maxValue;
            }
            if (value < minValue) {
                value = minValue;
            }
            value = maxValue - value;

            newXPos = i * barWidth + xOffset;
            newValNum = value;
            value = this.gridRect.top + super.getGridHeight() / (maxValue - minValue) * newValNum;
            yPos = value;
            // uYPos of 0 stands for "no previous point", so a previous vertex lying exactly at
            // canvas y 0 is also treated as none.
            if (uYPos != 0) {
                linePath2.reset();
                linePath2.moveTo(uNewXPos, uYPos);
                linePath2.lineTo(newXPos, yPos);
                linePath2.close();
                // A colour id of 0 keeps whatever colour linePaint already has, such as one set
                // through setLineColor or a previous segment.
                if (lastColorId != 0) {
                    linePaint.setColor(ContextCompat.getColor(getContext(), lastColorId));
                }
                canvas.drawPath(linePath2, linePaint);
                // Fills the quad between this segment and the grid bottom with a vertical gradient
                // spanning the whole grid height, so the colour at a given height is the same in
                // every segment.
                if (showShader) {
                    shaderPath.reset();
                    shaderPath.moveTo(uNewXPos, uYPos);
                    shaderPath.lineTo(newXPos, yPos);
                    shaderPath.lineTo(newXPos, super.getGridRectF().bottom);
                    shaderPath.lineTo(uNewXPos, super.getGridRectF().bottom);
                    shaderPath.close();
                    shaderPaint.setStyle(Paint.Style.FILL);
                    // With null colours the shader from the previous segment is kept.
                    if (lastColors != null) {
                        shaderPaint.setShader(
                                new LinearGradient(0, gridRect.top, 0, gridRect.bottom,
                                        lastColors, null, Shader.TileMode.CLAMP)
                        );
                    }
                    canvas.drawPath(shaderPath, shaderPaint);
                }
            } else {
                if (lastColorId != 0) {
                    linePaint.setColor(ContextCompat.getColor(getContext(), lastColorId));
                }
                // The start of each run is drawn as a single point; with the round cap of
                // linePaint it shows as a dot of stroke width.
                canvas.drawPoint(newXPos, yPos, linePaint);
            }
            uNewXPos = newXPos; // 上一个x
            uYPos = yPos;
            // The last entry has no successor for the colour lookahead below.
            if (i == count - 1) {
                continue;
            }
            // Colour for the segment from i to i+1: two SLEEP entries in a row use entry i;
            // otherwise a DAY entry i+1 wins over a DAY entry i, since it is applied second;
            // otherwise the earlier colour is kept.
            if (((ColorsLineShaderEntry) entries.get(i)).getColorType() == ColorsLineShaderEntry.ColorType.SLEEP
                    && ((ColorsLineShaderEntry) entries.get(i + 1)).getColorType() == ColorsLineShaderEntry.ColorType.SLEEP) {
                lastColorId = ((ColorsLineShaderEntry) entries.get(i)).getColorId();
                lastColors = ((ColorsLineShaderEntry) entries.get(i)).getColors();
                continue;
            }
            if (((ColorsLineShaderEntry) entries.get(i)).getColorType() == ColorsLineShaderEntry.ColorType.DAY) {
                lastColorId = ((ColorsLineShaderEntry) entries.get(i)).getColorId();
                lastColors = ((ColorsLineShaderEntry) entries.get(i)).getColors();
            }
            if (((ColorsLineShaderEntry) entries.get(i + 1)).getColorType() == ColorsLineShaderEntry.ColorType.DAY) {
                lastColorId = ((ColorsLineShaderEntry) entries.get(i + 1)).getColorId();
                lastColors = ((ColorsLineShaderEntry) entries.get(i + 1)).getColors();
            }
        }
    }

    /**
     * Same walk as drawLinePath, except zero values are skipped without resetting the previous
     * point, so the line bridges gaps; the colour is not updated at a skipped entry.
     */
    private void drawClampedLinePath(Canvas canvas) {

        // total count
        int count = entries.size();
        // bar width
        float barWidth = super.getGridWidth() / count;
        float xOffset = this.gridRect.left;
        float newValNum = 0;
        float newXPos = 0, uNewXPos = 0;
        float yPos = 0, uYPos = 0;
        int lastColorId = ((ColorsLineShaderEntry) entries.get(0)).getColorId();
        int[] lastColors = ((ColorsLineShaderEntry) entries.get(0)).getColors();
        for (int i = 0; i < count; i++) {
            float value = ((ColorsLineShaderEntry) entries.get(i)).getValue();
            if (value == 0) {
                continue;
            }
            if (value > maxValue) {
                value = maxValue;
            }
            if (value < minValue) {
                value = minValue;
            }
            value = maxValue - value;

            newXPos = i * barWidth + xOffset;
            newValNum = value;
            // Same scaling as in drawLinePath, written with the division first.
            value = this.gridRect.top + newValNum / (maxValue - minValue) * super.getGridHeight();
            // Keeps the line at least 5 dp above the grid bottom; at density 2 with bottom 400 the
            // lowest allowed y is 390.
            value = Math.min(value, gridRect.bottom - DensityUtils.dp2px(getContext(), 5));
            yPos = value;
            if (uYPos != 0) {
                linePath2.reset();
                linePath2.moveTo(uNewXPos, uYPos);
                linePath2.lineTo(newXPos, yPos);
                linePath2.close();
                if (lastColorId != 0) {
                    linePaint.setColor(ContextCompat.getColor(getContext(), lastColorId));
                }
                canvas.drawPath(linePath2, linePaint);
                if (showShader) {
                    shaderPath.reset();
                    shaderPath.moveTo(uNewXPos, uYPos);
                    shaderPath.lineTo(newXPos, yPos);
                    shaderPath.lineTo(newXPos, super.getGridRectF().bottom);
                    shaderPath.lineTo(uNewXPos, super.getGridRectF().bottom);
                    shaderPath.close();
                    shaderPaint.setStyle(Paint.Style.FILL);
                    if (lastColors != null) {
                        shaderPaint.setShader(
                                new LinearGradient(0, gridRect.top, 0, gridRect.bottom,
                                        lastColors, null, Shader.TileMode.CLAMP)
                        );
                    }
                    canvas.drawPath(shaderPath, shaderPaint);
                }
            } else {
                if (lastColorId != 0) {
                    linePaint.setColor(ContextCompat.getColor(getContext(), lastColorId));
                }
                canvas.drawPoint(newXPos, yPos, linePaint);
            }
            uNewXPos = newXPos; // 上一个x
            uYPos = yPos;
            if (i == count - 1) {
                continue;
            }
            if (((ColorsLineShaderEntry) entries.get(i)).getColorType() == ColorsLineShaderEntry.ColorType.SLEEP
                    && ((ColorsLineShaderEntry) entries.get(i + 1)).getColorType() == ColorsLineShaderEntry.ColorType.SLEEP) {
                lastColorId = ((ColorsLineShaderEntry) entries.get(i)).getColorId();
                lastColors = ((ColorsLineShaderEntry) entries.get(i)).getColors();
                continue;
            }
            if (((ColorsLineShaderEntry) entries.get(i)).getColorType() == ColorsLineShaderEntry.ColorType.DAY) {
                lastColorId = ((ColorsLineShaderEntry) entries.get(i)).getColorId();
                lastColors = ((ColorsLineShaderEntry) entries.get(i)).getColors();
            }
            if (((ColorsLineShaderEntry) entries.get(i + 1)).getColorType() == ColorsLineShaderEntry.ColorType.DAY) {
                lastColorId = ((ColorsLineShaderEntry) entries.get(i + 1)).getColorId();
                lastColors = ((ColorsLineShaderEntry) entries.get(i + 1)).getColors();
            }
        }
    }

    /**
     * screenWidth sets how far a drag may extrapolate in handleTouch; the paints must exist before
     * setLineColor or setLineStrokeWidth is called.
     */
    private void initView() {
        hollowCircleColor = ContextCompat.getColor(getContext(), R.color.color_graph_inner_circle);
        initCirclePaint();
        initShaderPaint();
        initLinePath();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        defaultMargin = (int) getResources().getDimension(R.dimen.x20);
    }

    private void initCirclePaint() {
        circlePaint = new Paint();
        circlePaint.setStrokeWidth(2);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeCap(Paint.Cap.BUTT);
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_blue));
    }

    private void initLinePath() {
        linePath2 = new Path();
        linePaint = new Paint();
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initShaderPaint() {
        shaderPath = new Path();
        shaderPaint = new Paint();
        shaderPaint.setStrokeWidth(lineStrokeWidth);
        shaderPaint.setAntiAlias(true);
        shaderPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_base_transparent));
    }

    private void notifyDragChange(int position) {
        if (onHandleDrawChangeListener == null) return;
        onHandleDrawChangeListener.onDragChange(position);
    }


    /**
     * flatLine is unboxed, so null throws; true selects drawClampedLinePath. postInvalidate queues
     * the redraw and may be called off the UI thread.
     */
    public void setData(List data, Boolean flatLine) {
        this.entries = data;
        this.flatLine = flatLine;
        if (entries != null) {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // applyData comes from the base class; when it returns true nothing of this chart is
        // drawn.
        if (applyData(entries)) {
            return;
        }
        if (flatLine) {
            drawClampedLinePath(canvas);
        } else {
            drawLinePath(canvas);
        }
        // Dots are drawn after the line so they cover its vertices.
        if (showCircle) {
            drawCircles(canvas);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In slide mode every event is consumed, so the base class and any click handling never
        // see it.
        if (needSlideTouchEvent) {
            handleTouch(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * An out-of-range index on a non-empty list throws from the list.
     */
    public ColorsLineShaderEntry getEntry(int index) {
        if (entries.isEmpty()) {
            return null;
        }
        return ((ColorsLineShaderEntry) entries.get(index));
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setHollowCircleColor(Integer hollowCircleColor) {
        this.hollowCircleColor = hollowCircleColor;
    }

    public void setInnerCircleRadius(float innerCircleRadius) {
        this.innerCircleRadius = innerCircleRadius;
    }

    /**
     * Takes a colour resource id; the draw loops overwrite this colour whenever an entry's colour
     * id is non-zero.
     */
    public void setLineColor(@ColorRes int lineColor) {
        this.lineColor = ContextCompat.getColor(getContext(), lineColor);
        linePaint.setColor(this.lineColor);
    }

    public void setLineStrokeWidth(float lineStrokeWidth) {
        this.lineStrokeWidth = DensityUtils.dp2px(getContext(), lineStrokeWidth);
        linePaint.setStrokeWidth(this.lineStrokeWidth);
    }

    /**
     * Neither bound setter redraws; new values apply from the next onDraw.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setNeedSlideTouchEvent(boolean needSlideTouchEvent) {
        this.needSlideTouchEvent = needSlideTouchEvent;
    }

    public void setOnHandleDrawChangeListener(OnHandleDrawChangeListener onHandleDrawChangeListener) {
        this.onHandleDrawChangeListener = onHandleDrawChangeListener;
    }

    public void setShadeColor(@ColorRes int shadeColor) {
        this.shadeColor = ContextCompat.getColor(getContext(), shadeColor);
    }

    public void setShaderAlpha(String shaderAlpha) {
        this.shaderAlpha = shaderAlpha;
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public void setShowShader(boolean needShader) {
        this.showShader = needShader;
    }

    /**
     * 获取该x轴坐标处所对应的Entry数值的控件内位移(指排除padding)
     *
     * @param xOffset x轴控件内距离
     * @return 值索引
     */
    public int getIndexAt(float xOffset) {
        // Returns the slot whose span contains xOffset, in the same coordinates as gridRect. Both
        // slot edges are inclusive, so an edge matches the lower index; with left 20 and barWidth
        // 30, x 50 returns 0 and x 10 returns -1.
        if (entries == null || entries.isEmpty()) {
            return -1;
        }
        if (xOffset < 0) {
            return -1;
        }
        if (this.gridRect.right < xOffset) {
            return -1;
        }
        float barWidth = super.getGridWidth() / entries.size();
        float screenWidthOffset = DensityUtils.dp2px(getContext(), 327);
        float xPos = this.gridRect.left;
        int halfRangeIndex = entries.size();
        Logger.error("barWidth " + barWidth);
        Logger.error("xOffset " + xOffset);
        Logger.error("super.gridRectF.left " + this.gridRect.left);
        for (int i = 0; i < entries.size(); i++) {
            float x = this.gridRect.left + i * barWidth;
            if (xOffset >= x
                    && xOffset <= x + barWidth) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 处理侧滑触摸事件
     */
    public void handleTouch(MotionEvent event) {
        // touchDownX persists between events; it is set on ACTION_DOWN and read on each
        // ACTION_MOVE.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                notifyStarted();
                // Stops the parent, such as a scroll container, from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int xTmp = (int) event.getX();
                // Both branches give 2 × xTmp − touchDownX, the point reflected away from the down
                // point; with down 100, a move to 140 gives 180 and a move to 60 gives 20.
                int toX = 0;
                if (xTmp < touchDownX) {
                    toX = xTmp - (touchDownX - xTmp);
                } else {
                    toX = xTmp + (xTmp - touchDownX);
                }
                // Moves left of the grid, or whose extrapolated point passes the grid right edge
                // plus a screen width, are dropped without a callback.
                if (xTmp < this.gridRect.left) {
                    break;
                }
                if (this.gridRect.right + screenWidth < toX) {
                    break;
                }

                // Reports the raw touch x, not toX.
                notifyDragChange(xTmp);
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel is treated like up, so the listener gets onCompleted on either.
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyCompleted();
                break;
        }
    }

    /**
     * onStarted fires on touch down, onDragChange on each accepted move with the touch x in view
     * pixels, and onCompleted on up or cancel; calls come only in slide mode and only when a
     * listener is set.
     */
    public interface OnHandleDrawChangeListener {
        void onStarted();

        void onDragChange(int xPos);

        void onCompleted();
    }
}
