/*
 * Draws the four-row ribbon chart split into segments separated by gaps. The gap index list from
 * the base class marks the last entry of each segment. layoutEntries inserts a gap of gapRectWidth
 * after each such entry except the final one and records it through addGapRect, and getSingleWidth
 * removes that gap width before spreading the grid width over the values. onDraw draws each
 * segment's ribbons and connectors on their own, with no connector across a gap, then calls
 * drawGaps. Row bands, ribbonRects and the reused PointF objects are rewritten on every draw.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R;
import com.dravelio.lib.chartwidgets.gridchart.entry.ColorsRibbonEntry;

import java.util.ArrayList;
import java.util.List;

public class GapColorsRibbonChart extends BaseGapGridChart {


    public GapColorsRibbonChart(Context context) {
        this(context, null);
        initPaints();
    }
    public GapColorsRibbonChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints();
    }
    public GapColorsRibbonChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    /**
     * Raw list cast to ColorsRibbonEntry item by item during layout, so other element types throw
     * ClassCastException.
     */
    private List entries;
    /**
     * Rebuilt on each layout in entry order; onDraw slices it into one sublist per segment.
     */
    private List ribbonRects;// 每个图形的矩形
    private Paint strokePaint;
    private Paint linePaint;
    private int ribbonRadius;
    private float ribbonHeight;
    private int[] ribbonColors;
    private boolean withTriangle = false; // 是否需要三角
    private boolean gradientLine = false; // 连接线是否需要渐变

    private float ribbonRow1Top,ribbonRow1Bottom,ribbonRow2Top,ribbonRow2Bottom,ribbonRow3Top
            ,ribbonRow3Bottom,ribbonRow4Top,ribbonRow4Bottom;
    /**
     * Reused by drawConnector for every pair, holding only the last pair drawn.
     */
    private PointF startPoint,endPoint;

    /**
     * Builds four equal rows with a band of ribbonHeight centred in each. A 200 px grid with 20 px
     * bands gives rows 50 px tall and band tops 15, 65, 115 and 165 below the grid top.
     */
    private void computeRows() {
        float rowHeight = getGridHeight() / 4;
        float top = gridRect.top + (rowHeight - ribbonHeight)/2;
        ribbonRow1Top = top;
        ribbonRow1Bottom = top + ribbonHeight;
        top += rowHeight;
        ribbonRow2Top = top;
        ribbonRow2Bottom = top + ribbonHeight;
        top += rowHeight;
        ribbonRow3Top = top;
        ribbonRow3Bottom = top + ribbonHeight;
        top += rowHeight;
        ribbonRow4Top = top;
        ribbonRow4Bottom = top + ribbonHeight;
    }

    private void layoutEntries() {
        // Rows must be set before createRibbonRect reads them.
        computeRows();

        float singleWidth = getSingleWidth();

        // 初始值为数据点的初始位置
        float startX = gridRect.left + getPaddingStart();
        ribbonRects.clear();

        for (int index = 0; index < entries.size(); index++) {

            ColorsRibbonEntry entry = (ColorsRibbonEntry) entries.get(index);
            RectF rect = createRibbonRect(entry, startX, singleWidth);

            // A gap follows only entries in the gap index list, and never the last entry. With gap
            // indexes 2 and 5 over six entries, rect 3 starts gapRectWidth after the right edge of
            // rect 2.
            if (getGapIndexList().contains(index) && index != entries.size() - 1) {
                addGapRect(rect.right,rect.right + gapRectWidth);
                startX = rect.right + gapRectWidth;
            } else {
                startX = rect.right;
            }

            ribbonRects.add(rect);
            addDrawnRect(rect);
        }
    }

    /**
     * Returns pixels per unit of value2 after the gaps are taken out of the grid width.
     */
    private float getSingleWidth() {
        float totalValue = 0;
        for(Object obj: entries) {
            ColorsRibbonEntry entry = (ColorsRibbonEntry)obj;
            totalValue = totalValue + entry.getValue2();
        }

        // A zero sum returns 0, so every ribbon gets zero width rather than an infinite one.
        if (totalValue == 0) return 0;

        // The gap count is taken from the gap index list that layoutEntries uses. The last gap
        // index ends the chart and adds no gap.
        int gapCounts = getGapIndexList().size() - 1;

        // With a 300 px grid, gap indexes 2 and 5, gapRectWidth 10 and values summing to 58, one
        // gap is subtracted and each unit is (300 − 10) / 58 = 5 px.
        return (getGridWidth() - gapCounts * gapRectWidth) / totalValue;
    }

    private void drawRibbon(Canvas canvas, RectF ribbonRect, float[] radii) {
        Path ribbonPath = new Path();
        ribbonPath.addRoundRect(ribbonRect, radii, Path.Direction.CW);
        canvas.drawPath(ribbonPath, strokePaint);
    }

    /**
     * Called only within a segment; the first ribbon of each segment passes a null prevRect. A
     * previous top above the current one joins the previous bottom-right to the current top-left;
     * otherwise the previous top-right joins the current bottom-left.
     */
    private void drawConnector(Canvas canvas, RectF prevRect, RectF currentRect) {
        if (prevRect == null) return;

        boolean moveUp;
        if (prevRect.top < currentRect.top) {
            moveUp = true;
            startPoint.set(prevRect.right,prevRect.bottom);
            endPoint.set(currentRect.left,currentRect.top);
        } else {
            moveUp = false;
            startPoint.set(prevRect.right,prevRect.top);
            endPoint.set(currentRect.left,currentRect.bottom);
        }

        float prevRectWidth = prevRect.width();
        float currentRectWidth = currentRect.width();

        Path linePath = new Path();
        if (withTriangle) {
            // The cap of half the width keeps the triangle inside narrow ribbons: ribbonRadius 6
            // and a width of 8 give 4.
            float startResetR = prevRectWidth / 2 < ribbonRadius ? prevRectWidth / 2 : ribbonRadius; // startR不大于ribbonRadius
            float endResetR = currentRectWidth / 2 < ribbonRadius ? currentRectWidth / 2 : ribbonRadius; // endR不大于ribbonRadius
            float startTopR, startBottomR, endTopR, endBottomR;
            // The full radius goes on the side reaching into each ribbon and a third of it on the
            // side facing the other ribbon.
            if (moveUp) {
                startTopR = startResetR;
                startBottomR = startResetR / 3;
                endTopR = endResetR / 3;
                endBottomR = endResetR;
            } else {
                startTopR = startResetR / 3;
                startBottomR = startResetR;
                endTopR = endResetR;
                endBottomR = endResetR / 3;
            }

            // Six points make one closed shape whose tips point R into the previous ribbon and R
            // into the current one.
            linePath.moveTo(startPoint.x, startPoint.y - startTopR);
            linePath.lineTo(startPoint.x - startResetR, startPoint.y);
            linePath.lineTo(startPoint.x, startPoint.y + startBottomR);

            linePath.lineTo(endPoint.x, endPoint.y + endBottomR);
            linePath.lineTo(endPoint.x + endResetR, endPoint.y);
            linePath.lineTo(endPoint.x, endPoint.y - endTopR);
        } else {
            // Two points close into one line whose thickness is linePaint's stroke width, with
            // each end half a radius inside its ribbon.
            if (moveUp) {
                linePath.moveTo(startPoint.x,startPoint.y - ribbonRadius / 2.0F);
                linePath.lineTo(endPoint.x,endPoint.y + ribbonRadius / 2.0F);
            } else {
                linePath.moveTo(startPoint.x,startPoint.y + ribbonRadius / 2.0F);
                linePath.lineTo(endPoint.x,endPoint.y - ribbonRadius / 2.0F);
            }
        }
        linePath.close();
        canvas.drawPath(linePath,linePaint);
    }

    /**
     * onDraw passes positions within the current segment, so lastIndex is that segment's last
     * position. The tests run in order, so with triangles a one-ribbon segment rounds only its
     * right corners.
     */
    private float[] cornerRadiiFor(int lastIndex, int index) {
        float[] radii = null;
        if (withTriangle) {
            if (index == 0 || gapIndexes.contains(index - 1)) { // 右上、右下为圆角
                radii = buildRadii(false, true, false, true);
            } else if (index == lastIndex || gapIndexes.contains(index)) { // 左上、左下为圆角
                radii = buildRadii(true, false, true, false);
            } else { // 四角
                radii = buildRadii(true, true, true, true);
            }
        } else {
            radii = buildRadii(true, true, true, true);
        }
        return radii;
    }

    /**
     * Parameters come in top-left, top-right, bottom-left, bottom-right order, while the array
     * uses Path's top-left, top-right, bottom-right, bottom-left x/y pairs. Unset corners stay 0
     * and are square.
     */
    private float[] buildRadii(boolean topLeft,boolean topRight, boolean bottomLeft,boolean bottomRight) {
        float[] radii = new float[8];
        if (topLeft) {
            radii[0] = ribbonRadius;
            radii[1] = ribbonRadius;
        }
        if (topRight) {
            radii[2] = ribbonRadius;
            radii[3] = ribbonRadius;
        }
        if (bottomRight) {
            radii[4] = ribbonRadius;
            radii[5] = ribbonRadius;
        }
        if (bottomLeft) {
            radii[6] = ribbonRadius;
            radii[7] = ribbonRadius;
        }
        return radii;
    }

    /**
     * Width is value2 × singleW from startX, and the sleep state picks the row band. Any other
     * state leaves top and bottom at 0, and a null state throws NullPointerException in the
     * switch.
     */
    private RectF createRibbonRect(ColorsRibbonEntry item, float startX, float singleW) {
        float endX = startX + item.getValue2() * singleW;
        float top = 0;
        float bottom = 0;
        switch (item.getSleepState()) {
            case AWAKE: // ribbonRow1
                top = ribbonRow1Top;
                bottom = ribbonRow1Bottom;
                break;
            case REM:
                top = ribbonRow2Top;
                bottom = ribbonRow2Bottom;
                break;
            case LIGHT:
                top = ribbonRow3Top;
                bottom = ribbonRow3Bottom;
                break;
            case RESTFUL:
                top = ribbonRow4Top;
                bottom = ribbonRow4Bottom;
                break;
        }
        return new RectF(startX,top,endX,bottom);
    }

    /**
     * setRibbonLineWidth must come after linePaint exists, because it writes that paint's stroke
     * width.
     */
    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(1);
        setRibbonRadius(1);
        setRibbonHeight(10);


        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.ribbon_default_1));
        setRibbonLineWidth(1);
        ribbonRects = new ArrayList();

        startPoint = new PointF(0,0);
        endPoint = new PointF(0,0);
    }

    /**
     * A vertical gradient from y 0 to the grid bottom, with colors spread evenly and clamped past
     * the ends. LinearGradient needs at least two colors, so a shorter custom array throws.
     */
    private void applyGradient() {
        // 渐变shader
        Shader shader = new LinearGradient(
                0, 0,
                0, gridRect.bottom,
                getRibbonColors(),
                null,
                Shader.TileMode.CLAMP
        );
        strokePaint.setShader(shader);
        // Connectors take the gradient only when gradientLine is set; otherwise they keep
        // linePaint's solid color.
        if (gradientLine) linePaint.setShader(shader);
    }

    /**
     * Four default colors are filled lazily. setRibbonColors replaces them, and null restores the
     * defaults on the next call.
     */
    public int[] getRibbonColors() {
        if (ribbonColors == null) {
            ribbonColors = new int[4];
            ribbonColors[0] = ContextCompat.getColor(getContext(), R.color.ribbon_default_1);
            ribbonColors[1] = ContextCompat.getColor(getContext(), R.color.ribbon_default_2);
            ribbonColors[2] = ContextCompat.getColor(getContext(), R.color.ribbon_default_3);
            ribbonColors[3] = ContextCompat.getColor(getContext(), R.color.ribbon_default_4);
        }
        return ribbonColors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (handleEmptyData(entries)) return;

        applyGradient();

        layoutEntries();

        int startIndex = 0;
        // Each gap index closes a segment: with indexes 2 and 5, rects 0–2 and then 3–5 are drawn.
        // Indexes must be ascending and below the rect count, or subList throws. Rects after the
        // last listed index are laid out but not drawn.
        for (Object obj : getGapIndexList()) {
            int endIndex = ((Integer)obj).intValue();
            List list = (ribbonRects.subList(startIndex,endIndex + 1));
            startIndex = endIndex + 1;

            int index = list.size() - 1;
            // 每段之间不画连接线
            RectF prevRect = null;

            for (int ribbonIndex = 0; ribbonIndex <= index; ribbonIndex++) {
                RectF currentRect = (RectF)list.get(ribbonIndex);
                float[] radii = cornerRadiiFor(index, ribbonIndex);
                drawRibbon(canvas,currentRect,radii);
                drawConnector(canvas,prevRect,currentRect);
                prevRect = currentRect;
            }
        }

        // drawGaps runs after all ribbons, so anything it paints lies over them.
        drawGaps(canvas);
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    /**
     * The last index of each segment is given through addGapIndex, the final one included.
     */
    public void setEntries(List entries) {
        this.entries = entries;
        // Schedules a redraw, and may be called from a non-UI thread; the other setters take
        // effect only on the next draw.
        postInvalidate();
    }

    public void setGradientLine(boolean gradientLine) {
        this.gradientLine = gradientLine;
    }

    public void setRibbonColors(int[] ribbonColors) {
        this.ribbonColors = ribbonColors;
    }

    public void setRibbonHeight(float ribbonHeight) {
        this.ribbonHeight = DensityUtils.dp2px(getContext(),ribbonHeight);
    }

    public void setRibbonLineWidth(int strokeWidth) {
        int w = DensityUtils.dp2px(getContext(), strokeWidth);
        linePaint.setStrokeWidth(w);
    }

    public void setRibbonRadius(int ribbonRadius) {
        this.ribbonRadius = DensityUtils.dp2px(getContext(),ribbonRadius);
    }

    public void setWithTriangle(boolean withTriangle) {
        this.withTriangle = withTriangle;
    }
}
