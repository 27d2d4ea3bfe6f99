/*
 * Abstract Android View that reserves a grid rectangle inside its bounds and paints grid lines and
 * axis labels, leaving data drawing to subclasses. onMeasure runs measureChart to fix chartWidth
 * and chartHeight, then updateGridRect to cut room for labels, line widths and axis offsets from
 * that size; gridRect is null until this first pass. Each onDraw draws vertical lines, X labels,
 * horizontal lines, then Y labels, reusing one gridPath and the axis paints, whose colour and dash
 * state each step switches. Subclasses call handleEmptyData to toggle a lazily built GridOverlay
 * and may record areas via addDrawnRect once setCursorView creates the list.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.chart.CursorView;
import app.chart.GridOverlay;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.ListUtils;
import com.dravelio.lib.chartwidgets.R;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridChart extends View {

    /**
     * Rects recorded through addDrawnRect; null until setCursorView creates it, and cleared at the
     * start of every onDraw so it only holds the current pass.
     */
    protected List drawnRects;

    // x坐标轴上统计列数（竖线数），0表示不绘制
    protected int xAxisLineCount = 2;
    // y坐标轴上统计行数（横线数），0表示不绘制
    protected int yAxisLineCount = 2;

    // 是否绘制虚线
    private boolean drawXAxisDashLine = true;
    // 纵坐标指示线上的文字距离线的间隔
    public int xAxisLineTxtInterval = 15;
    // 横坐标指示线上的文字距离线的间隔
    public int yAxisLineTxtInterval = 15;
    /**
     * Size the grid is laid out in, set by measureChart; a dimension whose layout params wrap
     * content takes a fixed dp default instead of the spec size.
     */
    private int chartWidth;
    private int chartHeight;
    /**
     * Scratch path shared by every line-drawing step; each line resets it before building its
     * segment.
     */
    private Path gridPath;
    /**
     * Replaced by a new RectF on every measure, so a reference obtained earlier from getGridRectF
     * stops tracking later layouts.
     */
    public RectF gridRect;
    /**
     * Hold the line and label paints, sizes and colours that measuring and drawing both read;
     * created once in initViews before attributes are applied.
     */
    private XAxis xAxis;
    private YAxis yAxis;
    // X轴文字标注
    private List xAxisLabels;
    // Y轴文字标注
    private List yAxisLabels;
    // X轴文字位置：底部外侧
    private XAxis.Position xLabelPosition = XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_GRID;
    // Y轴文字位置：右侧外侧
    private YAxis.Position yLabelPosition = YAxis.Position.RIGHT_OUTSIDE_CENTER_OF_LINE;

    // 是否启用展示无数据时的布局
    private boolean enableShowNoDataView = true;
    // 无数据布局文件
    @LayoutRes
    private int noDataViewLayoutRes = -1;
    // 无数据提示消息文本资源文件
    @StringRes
    private int noDataStringId = -1;
    /**
     * Created on the first showNoDataView call and reused afterwards; null until then, which
     * hideNoDataView tolerates.
     */
    private GridOverlay noDataView;


    /**
     * Only this constructor skips loadAttributes, so the XAxis and YAxis defaults stay in place.
     */
    public BaseGridChart(Context context) {
        super(context);
        initViews();
    }

    /**
     * initViews must run before loadAttributes because the attribute values are written into the
     * axes it creates.
     */
    public BaseGridChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        loadAttributes(context, attrs);
    }

    public BaseGridChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        loadAttributes(context, attrs);
    }

    /**
     * 绘制X轴上的文字
     */
    private void drawXAxisLabels(Canvas canvas) {
        // Missing or empty labels draw nothing here, while the grid lines are still drawn.
        if (this.xAxisLabels == null || this.xAxisLabels.size() == 0) {
            return;
        }
        // The baseline is measured from the full view height, not from gridRect: with height 500,
        // text size 30 and interval 15 it lands at 485.
        float baseLineY = getHeight() - xAxis.getLabelPaint().getTextSize() + xAxisLineTxtInterval;
        int count = this.xAxisLabels.size();
        // Positions that sit on lines use count - 1 gaps so the first and last labels meet the
        // grid edges; the others split the grid into count cells. A 300 px grid with 4 labels
        // gives 100 px versus 75 px.
        float width = ((this.xLabelPosition == XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_LINE)
                || (this.xLabelPosition == XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE))
                ? (getGridWidth() / (count - 1))
                : getGridWidth() / count;
        for (int i = 0; i < count; i++) {
            String txt = (String) this.xAxisLabels.get(i);
            float txtMaxWidth = this.xAxis.getLabelPaint().measureText(String.valueOf(txt));
            float x;
            // The label starts just right of its slot's left boundary, offset by the line width.
            if (this.xLabelPosition == XAxis.Position.BOTTOM_INSIDE_END_OF_LINE) {
                x = width * i + this.gridRect.left + xAxis.getLineWidth();
            } else if (this.xLabelPosition == XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE) {
                x = width * i + this.gridRect.left + xAxis.getLineWidth();
                // The last label is pulled left by its own width so it ends at the right border
                // instead of running past it.
                if (i == count - 1) {
                    x = x - txtMaxWidth;
                }
            } else if (this.xLabelPosition == XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_LINE) {
                // Centres the text on the slot's line.
                x = width * i + this.gridRect.left - txtMaxWidth / 2;
            } else { // 居中
                // Centres the text in its cell: a 75 px cell and 30 px text give a 22.5 px inset.
                x = width * i + this.gridRect.left + ((width - txtMaxWidth) / 2);
            }
            this.xAxis.getLabelPaint().setColor(xAxis.getLabelColor());
            canvas.drawText(String.valueOf(txt), x, baseLineY, this.xAxis.getLabelPaint());
        }
    }

    /**
     * 绘制纵向指示线
     */
    private void drawVerticalLines(Canvas canvas) {
        // Zero or fewer draws nothing, not even the two border lines.
        if (this.xAxisLineCount <= 0) {
            return;
        }
        // Gap between neighbouring vertical lines, counting both borders: 4 lines over 300 px
        // gives 100 px, with inner lines at 100 and 200 from the left.
        float width = getGridWidth() / (this.xAxisLineCount - 1);
        // 确保虚线样式生效
        xAxis.getLinePaint().clearShadowLayer();
        // The dash setting only covers the inner lines; it is switched off again before the
        // borders so they stay solid.
        xAxis.setDashed(drawXAxisDashLine);
        xAxis.getLinePaint().setColor(getXAxis().getDefaultLineColor());
        // Indexes 0 and count - 1 are the borders, drawn below, so only inner lines are drawn
        // here; counts of 1 or 2 draw no inner line.
        for (int i = 1; i <= this.xAxisLineCount - 2; i++) {
            this.gridPath.reset();
            this.gridPath.moveTo(width * i + this.gridRect.left, this.gridRect.top);
            this.gridPath.lineTo(width * i + this.gridRect.left, this.gridRect.bottom);
            this.gridPath.close();
            canvas.drawPath(this.gridPath, this.xAxis.getLinePaint());
        }
        xAxis.setDashed(false);
        // 恢复默认线颜色
        xAxis.getLinePaint().setColor(getXAxis().getLineColor());
        // Borders use the axis line colour set just above, inner lines the default colour; two
        // moveTo subpaths draw both side borders in one drawPath call.
        this.gridPath.reset();
        this.gridPath.moveTo(this.gridRect.left, this.gridRect.top);
        this.gridPath.lineTo(this.gridRect.left, this.gridRect.bottom);
        this.gridPath.moveTo(this.gridRect.right, this.gridRect.top);
        this.gridPath.lineTo(this.gridRect.right, this.gridRect.bottom);
        this.gridPath.close();
        canvas.drawPath(this.gridPath, this.xAxis.getLinePaint());
    }

    /**
     * 绘制Y轴上的指示文字
     */
    private void drawYAxisLabels(Canvas canvas) {
        if (this.yAxisLabels == null || this.yAxisLabels.size() == 0) {
            return;
        }
        // The first label's baseline sits about half a text height below the grid top so it looks
        // centred on the top line; each later label moves down one gap.
        float y, x;
        float txtSize = yAxis.getLabelPaint().getTextSize();
        if (this.yLabelPosition == YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE) {
            // Right alignment makes the text end yAxisLineTxtInterval pixels left of the grid.
            yAxis.getLabelPaint().setTextAlign(Paint.Align.RIGHT);
            x = this.gridRect.left - yAxisLineTxtInterval;
            y = this.gridRect.top + txtSize / 2 - yAxis.getLineWidth();
        } else if (this.yLabelPosition == YAxis.Position.RIGHT_INSIDE_START_BOTTOM_OF_LINE) {
            // Text ends just inside the right border and starts one interval lower, so the first
            // label sits under the top line rather than across it.
            yAxis.getLabelPaint().setTextAlign(Paint.Align.RIGHT);
            x = this.gridRect.right - yAxisLineTxtInterval + yAxis.getLineWidth();
            y = this.gridRect.top + this.yAxis.getLabelTextSize() / 2 + yAxis.getLineWidth() + yAxisLineTxtInterval;
        } else { // 右侧外
            // Text starts yAxisLineTxtInterval pixels right of the grid's right edge.
            x = this.gridRect.right + yAxisLineTxtInterval;
            y = this.gridRect.top + txtSize / 2 - yAxis.getLineWidth();
        }
        int count = this.yAxisLabels.size();
        // count - 1 gaps put the first label on the top line and the last on the bottom line, so
        // labels are listed top to bottom: 5 labels over 240 px are 60 px apart.
        float height = getGridHeight() / (count - 1);
        for (int i = 0; i < count; i++) {
            String txt = (String) this.yAxisLabels.get(i);
            canvas.drawText(String.valueOf(txt), x, y + height * i, yAxis.getLabelPaint());
        }
    }

    /**
     * 绘制横向坐标指示线
     */
    private void drawHorizontalLines(Canvas canvas) {
        // Zero or fewer draws no horizontal line, borders included.
        if (yAxisLineCount <= 0) {
            return;
        }
        // 默认横线颜色
        yAxis.getLinePaint().setColor(getYAxis().getDefaultLineColor());
        float h = getGridHeight() / (this.yAxisLineCount - 1);
        for (int i = 1; i <= yAxisLineCount - 2; i++) {
            this.gridPath.reset();
            this.gridPath.moveTo(this.gridRect.left, this.gridRect.top + i * h);
            this.gridPath.lineTo(this.gridRect.right, this.gridRect.top + i * h);
            this.gridPath.close();
            canvas.drawPath(this.gridPath, this.yAxis.getLinePaint());
        }
        // 顶部横线
        yAxis.getLinePaint().setColor(getYAxis().getLineBottomColor());
        // The top border is drawn with the colour from getLineBottomColor, set above, and the
        // bottom border with getLineTopColor.
        this.gridPath.reset();
        this.gridPath.moveTo(this.gridRect.left, this.gridRect.top);
        this.gridPath.lineTo(this.gridRect.right, this.gridRect.top);
        this.gridPath.close();
        canvas.drawPath(this.gridPath, this.yAxis.getLinePaint());
        // 底部横线
        this.gridPath.reset();
        yAxis.getLinePaint().setColor(getYAxis().getLineTopColor());
        this.gridPath.moveTo(this.gridRect.left, this.gridRect.bottom);
        this.gridPath.lineTo(this.gridRect.right, this.gridRect.bottom);
        this.gridPath.close();
        canvas.drawPath(this.gridPath, this.yAxis.getLinePaint());
    }

    /**
     * 加载View属性
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        // Reads the BaseGridChart styleable; -1 marks an attribute as unset for the values without
        // a real default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseGridChart);
        boolean drawXAxisDashLine = a.getBoolean(R.styleable.BaseGridChart_drawXAxisDashLine, true);
        // lineColor falls back to a colour resource, so both axes' line colours are set even
        // without the attribute.
        int lineColor = a.getColor(R.styleable.BaseGridChart_lineColor, getResources().getColor(R.color.line_color_default));
        int labelTxtColor = a.getColor(R.styleable.BaseGridChart_labelTxtColor, -1);
        // getDimension already converts dp or sp values to pixels.
        float lineStrokeWidth = a.getDimension(R.styleable.BaseGridChart_lineStrokeWidth, -1);
        float labelTxtSize = a.getDimension(R.styleable.BaseGridChart_labelTxtSize, -1);
        // Recycled once the values sit in locals; the TypedArray must not be read after this.
        a.recycle();
        // Stored only; drawVerticalLines applies it to the inner lines on each draw.
        this.drawXAxisDashLine = drawXAxisDashLine;
        if (lineColor != -1) {
            this.xAxis.setLineColor(lineColor);
            this.yAxis.setLineColors(lineColor);
        }
        if (labelTxtColor != -1) {
            this.xAxis.refreshLabelColor(labelTxtColor);
            this.yAxis.refreshLabelColor(labelTxtColor);
        }
        if (labelTxtSize != -1) {
            xAxis.setLabelTextSize(labelTxtSize);
            yAxis.setLabelTextSize(labelTxtSize);
        }
        if (lineStrokeWidth != -1) {
            xAxis.setLineWidth(lineStrokeWidth);
            yAxis.setLineWidth(lineStrokeWidth);
        }
    }

    /**
     * 动态计算网格绘制区域
     */
    private void updateGridRect() {
        // A new rectangle each call; fields left unset in a branch stay 0.
        this.gridRect = new RectF();
        // X轴标注文字宽度
        float yAxisLabelWidth = xAxis.getLabelPaint().getTextSize() * xAxis.getTickWidth();
        // Y轴标注文字宽度
        float yAxisLabelSpacing = yAxis.getLabelPaint().getTextSize() * yAxis.getLabelSpacing();
        // 顶部底部坐标指示文字与线间距
        float yAxisTxtInterval = yAxisLineTxtInterval;
        // Reserves come from the X label text size times the X tick width (yAxisLabelWidth) and
        // the Y text size times the Y label spacing. Inside Y positions keep only the line width
        // at each side and leave top at 0.
        switch (yLabelPosition) {
            case LEFT_INSIDE_START_BOTTOM_OF_LINE:
            case RIGHT_INSIDE_START_BOTTOM_OF_LINE:
                this.gridRect.left = xAxis.getLineWidth();
                this.gridRect.right = chartWidth - xAxis.getLineWidth();
                break;
            // Labels on the left: top drops by half a text size so the first label is not clipped,
            // left reserves spacing plus the interval (dropped when the X label text size is 0),
            // right reserves the X-based width.
            case LEFT_OUTSIDE_CENTER_OF_LINE:
                this.gridRect.top = yAxis.getLabelPaint().getTextSize() / 2;
                yAxisTxtInterval = xAxis.getLabelTextSize() == 0 ? 0 : yAxisLineTxtInterval;
                this.gridRect.left = xAxis.getLineWidth() + yAxisLabelSpacing
                        + yAxisTxtInterval;
                this.gridRect.right = chartWidth - xAxis.getLineWidth() - yAxisLabelWidth;
                break;
            default:
                // Labels on the right: the right edge gives up spacing, interval and line width.
                // With width 1000, spacing 60, interval 15 and line width 2, right is 923.
                this.gridRect.top = yAxis.getLabelPaint().getTextSize() / 2;
                this.gridRect.left = xAxis.getLineWidth() + yAxisLabelWidth / 2;
                yAxisTxtInterval = xAxis.getLabelTextSize() == 0 ? 0 : yAxisLineTxtInterval;
                this.gridRect.right = chartWidth - yAxisLabelSpacing
                        - yAxisTxtInterval
                        - xAxis.getLineWidth();
                break;
        }
        // Inside X positions keep only the line width at the bottom; the rest reserve one X text
        // height plus the interval, which becomes 0 when the Y label text size is 0. Height 500,
        // text 30 and interval 15 give bottom 455.
        switch (xLabelPosition) {
            case BOTTOM_INSIDE:
            case BOTTOM_INSIDE_END_OF_LINE:
                this.gridRect.bottom = chartHeight - yAxis.getLineWidth();
                break;
            default:
                yAxisTxtInterval = yAxis.getLabelTextSize() == 0 ? 0 : yAxisTxtInterval;
                this.gridRect.bottom = chartHeight - xAxis.getLabelPaint().getTextSize() - yAxisTxtInterval;
                break;
        }
        // The axis offsets narrow the grid on top of the room kept for labels.
        this.gridRect.left += xAxis.getStartOffset();
        this.gridRect.top += yAxis.getStartOffset();
        this.gridRect.bottom -= yAxis.getEndOffset();
    }

    /**
     * 初始化相关View
     */
    private void initViews() {
        // Runs after super(), so getContext() is available for the axes.
        this.gridPath = new Path();
        this.xAxis = new XAxis(getContext());
        this.yAxis = new YAxis(getContext());
    }

    /**
     * 动态获取View尺寸
     */
    private void measureChart(int widthMeasureSpec, int heightMeasureSpec) {
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        // Fixed dp defaults used for any dimension whose layout params wrap content.
        this.chartWidth = DensityUtils.dp2px(getContext(), 327);
        this.chartHeight = DensityUtils.dp2px(getContext(), 186);
        // getLayoutParams() is read without a null check, so measuring expects layout params, as a
        // view added to a parent has. Only the spec size is used, never its mode.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                setMeasuredDimension(this.chartWidth, this.chartHeight);
            } else {
                setMeasuredDimension(this.chartWidth, heightVal);
            }
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Only the height wraps: width comes from the spec, height takes the default.
            this.chartWidth = widthVal;
            setMeasuredDimension(widthVal, this.chartHeight);
        } else {
            // Measure sizes are kept as chart size for a dimension that does not wrap, except
            // when only the width wraps: chartHeight then keeps the fixed default even though the
            // height is taken from the spec.
            this.chartWidth = widthVal;
            this.chartHeight = heightVal;
            setMeasuredDimension(widthVal, heightVal);
        }
    }


    /**
     * Does nothing until setCursorView has created the list.
     */
    protected void addDrawnRect(RectF rectF) {
        if (this.drawnRects != null) {
            drawnRects.add(rectF);
        }
    }

    /**
     * No-op when the overlay was never created.
     */
    protected void hideNoDataView() {
        if (noDataView != null) {
            noDataView.hide();
        }
    }

    protected abstract View getChildChart();

    /**
     * Valid only after onMeasure has built gridRect; the same holds for getGridWidth.
     */
    public float getGridHeight() {
        return this.gridRect.bottom - this.gridRect.top;
    }

    /**
     * Returns the live rectangle, so a caller's changes shift later drawing until the next measure
     * replaces it.
     */
    public RectF getGridRectF() {
        return this.gridRect;
    }

    public float getGridWidth() {
        return this.gridRect.right - this.gridRect.left;
    }

    public XAxis getXAxis() {
        return this.xAxis;
    }

    public YAxis getYAxis() {
        return this.yAxis;
    }

    /**
     * 处理无数据视图
     */
    protected boolean handleEmptyData(List list) {
        // True tells the caller to skip its data drawing; subclasses call this after the base
        // onDraw, so the grid is already drawn when the overlay appears.
        if (ListUtils.isNullOrEmpty(list)) {
            showNoDataView();
            return true;
        }
        hideNoDataView();
        return false;
    }

    protected void showNoDataView() {
        // When disabled nothing changes, and an overlay already showing stays visible.
        if (!enableShowNoDataView) {
            return;
        }
        // 没有布局，创建一个
        if (noDataView == null) {
            // Layout and message ids are read only here, so setNoDataView or setNoDataStringId
            // after the first show do not reach the existing overlay; -1 leaves the message unset.
            noDataView = new GridOverlay(this, noDataViewLayoutRes);
            // 存在文本资源，设置提示信息
            if (noDataStringId != -1) {
                noDataView.setMessage(noDataStringId);
            }
        }
        noDataView.show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drops path state and the previous pass's rects before any line is built.
        this.gridPath.reset();
        if (this.drawnRects != null) {
            drawnRects.clear();
        }
        // 绘制纵向坐标指示线
        drawVerticalLines(canvas);
        // 绘制X轴上文字
        drawXAxisLabels(canvas);
        // 绘制横向坐标指示线
        drawHorizontalLines(canvas);
        // 绘制Y轴上文字
        drawYAxisLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // updateGridRect must follow measureChart because it reads chartWidth and chartHeight;
        // position, interval and line setters only store values, so gridRect reflects them after
        // the next measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChart(widthMeasureSpec, heightMeasureSpec);
        updateGridRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 开始记录已绘制的区域，传入的View不会被保存
     */
    public void setCursorView(CursorView cursorView) {
        // Each call starts a fresh empty list, dropping rects recorded before.
        this.drawnRects = new ArrayList();
    }

    public void setEnableShowNoDataView(boolean show) {
        this.enableShowNoDataView = show;
    }

    public void setNoDataStringId(@StringRes int id) {
        this.noDataStringId = id;
    }

    public void setNoDataView(@LayoutRes int resId) {
        this.noDataViewLayoutRes = resId;
    }

    public void setXAxisLabel(List<String> labels) {
        xAxisLabels = labels;
        // Null also sets the X label text size to 0 dp, which updateGridRect checks when keeping
        // the label interval; an empty list keeps the size, and a later non-null list does not
        // restore it.
        if (labels == null) {
            xAxis.setLabelTextSizeDp(0);
        }
    }

    /**
     * 设置X轴绘制纵向线数
     *
     * @param xAxisLineCount 线条数（包括X轴左右两侧的线）
     */
    public void setXAxisLineCount(int xAxisLineCount) {
        // Read on the next draw; 1 or 2 draw only the side borders, 0 or less nothing.
        this.xAxisLineCount = xAxisLineCount;
    }

    public void setXAxisLineTxtInterval(int xAxisLineTxtInterval) {
        // Moves only the X label baseline; grid layout ignores it.
        this.xAxisLineTxtInterval = xAxisLineTxtInterval;
    }

    public void setXLabelPosition(XAxis.Position position) {
        // Label drawing uses it on the next draw, while gridRect follows only after the next
        // measure.
        this.xLabelPosition = position;
    }

    public void setYAxisLabel(List<String> labels) {
        this.yAxisLabels = labels;
        // Null sets the Y label size to 0 sp, which drops the interval kept under the grid in
        // updateGridRect.
        if (labels == null) {
            yAxis.setLabelTextSizeSp(0);
        }
    }

    /**
     * 设置Y轴绘制横向线数
     *
     * @param yAxisLineCount 线条数（包括上下两侧的线）
     */
    public void setYAxisLineCount(int yAxisLineCount) {
        // Read on the next draw; 1 or 2 draw only the top and bottom borders, 0 or less nothing.
        this.yAxisLineCount = yAxisLineCount;
    }

    public void setYAxisLineTxtInterval(int yAxisLineTxtInterval) {
        // Shifts the Y labels and also feeds the grid reserve in updateGridRect, so layout changes
        // on the next measure.
        this.yAxisLineTxtInterval = yAxisLineTxtInterval;
    }

    public void setYLabelPosition(YAxis.Position position) {
        // As with setXLabelPosition, gridRect follows only after the next measure.
        this.yLabelPosition = position;
    }
}
