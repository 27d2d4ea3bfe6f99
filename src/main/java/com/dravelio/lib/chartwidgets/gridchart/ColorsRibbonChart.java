/*
 * Draws a horizontal ribbon chart. Each entry becomes a rounded bar whose width is its value2
 * share of the grid width, placed in one of four equal horizontal bands chosen by its sleep state.
 * setEntries stores the list and schedules a redraw. onDraw then builds the vertical gradient, has
 * layoutEntries recompute the row bands and rectangles, and walks the rectangles left to right,
 * drawing each ribbon and a connector from the previous one. The row fields, ribbonRects and the
 * two reused PointF objects are rewritten on every draw.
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

public class ColorsRibbonChart extends BaseGridChart {

    /**
     * Raw list whose items are cast to ColorsRibbonEntry in getSingleWidth and layoutEntries, so
     * any other element type throws ClassCastException while drawing.
     */
    private List entries;
    /**
     * Cleared and refilled by layoutEntries on each draw in entry order, so index i matches
     * entries.get(i).
     */
    private List ribbonRects;// 每个图形的矩形
    private Paint strokePaint;
    private Paint linePaint;
    private int ribbonRadius;
    private float ribbonHeight;
    private int[] ribbonColors;
    private boolean withTriangle = false; // 是否需要三角
    private boolean gradientLine = false; // 连接线是否需要渐变

    private float row1Top,row1Bottom,row2Top,row2Bottom,row3Top,row3Bottom;
    private float ribbonRow4Top,ribbonRow4Bottom;
    /**
     * Reused by drawConnector for each pair of ribbons, so no PointF is allocated per connector;
     * they hold only the last pair drawn.
     */
    private PointF startPoint,endPoint;

    public ColorsRibbonChart(Context context) {
        this(context, null);
        initPaints();
    }
    public ColorsRibbonChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints();
    }
    public ColorsRibbonChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Pixels per unit of value2 are the grid width divided by the sum of all values. For a 300 px
     * grid and values 10, 20 and 30, the sum is 60, giving 5 px per unit and widths of 50, 100 and
     * 150.
     */
    private float getSingleWidth() {
        float totalValue = 0;
        for (Object obj : entries) {
            ColorsRibbonEntry entry = (ColorsRibbonEntry)obj;
            totalValue += entry.getValue2();
        }
        // A zero sum returns 0, so every rect gets zero width instead of the infinity that float
        // division by zero would give.
        if (totalValue == 0) return 0;
        return getGridWidth() / totalValue;
    }

    /**
     * radii holds the eight corner values Path.addRoundRect expects, so any zero pair leaves that
     * corner square.
     */
    private void drawRibbon(Canvas canvas, RectF ribbonRect, float[] radii) {
        Path ribbonPath = new Path();
        ribbonPath.addRoundRect(ribbonRect, radii, Path.Direction.CW);
        canvas.drawPath(ribbonPath, strokePaint);
    }

    private void drawConnector(Canvas canvas, RectF prevRect, RectF currentRect) {
        // The first ribbon has no predecessor and so gets no connector.
        if (prevRect == null) return;

        // When the previous top is higher on screen than the current one, the link runs from the
        // previous bottom-right corner to the current top-left. Otherwise, equal tops included, it
        // runs from the previous top-right to the current bottom-left.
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
            // The cap of half the rect width keeps the triangle inside narrow ribbons: with
            // ribbonRadius 6 and a previous width of 8, startResetR is 4.
            float startResetR = prevRectWidth / 2 < ribbonRadius ? prevRectWidth / 2 : ribbonRadius; // startR不大于ribbonRadius
            float endResetR = currentRectWidth / 2 < ribbonRadius ? currentRectWidth / 2 : ribbonRadius; // endR不大于ribbonRadius
            float startTopR, startBottomR, endTopR, endBottomR;
            // The full radius goes on the side that reaches into the ribbon and a third of it on
            // the side facing the other ribbon. With R 6 moving up, the start spans 6 above
            // startPoint and 2 below.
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

            // Six points form one closed shape whose tips point R into the previous ribbon, left
            // of startPoint, and R into the current one, right of endPoint.
            linePath.moveTo(startPoint.x, startPoint.y - startTopR);
            linePath.lineTo(startPoint.x - startResetR, startPoint.y);
            linePath.lineTo(startPoint.x, startPoint.y + startBottomR);

            linePath.lineTo(endPoint.x, endPoint.y + endBottomR);
            linePath.lineTo(endPoint.x + endResetR, endPoint.y);
            linePath.lineTo(endPoint.x, endPoint.y - endTopR);
        } else {
            // Without triangles the path has two points, so close() yields one segment whose
            // thickness comes from linePaint's stroke width. Each end is moved half a radius
            // inside its ribbon.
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
     * lastIndex is the last position drawn. With triangles, the first ribbon rounds only its right
     * corners and the last only its left ones, and the first test wins for a single ribbon. Every
     * other case rounds all four corners.
     */
    private float[] cornerRadiiFor(int lastIndex, int index) {
        float[] radii = null;
        if (withTriangle) {
            if (index == 0) { // 右上、右下为圆角
                radii = buildRadii(false, true, false, true);
            } else if (index == lastIndex) { // 左上、左下为圆角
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
     * Parameters come in top-left, top-right, bottom-left, bottom-right order, but the array
     * follows Path's order of top-left, top-right, bottom-right, bottom-left, each as an x and y
     * pair. Unset corners stay 0.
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
     * The ribbon starts at startX and is value2 × singleW wide, and its sleep state picks the row
     * band. A state outside the four cases leaves top and bottom at 0, and a null state throws
     * NullPointerException in the switch.
     */
    private RectF createRibbonRect(ColorsRibbonEntry item, float startX, float singleW) {
        float endX = startX + item.getValue2() * singleW;
        float top = 0;
        float bottom = 0;
        switch (item.getSleepState()) {
            case AWAKE:
                top = row1Top;
                bottom = row1Bottom;
                break;
            case REM:
                top = row2Top;
                bottom = row2Bottom;
                break;
            case LIGHT:
                top = row3Top;
                bottom = row3Bottom;
                break;
            case RESTFUL:
                top = ribbonRow4Top;
                bottom = ribbonRow4Bottom;
                break;
        }
        return new RectF(startX,top,endX,bottom);
    }

    /**
     * Radius and height go through their setters, so the defaults are scaled by DensityUtils.dp2px
     * like later calls.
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
        // This call must follow the creation of linePaint, since setRibbonLineWidth writes that
        // paint's stroke width.
        setRibbonLineWidth(1);
        ribbonRects = new ArrayList();

        startPoint = new PointF(0,0);
        endPoint = new PointF(0,0);
    }

    /**
     * The gradient runs from y 0 to the grid bottom, with colors spread evenly (null positions)
     * and clamped past the ends. LinearGradient needs at least two colors, so a shorter custom
     * array throws.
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
     * The grid height is split into four equal rows, with each band centred in its row. For a grid
     * top of 0, height 200 and ribbonHeight 20, rowHeight is 50 and the bands span 15–35, 65–85,
     * 115–135 and 165–185.
     */
    private void layoutEntries(List list) {
        float rowHeight = getGridHeight() / 4;
        float top = gridRect.top + (rowHeight - ribbonHeight)/2;
        row1Top = top;
        row1Bottom = top + ribbonHeight;
        top += rowHeight;
        row2Top = top;
        row2Bottom = top + ribbonHeight;
        top += rowHeight;
        row3Top = top;
        row3Bottom = top + ribbonHeight;
        top += rowHeight;
        ribbonRow4Top = top;
        ribbonRow4Bottom = top + ribbonHeight;

        float singleWidth = getSingleWidth();

        // Ribbons are laid end to end from the padded left edge, each starting at the previous
        // right edge.
        float startX = gridRect.left + getPaddingStart();
        ribbonRects.clear();

        for (Object obj : list) {
            ColorsRibbonEntry entry = (ColorsRibbonEntry)obj;
            RectF rect = createRibbonRect(entry, startX, singleWidth);
            startX = rect.right;
            ribbonRects.add(rect);
            addDrawnRect(rect);
        }


    }

    /**
     * The four default colors are filled lazily on first use. setRibbonColors replaces the array,
     * and setting it to null brings the defaults back on the next call.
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
        boolean isEmpty = handleEmptyData(entries);

        if (isEmpty) return;

        // Shaders are rebuilt on every draw because they depend on gridRect.bottom.
        applyGradient();

        layoutEntries(entries);

        // count is the last index, which cornerRadiiFor uses to recognise the final ribbon.
        int count = ribbonRects.size() - 1;
        RectF prevRect = null;

        for (int ribbonIndex = 0; ribbonIndex <= count; ribbonIndex++) {
            RectF currentRect = (RectF)ribbonRects.get(ribbonIndex);
            float[] radii = cornerRadiiFor(count, ribbonIndex);
            drawRibbon(canvas,currentRect,radii);
            // The connector is drawn after the current ribbon, so it lies over both ribbons it
            // joins.
            drawConnector(canvas,prevRect,currentRect);
            prevRect = currentRect;
        }
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    /**
     * postInvalidate schedules a redraw and may be called from a non-UI thread; the other setters
     * take effect only on the next draw.
     */
    public void setEntries(List entries) {
        this.entries = entries;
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
