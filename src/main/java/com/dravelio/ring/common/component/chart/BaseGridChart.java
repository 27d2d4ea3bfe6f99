/*
 * Abstract base for charts that lays out a rectangular grid and paints its axes, with vertical
 * lines and bottom labels through XAxis and horizontal lines and side labels through YAxis.
 * onMeasure sizes the view through measureSize, then initGridRect derives gridRect from that size,
 * the label text sizes and the label positions. Every draw step, getGridWidth and getGridHeight
 * read that rectangle. onDraw clears per-frame state, then draws x lines, x labels, y lines and y
 * labels in that order. Subclasses supply getChildChart, pass their data to applyData and may
 * record drawn areas once setCursorView has created the list.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.ListUtils;
import com.dravelio.lib.chartwidgets.R;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;

import java.util.ArrayList;
import java.util.List;

import com.dravelio.lib.chartwidgets.DensityUtils;

import app.chart.CursorView;
import app.chart.GridOverlay;

import logging.Logger;

abstract public class BaseGridChart extends View {
    /**
     * Null until the first onMeasure and replaced by a new RectF on each one, so a reference taken
     * earlier is not updated.
     */
    public RectF gridRect;

    private XAxis xAxis;
    private YAxis yAxis;

    /**
     * One path shared by all line drawing; each use resets it first.
     */
    private Path linePath;

    private List<String> xLabels;
    private List<String> yLabels;
    private GridOverlay cursorHelper;

    /**
     * XAxis 刻度个数 (lineCount)
     */
    protected int xAxisLineCount = 2;

    /**
     * YAxis 刻度个数 (lineCount)
     */
    protected int yAxisLineCount = 2;
    //  每个 block 的坐标区域
    protected List<RectF> drawnRects;
    /**
     * Decides whether the inner vertical lines are dashed; set from the drawGridLines attribute,
     * default true.
     */
    private boolean drawGridLines = true;

    public int xAxisLineTxtInterval = 15;

    /**
     * Y轴 label与line的偏移
     */
    public int yAxisLineTxtInterval = 15;

    private XAxis.Position xLabelPosition = XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_GRID;
    private YAxis.Position yLabelPosition = YAxis.Position.RIGHT_OUTSIDE_CENTER_OF_LINE;

    private boolean enableNoDataView = true;
    private int noDataLayoutRes = -1;
    private int noDataStringRes = -1;

    private int viewWidth, viewHeight;

    /**
     * When true, every horizontal line is drawn dashed and the solid edge pass in drawYAxisLines
     * is skipped.
     */
    private boolean drawDashLine = true;

    public BaseGridChart(Context context) {
        super(context);
        initChartComponents();
    }

    /**
     * Only constructors with attributes apply XML styling; the single-argument one keeps the XAxis
     * and YAxis defaults.
     */
    public BaseGridChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChartComponents();
        initAttributes(context, attrs);
    }

    public BaseGridChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChartComponents();
        initAttributes(context, attrs);
    }

    abstract protected View getChildChart();

    /**
     * 画虚线
     */
    private void drawDashedLine(Canvas canvas, float startX, float endX, float startY, Paint paint) {
        // The dash effect stays set on the passed paint after this returns.
        paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, startY);
        canvas.drawPath(path, paint);
    }

    /**
     * 底部 X 轴文字
     */
    private void drawXAxisLabels(Canvas canvas) {
        if (xLabels == null || xLabels.size() == 0) {
            return;
        }

        Paint textPaint = xAxis.getLabelPaint();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        Logger.debug("drawXAxisLabel textHeight:" + textHeight);
        float textMarginBottom = DensityUtils.dp2px(getContext(), 8);
        Logger.debug("drawXAxisLabel textMarginBottom:" + textMarginBottom);
        // The baseline sits 8dp below the grid plus half the text height.
        float txtY = gridRect.bottom + textMarginBottom + (textHeight / 2);
        Logger.debug("drawXAxisLabel gridRectF.bottom:" + gridRect.bottom + " txtY:" + txtY);
        int labelCount = xLabels.size();
        float xLabelInterval;//label与label间距
        XAxis.Position xPosition = xLabelPosition;
        // Line-aligned positions divide by labelCount - 1 so the first and last labels land on the
        // grid edges; other positions divide by labelCount so each label owns a cell.
        if (xPosition == XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_LINE || xPosition == XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE) {
            xLabelInterval = getGridWidth() / (labelCount - 1);
        } else {
            xLabelInterval = getGridWidth() / labelCount;
        }

        for (int dayCount = 0; dayCount < labelCount; dayCount++) {
            String dateText = xLabels.get(dayCount);
            float dateTextWidth = textPaint.measureText(String.valueOf(dateText));
            float txtX;
            // The label starts just right of its line, offset by the axis line width.
            if (xPosition == XAxis.Position.BOTTOM_INSIDE_END_OF_LINE) {
                txtX = (gridRect.left + dayCount * xLabelInterval) + xAxis.getLineWidth();
            } else if (xPosition == XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE) {
                txtX = (gridRect.left + dayCount * xLabelInterval) + xAxis.getLineWidth();
                // The last label is shifted left by its own width so it ends at the right edge
                // instead of overflowing it.
                if (dayCount == labelCount - 1) {
                    txtX -= dateTextWidth;
                }
            } else if (xPosition == XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_LINE) {
                // Centred on its line; with width 300, 3 labels and text 20 wide, x = -10, 140,
                // 290.
                txtX = (gridRect.left + dayCount * xLabelInterval) - (dateTextWidth / 2);
            } else {
                // Centred in its cell; with width 300, 3 labels and text 20 wide, x = 40, 140,
                // 240.
                txtX = gridRect.left + (xLabelInterval - dateTextWidth) / 2 + dayCount * xLabelInterval;
            }

            xAxis.getLabelPaint().setColor(xAxis.getLabelColor());
            canvas.drawText(String.valueOf(dateText), txtX, txtY, xAxis.getLabelPaint());
        }
    }

    private void drawXAxisLines(Canvas canvas) {
        if(xAxisLineCount <= 0) {
            return ;
        }
        // Lines are spaced evenly from left to right edge; with 4 lines and width 300 the inner
        // ones sit at 100 and 200.
        final float xInterval = getGridWidth() / (xAxisLineCount - 1);
        xAxis.getLinePaint().clearShadowLayer();
        xAxis.setDashed(drawGridLines);
        xAxis.getLinePaint().setColor(getXAxis().getDefaultLineColor());
        // Only inner lines use the default color and the drawGridLines dash setting; a count of 2
        // draws just the edges.
        for (int i = 1; i <= xAxisLineCount - 2; i++) {
            linePath.reset();
            linePath.moveTo(gridRect.left + i * xInterval, gridRect.top);
            linePath.lineTo(gridRect.left + i * xInterval, gridRect.bottom);
            linePath.close();
            canvas.drawPath(linePath, xAxis.getLinePaint());
        }
        // Both edges are drawn in one path with the main line color after dashing is turned off.
        xAxis.setDashed(false);
        xAxis.getLinePaint().setColor(getXAxis().getLineColor());
        linePath.reset();
        linePath.moveTo(gridRect.left, gridRect.top);
        linePath.lineTo(gridRect.left, gridRect.bottom);
        linePath.moveTo(gridRect.right, gridRect.top);
        linePath.lineTo(gridRect.right, gridRect.bottom);
        linePath.close();
        canvas.drawPath(linePath, xAxis.getLinePaint());
    }

    private void drawYAxisLabels(Canvas canvas) {
        if (yLabels == null || yLabels.size() == 0) {
            return;
        }

        // The text size is used to drop the first baseline by half a line so the label roughly
        // centres on the top line.
        float leftPosY = yAxis.getLabelPaint().getTextSize();
        float leftPosX;
        float leftStartY;
        YAxis.Position yPosition = yLabelPosition;
        if (yPosition == YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE) {
            // Right alignment makes the label end yAxisLineTxtInterval left of the grid.
            yAxis.getLabelPaint().setTextAlign(Paint.Align.RIGHT);
            leftPosX = gridRect.left - yAxisLineTxtInterval;
            leftStartY = gridRect.top + (leftPosY / 2) - yAxis.getLineWidth();
        } else if (yPosition == YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE) {
            yAxis.getLabelPaint().setTextAlign(Paint.Align.RIGHT);
            // The label ends just inside the right edge and is pushed down below the top line.
            leftPosX = gridRect.right - yAxisLineTxtInterval + yAxis.getLineWidth();
            leftStartY = gridRect.top + (yAxis.getLabelTextSize() / 2) + yAxis.getLineWidth() + yAxisLineTxtInterval;
        } else {
            // No alignment is set here, so the paint keeps whatever alignment it already had.
            leftPosX = gridRect.right + yAxisLineTxtInterval;
            leftStartY = gridRect.top + (leftPosY / 2) - yAxis.getLineWidth();
        }

        int labelCount = yLabels.size();
        // Labels step from top to bottom; with height 200 and 5 labels the step is 50.
        float labelY = getGridHeight() / (labelCount - 1);
        for (int i = 0; i < labelCount; i++) {
            canvas.drawText(String.valueOf(yLabels.get(i)), leftPosX, leftStartY + i * labelY, yAxis.getLabelPaint());
        }
    }

    private void drawYAxisLines(Canvas canvas) {
        if(yAxisLineCount <= 0) {
            return;
        }
        yAxis.getLinePaint().setColor(getYAxis().getDefaultLineColor());
        // The loop runs from 0 to yAxisLineCount - 1 inclusive, so both the top and bottom edges
        // are among the drawn lines.
        final float yInterval = getGridHeight() / (yAxisLineCount - 1);
        for (int i = 0; i <= yAxisLineCount - 1; i++) {
            if (drawDashLine) {
                drawDashedLine(canvas, gridRect.left, gridRect.right, gridRect.top + i * yInterval, yAxis.getLinePaint());
            } else {
                linePath.reset();
                linePath.moveTo(gridRect.left, gridRect.top + i * yInterval);
                linePath.lineTo(gridRect.right, gridRect.top + i * yInterval);
                linePath.close();
                canvas.drawPath(linePath, yAxis.getLinePaint());
            }
        }
        // The rest runs only in solid mode and redraws the top and bottom edges over the loop's
        // lines.
        if (drawDashLine) {
            return;
        }

        // The top edge takes getLineBottomColor and the bottom edge getLineTopColor; each is drawn
        // as a path, then as a dashed line.
        yAxis.getLinePaint().setColor(getYAxis().getLineBottomColor());
        linePath.reset();
        linePath.moveTo(gridRect.left, gridRect.top);
        linePath.lineTo(gridRect.right, gridRect.top);
        linePath.close();
        canvas.drawPath(linePath, yAxis.getLinePaint());

        linePath.reset();
        drawDashedLine(canvas, gridRect.left, gridRect.right, gridRect.top, yAxis.getLinePaint());
        yAxis.getLinePaint().setColor(getYAxis().getLineTopColor());
        linePath.moveTo(gridRect.left, gridRect.bottom);
        linePath.lineTo(gridRect.right, gridRect.bottom);
        linePath.close();
        canvas.drawPath(linePath, yAxis.getLinePaint());
        drawDashedLine(canvas, gridRect.left, gridRect.right, gridRect.bottom, yAxis.getLinePaint());
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseGridChart);
        // Attributes are read by raw index into R.styleable.BaseGridChart; -1 marks a color or
        // dimension that was not given.
        boolean drawGridLines = array.getBoolean(0, true);
        int lineColor = array.getColor(3, getResources().getColor(R.color.line_color_default));
        int labelColor = array.getColor(1, -1);
        float lineWidth = array.getDimension(4, -1);
        float labelTextSize = array.getDimension(2, -1);
        array.recycle();

        //start set attributes
        this.drawGridLines = drawGridLines;
        // Each attribute that was given is applied to both axes, so they stay styled alike.
        if (lineColor != -1) {
            xAxis.setLineColor(lineColor);
            yAxis.setLineColors(lineColor);
        }
        if (labelColor != -1) {
            xAxis.refreshLabelColor(labelColor);
            yAxis.refreshLabelColor(labelColor);
        }
        if (labelTextSize != -1) {
            xAxis.setLabelTextSize(labelTextSize);
            yAxis.setLabelTextSize(labelTextSize);
        }
        if (lineWidth != -1) {
            xAxis.setLineWidth(lineWidth);
            yAxis.setLineWidth(lineWidth);
        }
    }

    /**
     * Horizontal margins depend on yLabelPosition and the bottom margin on xLabelPosition; top
     * stays 0 for the inside y positions.
     */
    private void initGridRect() {
        gridRect = new RectF();
        // The reserved sizes are text size times a factor; with text 30 and factor 2, 60 px is set
        // aside.
        float xReservedHeight = xAxis.getLabelPaint().getTextSize() * xAxis.getTickWidth();
        float yReservedHeight = yAxis.getLabelPaint().getTextSize() * yAxis.getLabelSpacing();
        float marginX = yAxisLineTxtInterval;
        switch (yLabelPosition) {
            case LEFT_INSIDE_START_BOTTOM_OF_LINE:
            case RIGHT_INSIDE_START_BOTTOM_OF_LINE: {
                // Inside labels need no side room, so the grid spans the width minus the line
                // width.
                gridRect.left = xAxis.getLineWidth();
                gridRect.right = viewWidth - xAxis.getLineWidth();
            }
            break;
            case LEFT_OUTSIDE_CENTER_OF_LINE: {
                gridRect.top = yAxis.getLabelPaint().getTextSize() / 2;
                // A zero x label size, which setXAxisLabel(null) sets, removes the extra side
                // margin.
                if(xAxis.getLabelTextSize() == 0f) {
                    marginX = 0;
                }
                // Room for left labels goes on the left; the right side reserves xReservedHeight.
                gridRect.left = yReservedHeight + xAxis.getLineWidth() + marginX;
                gridRect.right = viewWidth - xReservedHeight - xAxis.getLineWidth();
                break;
            }
            default:
                gridRect.top = yAxis.getLabelPaint().getTextSize() / 2;
                gridRect.left = xReservedHeight / 2 + xAxis.getLineWidth();
                if(xAxis.getLabelTextSize() == 0f) {
                    marginX = 0;
                }
                gridRect.right = viewWidth - yReservedHeight - marginX - xAxis.getLineWidth();
                break;
        }
        switch (xLabelPosition) {
            case BOTTOM_INSIDE:
            case BOTTOM_INSIDE_END_OF_LINE:
                // Inside x labels need no bottom room beyond the line width.
                gridRect.bottom = viewHeight - yAxis.getLineWidth();
                break;
            case BOTTOM_OUTSIDE_CENTER_OF_LINE:
            case BOTTOM_OUTSIDE_CENTER_OF_GRID:
            case BOTTOM_OUTSIDE_END_OF_LINE:
            default:
                // The bottom margin reuses marginX but drops to 0 when the y label size is 0,
                // which setYAxisLabel(null) sets.
                float xMarginY = marginX;
                if(yAxis.getLabelTextSize() == 0f) {
                    xMarginY = 0;
                }
                gridRect.bottom = viewHeight - xAxis.getLabelPaint().getTextSize() - xMarginY;
        }
    }

    private void initChartComponents() {
        linePath = new Path();
        xAxis = new XAxis(getContext());
        yAxis = new YAxis(getContext());
    }

    /**
     * Defaults are 327 by 186 dp; viewWidth and viewHeight feed initGridRect, which runs right
     * after.
     */
    private void measureSize(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int defaultWidth = DensityUtils.dp2px(getContext(), 327.0f);
        int defaultHeight = DensityUtils.dp2px(getContext(), 186.0f);

        viewWidth = defaultWidth;
        viewHeight = defaultHeight;

        // getLayoutParams() is dereferenced directly, so layout params must be present at measure
        // time. A non-wrap width is taken into viewWidth; viewHeight stays at the default unless
        // both dimensions are non-wrap.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, viewHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, heightSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            viewWidth = widthSize;
            setMeasuredDimension(widthSize, viewHeight);
        } else {
            //let the parent viewGroup judge measure
            viewWidth = widthSize;
            viewHeight = heightSize;
            setMeasuredDimension(widthSize, heightSize);
        }
    }
    /**
     * Records a rect only after setCursorView has created the list; onDraw clears the list, so it
     * holds rects from the current frame only.
     */
    protected void recordDrawnRect(RectF rectF) {
        if(drawnRects != null) {
            drawnRects.add(rectF);
        }
    }

    protected void hideCursorView() {
        if (cursorHelper != null) {
            cursorHelper.hide();
        }
    }

    /**
     * Needs gridRect, so it throws before the first measure.
     */
    public float getGridHeight() {
        return gridRect.bottom - gridRect.top;
    }

    /**
     * gridRect绘制区域
     */
    public RectF getGridRectF() {
        return gridRect;
    }

    public float getGridWidth() {
        return gridRect.right - gridRect.left;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /**
     * Returns true after calling onNoData for null or empty data; otherwise it hides the cursor
     * and returns false.
     */
    protected boolean applyData(List values) {
        boolean invalidate;
        if (ListUtils.isNullOrEmpty(values)) {
            onNoData();
            invalidate = true;
        } else {
            hideCursorView();
            invalidate = false;
        }
        return invalidate;
    }

    public void setAxisLabels(List<String> xLabels, List<String> yLabels) {
        setXAxisLabel(xLabels);
        setYAxisLabel(yLabels);
    }

    protected void onNoData() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shared path and the recorded rects are cleared before any drawing so nothing carries
        // over from the last frame.
        linePath.reset();
        if (drawnRects != null) {
            drawnRects.clear();
        }
        drawXAxisLines(canvas);
        drawXAxisLabels(canvas);
        drawYAxisLines(canvas);
        drawYAxisLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureSize(widthMeasureSpec, heightMeasureSpec);
        // The grid is rebuilt after measuring because it reads viewWidth and viewHeight.
        initGridRect();
    }

    public void setCursorView(CursorView cursorView) {
        // Creating the list is what turns on recordDrawnRect.
        drawnRects = new ArrayList<>();
    }

    public void setDrawDashLine(boolean drawDashLine) {
        this.drawDashLine = drawDashLine;
    }

    public void setEnableShowNoDataView(boolean enableShowNoDataView) {
        this.enableNoDataView = enableShowNoDataView;
    }

    public void setNoDataStringId(@StringRes int noDataStringRes) {
        this.noDataStringRes = noDataStringRes;
    }

    public void setNoDataView(@LayoutRes int layoutRes) {
        noDataLayoutRes = layoutRes;
    }

    /**
     * These setters only store values; they call neither invalidate() nor requestLayout()
     * themselves.
     */
    public void setXAxisLabel(List<String> xLabels) {
        this.xLabels = xLabels;
        if (xLabels == null) {
            // A null list sets the x label size to 0, which initGridRect reads to drop the side
            // margin.
            xAxis.setLabelTextSizeDp(0);
        }
    }

    public void setXAxisLineCount(int xAxisLineCount) {
        this.xAxisLineCount = xAxisLineCount;
    }

    public void setXAxisLineTxtInterval(int xAxisLineTxtInterval) {
        this.xAxisLineTxtInterval = xAxisLineTxtInterval;
    }

    public void setXLabelPosition(XAxis.Position xLabelPosition) {
        this.xLabelPosition = xLabelPosition;
    }

    public void setYAxisLabel(List<String> yLabels) {
        this.yLabels = yLabels;
        // A null list sets the y label size to 0, which initGridRect reads to drop the bottom
        // margin.
        if(yLabels == null) {
            yAxis.setLabelTextSizeSp(0);
        }
    }

    public void setYAxisLineCount(int yAxisLineCount) {
        this.yAxisLineCount = yAxisLineCount;
    }

    public void setYAxisLineTxtInterval(int yAxisLineTxtInterval) {
        this.yAxisLineTxtInterval = yAxisLineTxtInterval;
    }

    public void setYLabelPosition(YAxis.Position yLabelPosition) {
        this.yLabelPosition = yLabelPosition;
    }
}
