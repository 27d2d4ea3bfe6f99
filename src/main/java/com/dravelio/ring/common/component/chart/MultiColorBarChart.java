/*
 * Draws a vertical bar chart as a custom View, where each BarGroup becomes one bar of stacked
 * colored segments, with dashed grid lines and value labels on the left and category labels along
 * the bottom. Callers supply data through setChartSleepBeans, setXLabelList and setValueRange, or
 * through setEntityList, which calls all three. onDraw then turns the shared fields sleepBeans,
 * xLabels, yLabels, minValue and maxValue into pixels, using the size chosen in onMeasure. A
 * ChartAnimator's phaseY scales every bar height, and each animation tick posts a redraw. Drag x
 * positions go to an optional listener, while getIndexAtX and setTouchPoint map a touch to a bar
 * and highlight it.
 */
package com.dravelio.ring.common.component.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.chart3.BarGroup;
import app.result.SleepGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

import com.dravelio.lib.chartwidgets.DensityUtils;

import logging.Logger;

public class MultiColorBarChart extends View {
    private final Paint textPaint = new Paint();
    private final Paint xAxisPaint = new Paint();
    private final Paint dashPaint = new Paint();
    private final Paint barPaint = new Paint();
    private final Paint yLabelPaint = new Paint();

    private final List<String> xLabels = new ArrayList<>();
    private final List<BarGroup> sleepBeans = new ArrayList<>();
    /**
     * Pixel gap kept above the topmost grid line; both the bar scale and the grid spacing measure
     * height from the baseline up to this gap.
     */
    private final int minPadding;
    /**
     * When true, a group's segments form one column with only its bottom and top ends rounded;
     * when false every segment is drawn as its own fully rounded bar.
     */
    private boolean connected = false;

    private OnHandleDrawChangeListener handleDrawChangeListener;
    private int yLabelWidth;
    private int chartWidth;
    private int chartHeight;
    /**
     * onDraw overwrites this with the x label count minus one and uses it only to check that at
     * least two x labels exist.
     */
    private int xLabelInterval;
    private TouchPoint touchPoint;
    private ChartAnimator animator;
    /**
     * Draws every segment in its highlight color instead of its normal color.
     */
    private boolean alwaysHighLight = false;
    /**
     * Refreshed together with yLabelWidth by getContentRange on every draw; getIndexAtX reads
     * both.
     */
    private int viewWidth;
    private boolean drawDashLine = true;
    private boolean drawYLabels = true;
    private int screenWidth;
    /**
     * Overshoot in pixels allowed past the left and right screen edges before move events stop
     * being reported.
     */
    private int dragMargin;
    private int touchStartX;

    /**
     * Bar width for seven groups or fewer; thinBarWidth takes over when there are more than seven,
     * both when drawing and when hit testing.
     */
    private final float barWidth = DensityUtils.dp2px(getContext(), 8);
    private final float thinBarWidth = DensityUtils.dp2px(getContext(), 5);

    /**
     * Corner radii for Path.addRoundRect, given as x/y pairs for top-left, top-right, bottom-right
     * and bottom-left; this set rounds only the top two corners by half the bar width, giving a
     * semicircular cap.
     */
    private final float[] roundedTopRadii = {barWidth / 2, barWidth / 2, barWidth / 2, barWidth / 2,
            0f, 0f, 0f, 0f};

    private final float[] roundedTopThinRadii = {thinBarWidth / 2, thinBarWidth / 2, thinBarWidth / 2, thinBarWidth / 2,
            0f, 0f, 0f, 0f};
    /**
     * Same layout as the top radii but rounding only the bottom two corners, used for the lowest
     * segment of a connected column.
     */
    private final float[] roundedBottomRadii = {0f, 0f, 0f, 0f,
            barWidth / 2, barWidth / 2, barWidth / 2, barWidth / 2};

    private final float[] roundedBottomThinRadii = {0f, 0f, 0f, 0f,
            thinBarWidth / 2, thinBarWidth / 2, thinBarWidth / 2, thinBarWidth / 2};
    float offsetX;
    float offsetY;
    /**
     * Value range mapped onto the plot height; set by setValueRange, which replaces a maximum of 0
     * with 220.
     */
    private int minValue;
    private int maxValue;
    private List<String> yLabels;

    public MultiColorBarChart(Context context) {
        super(context);
        minPadding = 10;
        initialize();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dragMargin = (int) context.getResources().getDimension(R.dimen.dp_32);
    }

    public MultiColorBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        minPadding = 10;
        initialize();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        dragMargin = (int) context.getResources().getDimension(R.dimen.dp_32);
    }

    public interface OnHandleDrawChangeListener {
        void onStarted();

        void onDragChange(int x);

        void onCompleted();
    }

    /**
     * Each notify method returns without doing anything when no listener is set, so the listener
     * is optional.
     */
    private void notifyDragChange(int x) {
        if (handleDrawChangeListener == null) {
            return;
        }
        handleDrawChangeListener.onDragChange(x);
    }

    private void notifyStarted() {
        if (handleDrawChangeListener == null) {
            return;
        }
        handleDrawChangeListener.onStarted();
    }

    private void notifyDragCompleted() {
        if (handleDrawChangeListener == null) {
            return;
        }
        handleDrawChangeListener.onCompleted();
    }

    /**
     * Strokes a horizontal dashed line, 4px on and 4px off, from startX to stopX at height y with
     * the red dash paint.
     */
    private void drawDashLine(Canvas canvas, float startX, float stopX, float y) {
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        Path path = new Path();
        path.moveTo(startX, y);
        path.lineTo(stopX, y);
        canvas.drawPath(path, dashPaint);
    }

    /**
     * Turns raw touch events into listener callbacks; only the x coordinate is used.
     */
    private void handleTouch(MotionEvent event) {
        int action = event.getAction();
        int touchX = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = touchX;
                notifyStarted();
                // Keeps a scrolling parent from taking over the gesture, so the following move
                // events reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyDragCompleted();
                break;
            case MotionEvent.ACTION_MOVE:
                // Projects the pointer ahead by the distance moved since the down event; for
                // example, start 100 and current 300 give 500. A move is dropped when the pointer
                // is more than dragMargin left of the view, or when this projection passes
                // screenWidth plus dragMargin.
                int OverScrollDistance = (touchX - touchStartX) + touchX;
                if (touchX < -dragMargin) {
                    return;
                }
                if (screenWidth + dragMargin < OverScrollDistance) {
                    return;
                }
                notifyDragChange(touchX);
                break;
            default:
                break;
        }
    }

    /**
     * 获取内容左侧偏移和宽度
     */
    private void getContentRange() {
        // The y label column is a fixed 39dp when labels are shown, otherwise 0; onDraw and
        // getIndexAtX both offset the bars by this width.
        yLabelWidth = drawYLabels ? DensityUtils.dp2px(getContext(), 39) : 0;
        viewWidth = getWidth();
    }

    /**
     * Sets up the paints once: 10sp gray label text, a 4px gray axis stroke and a 4px red dash
     * stroke. It also creates the animator, whose ticks trigger redraws.
     */
    private void initialize() {
        barPaint.setAntiAlias(true);
        Resources resource = getResources();
        textPaint.setColor(resource.getColor(R.color.gray_8A909C));
        float barChartTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        textPaint.setTextSize(barChartTextSize);
        textPaint.setAntiAlias(true);

        xAxisPaint.setColor(resource.getColor(R.color.gray_8A909C));
        xAxisPaint.setAntiAlias(true);
        xAxisPaint.setStyle(Paint.Style.STROKE);
        xAxisPaint.setStrokeWidth(4);

        yLabelPaint.setColor(resource.getColor(R.color.gray_c6c6c6));

        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(4);
        dashPaint.setColor(resource.getColor(R.color.red_FF7575));

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        yLabelPaint.setTextSize(textSize);
        yLabels = new ArrayList<>();
        animator = new ChartAnimator(this::onAnimatorUpdate);

    }

    /**
     * Draws each group's segments as rectangles stacked upward from xBaseLine; startX is the left
     * edge of the plot area and groupWidth is one group's horizontal slot, with the bar centered
     * inside it.
     */
    private void drawBars(Canvas canvas, List<BarGroup> sleepBeans, int xBaseLine, float startX, float groupWidth) {
        // With no value range there is nothing to scale against, so no bars are drawn.
        if (maxValue == 0) {
            return;
        }
        float contentHeight = (xBaseLine - minPadding);
        // Pixels per value unit. For example, xBaseLine 400 and minPadding 10 leave 390px of
        // height; with the range 0..100 that is 3.9px per unit.
        float proportion = 1f * (contentHeight) / (maxValue - minValue);
        RectF initRectF = new RectF();
        for (int i = 0; i < sleepBeans.size(); i++) {
            if (sleepBeans.get(i).getSegments().isEmpty()) {
                continue;
            }
            List<BarGroup.BarSegment> barSegmentList = sleepBeans.get(i).getSegments();
            for (int j = 0; j < barSegmentList.size(); j++) {
                BarGroup.BarSegment barSegment = barSegmentList.get(j);
                int color;
                if (!alwaysHighLight) {
                    color = ContextCompat.getColor(getContext(), barSegment.getColor());
                } else {
                    color = ContextCompat.getColor(getContext(), barSegment.getHighLightColor());
                }
                barPaint.setColor(color);
                // A segment's bottom sits at its start value and its top at start plus its value,
                // both scaled by phaseY so bars grow from the baseline while animating. At
                // 3.9px/unit and phase 1, start 20 and value 30 give bottom 400−78=322 and top
                // 322−117=205.
                initRectF.bottom = xBaseLine - (barSegment.getStartValue() - minValue) * proportion * animator.getPhaseY();
                initRectF.top = initRectF.bottom - barSegment.getBarValue() * proportion * animator.getPhaseY();

                // 此处的是指 柱状图的width，所以需要小于组的宽度
                if (sleepBeans.size() > 7) {
                    // Centers the bar in slot i; with groupWidth 30 and thin width 15, group 2
                    // spans startX+67.5 to startX+82.5.
                    initRectF.left = startX + (groupWidth - thinBarWidth) / 2 + i * groupWidth;
                    initRectF.right = initRectF.left + thinBarWidth;
                } else {
                    initRectF.left = startX + (groupWidth - barWidth) / 2 + i * groupWidth;
                    initRectF.right = initRectF.left + barWidth;
                }

                // A touch point whose x falls within this bar's horizontal span switches the color
                // to the highlight color; the y coordinate is not checked.
                if (touchPoint != null && touchPoint.touchX >= initRectF.left && touchPoint.touchX <= initRectF.right) {
                    color = ContextCompat.getColor(getContext(), barSegment.getHighLightColor());
                    barPaint.setColor(color);
                }
                if (connected) {
                    // A single-segment column that is shorter than it is wide is stretched upward
                    // to a square so the full corner radius fits, then drawn fully rounded; break
                    // ends the group because it has no other segment.
                    if (j == 0 && j == barSegmentList.size() - 1) {
                        //只有一段启始点为0需圆角，和其他一样
                        if (initRectF.height() < initRectF.width()) {
                            initRectF.top -= initRectF.width() - initRectF.height();
                        }
                        if (sleepBeans.size() > 7) {
                            canvas.drawRoundRect(initRectF, thinBarWidth / 2, thinBarWidth / 2, barPaint);
                        } else {
                            canvas.drawRoundRect(initRectF, barWidth / 2, barWidth / 2, barPaint);
                        }
                        break;
                    } else if (j == 0) {
                        //第一段起始点为0，需要下部圆角
                        Logger.log("initRectF height = 1 " + initRectF.height());
                        Path path = new Path();
                        if (sleepBeans.size() > 7) {
                            path.addRoundRect(initRectF, roundedBottomThinRadii, Path.Direction.CW);
                        } else {
                            path.addRoundRect(initRectF, roundedBottomRadii, Path.Direction.CW);
                        }
                        canvas.drawPath(path, barPaint);
                    } else if (j == barSegmentList.size() - 1) {
                        //最后一段，需要上部圆角
                        initRectF.top -= Math.max(0, (initRectF.width() - initRectF.height()) / 2);
                        Path path = new Path();
                        if (sleepBeans.size() > 7) {
                            path.addRoundRect(initRectF, roundedTopThinRadii, Path.Direction.CW);
                        } else {
                            path.addRoundRect(initRectF, roundedTopRadii, Path.Direction.CW);
                        }
                        canvas.drawPath(path, barPaint);
                    } else {
                        //相连的中间部分，不绘制圆角
                        canvas.drawRect(initRectF, barPaint);
                    }
                } else {
                    // In unconnected mode, all four corners of every segment are rounded by half
                    // the bar width.
                    if (sleepBeans.size() > 7) {
                        canvas.drawRoundRect(initRectF, thinBarWidth / 2, thinBarWidth / 2, barPaint);
                    } else {
                        canvas.drawRoundRect(initRectF, barWidth / 2, barWidth / 2, barPaint);
                    }
                }
            }
        }
    }

    /**
     * Runs phaseY from 0 to 1 over duration milliseconds; each tick calls onAnimatorUpdate, which
     * posts a redraw, so the bars grow in.
     */
    public void startAnimation(int duration) {
        animator.animateY(duration);
    }

    private void onAnimatorUpdate(ValueAnimator valueAnimator) {
        postInvalidate();
    }

    /**
     * Returns null only when no data is set; otherwise index must lie within the list or List.get
     * throws.
     */
    public BarGroup getSleepBean(int index) {
        if (sleepBeans.isEmpty()) {
            return null;
        }
        return sleepBeans.get(index);
    }

    /**
     * Maps a view x to the index of the bar whose drawn width contains it, using the same slot
     * math as drawBars. Gaps between bars, the y label column and anything past viewWidth give -1;
     * before the first onDraw both offsets are 0, so any positive x gives -1.
     */
    public int getIndexAtX(float xPoint) {
        //超过触摸范围
        if (sleepBeans.isEmpty()) {
            return -1;
        }
        float touchX = xPoint - yLabelWidth;

        if (touchX < 0 || viewWidth < touchX) {
            return -1;
        }
        float barWidth = this.barWidth;
        if (sleepBeans.size() > 7) {
            barWidth = this.thinBarWidth;
        }
        // 每个xLabel占的空间
        float groupWidth = (chartWidth - yLabelWidth) * 1f / sleepBeans.size();

        // For example, chartWidth 1000, yLabelWidth 120 and 10 groups give 88px slots; with a 15px
        // thin bar, group 1 spans 124.5 to 139.5 after the label offset, so x 250 (touchX 130)
        // returns 1.
        for (int i = 0; i < sleepBeans.size(); i++) {
            // 每个i的最左侧位置
            float barLeft = i * groupWidth;

            // 调整后的不包含空隙的最左、右侧
            float correctLeft = barLeft + (groupWidth - barWidth) / 2;
            float correctRight = correctLeft + barWidth;
            if (touchX >= correctLeft && touchX <= correctRight) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drops the highlight; the next draw uses the normal colors.
     */
    public void clearSelection() {
        touchPoint = null;
        invalidate();
    }

    /**
     * Builds four y labels evenly spaced over the range, the top one being the exact maximum. For
     * example, 0..220 gives pieceLabel 73 and the labels 0, 73, 146, 220; because integer division
     * truncates, only the last step can be larger.
     */
    public void setValueRange(int minValue, int maxValue) {
        yLabels.clear();
        // A maximum of 0 becomes 220, so the axis still gets labels and drawBars has a non-zero
        // range to scale against.
        if (maxValue == 0) {
            maxValue = 220;
        }
        this.minValue = minValue;
        this.maxValue = maxValue;
        int pieceLabel = (maxValue - minValue) / 3;
        for (int i = 0; i < 4; i++) {
            if (i == 3) {
                yLabels.add(maxValue + "");
            } else {
                yLabels.add(i * pieceLabel + minValue + "");
            }
        }
        invalidate();
    }

    /**
     * Stores the point to highlight and redraws; drawBars compares only its x, in the same view
     * coordinates the bars are drawn in.
     */
    public void setTouchPoint(float touchX, float touchY) {
        touchPoint = null;
        touchPoint = new TouchPoint();
        touchPoint.touchX = touchX;
        touchPoint.touchY = touchY;
        invalidate();
    }

    /**
     * Draws the x labels, then the grid lines with y labels, then the bars; nothing appears until
     * setXLabelList has supplied at least one label.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getContentRange();
        if (xLabels.isEmpty()) {
            return;
        }

        // The baseline leaves a 23dp strip at the bottom for the x labels, which are drawn at
        // chartHeight minus the text size.
        int xBaseLine = (int) (offsetY + chartHeight - DensityUtils.dp2px(getContext(), 23));
        //y轴总宽度，根据y轴长度换算
        float yLabelLength = drawYLabels ? DensityUtils.dp2px(getContext(), 39) : 0;
        int showYLabelCount = yLabels.size();

        float yLabelHeight = chartHeight - textPaint.getTextSize();
        float gap = 0;
        // x labels are drawn only when there are at least two; with fewer, gap stays 0 and every
        // bar collapses onto the left edge of the plot.
        xLabelInterval = xLabels.size() - 1;
        if (xLabelInterval > 0) {
            float xInterval = (chartWidth - yLabelLength) / xLabels.size();
            gap = (chartWidth - yLabelLength) / sleepBeans.size();
            // With more than seven bars the xLabels text is ignored and the bars are numbered
            // instead: 1 and each multiple of 5 are centered under their bar, and the bar count is
            // right-aligned at chartWidth. With 31 bars this draws 1, 5 through 25, skips 30, and
            // puts 31 at the right edge.
            if (sleepBeans.size() > 7) {
                //画x轴label
                for (int i = 1; i < sleepBeans.size(); i++) {
                    float textWidth = textPaint.measureText(String.valueOf(i));
                    if (i == 1 || i % 5 == 0) {
                        if (i != 30) {
                            canvas.drawText(String.valueOf(i), yLabelLength + (i - 1) * gap + (gap - textWidth) * 0.5f, yLabelHeight, textPaint);
                        }
                    }
                }
                float textWidth = textPaint.measureText(String.valueOf(sleepBeans.size()));
                canvas.drawText(sleepBeans.size() + "", chartWidth - textWidth, yLabelHeight, textPaint);
            } else {
                //画x轴label
                for (int i = 0; i < xLabels.size(); i++) {
                    float textWidth = textPaint.measureText(xLabels.get(i));
                    canvas.drawText(xLabels.get(i), yLabelLength + (xInterval - textWidth) / 2f + i * xInterval, yLabelHeight, textPaint);
                }
            }
        }

        //画y轴虚线和label
        int yInterval = (xBaseLine - minPadding) / (showYLabelCount - 1);
        // Grid lines are spaced evenly from the baseline up to minPadding, one per y label; with
        // four labels, xBaseLine 400 and minPadding 10, they sit at 400, 270, 140 and 10. With
        // dashes off, only the solid baseline is drawn.
        for (int j = 0; j < showYLabelCount; j++) {
            if (drawDashLine) {
                drawDashLine(canvas, offsetX + yLabelLength, offsetX + chartWidth, xBaseLine - yInterval * j);
            } else {
                if (j == 0) {
                    canvas.drawLine(offsetX + yLabelLength, xBaseLine, offsetX + chartWidth, xBaseLine, xAxisPaint);
                }
            }
            if (drawYLabels && maxValue != 0) {
                // Each y label is drawn 6dp from the left edge, shifted down by half the text size
                // so it sits near its line.
                canvas.drawText(yLabels.get(j), offsetX + DensityUtils.dp2px(getContext(), 6), xBaseLine - yInterval * j + textPaint.getTextSize() / 2, textPaint);
            }
        }

        //画柱子
        drawBars(canvas, sleepBeans, xBaseLine, yLabelLength, gap);
    }

    /**
     * The default size is 327×186dp: a WRAP_CONTENT side takes its default and any other side
     * takes the spec size. chartWidth and chartHeight switch to the spec sizes only when neither
     * side wraps; if exactly one side wraps, both keep their defaults.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        int screenHeight = MeasureSpec.getSize(heightMeasureSpec);
        chartWidth = DensityUtils.dp2px(getContext(), 327);
        chartHeight = DensityUtils.dp2px(getContext(), 186);
        offsetX = 0;
        offsetY = 0;
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(chartWidth, chartHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(chartWidth, screenHeight);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(screenWidth, chartHeight);
        } else {
            chartWidth = screenWidth;
            chartHeight = screenHeight;
            setMeasuredDimension(screenWidth, screenHeight);
        }
    }

    /**
     * Every touch is consumed, so the whole gesture is delivered here and handleTouch turns it
     * into listener calls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        return true;
    }

    /**
     * This setter and the other flag setters below do not redraw; the new value shows on the next
     * draw.
     */
    public void setAlwaysHighLight(boolean alwaysHighLight) {
        this.alwaysHighLight = alwaysHighLight;
    }

    /**
     * Copies the groups into the view's own list and posts a redraw; more than seven groups
     * switches to thin bars and numbered x labels.
     */
    public void setChartSleepBeans(List<BarGroup> sleepBeans) {
        Log.d("zq", "setChartSleepBeans");
        this.sleepBeans.clear();
        this.sleepBeans.addAll(sleepBeans);
        xLabelInterval = this.sleepBeans.size() > 28 ? 5 : 7;
        postInvalidate();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDrawDashLine(boolean drawDashLine) {
        this.drawDashLine = drawDashLine;
    }

    public void setDrawYLabels(boolean drawYLabels) {
        this.drawYLabels = drawYLabels;
    }

    public void setOnHandleDrawChangeListener(OnHandleDrawChangeListener handleDrawChangeListener) {
        this.handleDrawChangeListener = handleDrawChangeListener;
    }

    /**
     * Takes a color resource id and resolves it through the view's context; the axis line is drawn
     * only when dashed grid lines are off.
     */
    public void setXAxisLineColor(@ColorRes int color) {
        xAxisPaint.setColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Copies the labels without redrawing; setEntityList calls this first and relies on the
     * setters after it to invalidate.
     */
    public void setXLabelList(List<String> xLabels) {
        this.xLabels.clear();
        this.xLabels.addAll(xLabels);
    }

    /**
     * Shows counts per sleep session, e.g. body movements per five minutes, as one bar per count,
     * the sessions one after another, labelled with each session's start and end time; the value
     * axis runs from 0 to the largest count.
     */
    public void setEntityList(List<SleepGroup> groups) {
        List<BarGroup> bars = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        int max = 0;
        for (SleepGroup group : groups) {
            labels.add(group.getKey());
            labels.add(group.getValue());
            // Each item must be a Number; it becomes one single-segment bar from 0 up to the
            // count, keyed by its running index across all groups.
            for (Object item : group.getItems()) {
                int count = ((Number) item).intValue();
                List<BarGroup.BarSegment> segments = new ArrayList<>();
                segments.add(new BarGroup.BarSegment(0, count, R.color.sleep_activity_status_bar, R.color.sleep_activity_status_bar_selected));
                bars.add(new BarGroup(String.valueOf(bars.size()), segments, count));
                max = Math.max(max, count);
            }
        }
        setXLabelList(labels);
        setChartSleepBeans(bars);
        // Empty or all-zero input gives max 0, which setValueRange turns into a 0..220 axis.
        setValueRange(0, max);
    }

    /**
     * Holds the position set by setTouchPoint; drawBars reads only touchX.
     */
    static class TouchPoint {
        float touchX;
        float touchY;
    }
}
