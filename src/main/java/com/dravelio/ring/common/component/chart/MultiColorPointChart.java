/*
 * Custom View with the same layout as the bar chart: it measures to a 327×186dp default, draws x
 * labels along the bottom and grid lines above a 23dp label strip, then passes the data list to
 * drawPoints. Data arrives through setChartSleepBeans and setXLabelList and is copied into the
 * view's own lists. onDraw reads these lists together with the size from onMeasure. Touch handling
 * is off by default; setNeedSlideTouchEvent turns on a drag path that keeps the parent from
 * intercepting.
 */
package com.dravelio.ring.common.component.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

import com.dravelio.lib.chartwidgets.DensityUtils;

public class MultiColorPointChart extends View {
    private final Paint textPaint = new Paint();
    private final Paint xAxisPaint = new Paint();
    private final Paint dashPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final List<String> xLabels = new ArrayList<>();
    /**
     * Untyped data items, copied in by setChartSleepBeans.
     */
    private final List<Object> sleepBeans = new ArrayList<>();
    private final int minPadding;
    private int yLabelWidth;
    private int viewWidth;
    private int chartWidth;
    private int chartHeight;
    /**
     * onDraw recomputes this as the x label count minus one, which is also the number of intervals
     * the labels are spread over; setChartSleepBeans and setXLabelCount set it between draws.
     */
    private int xLabelCount;
    private ChartAnimator animator;
    private boolean alwaysHighLight = false;
    private boolean drawDashLine = true;
    private boolean drawYLabels = true;
    private final float pointRadius = DensityUtils.dp2px(getContext(), 2);
    private int screenWidth;
    private int dragMargin;
    private int touchStartX;
    /**
     * Off by default; while off, touches go to the standard View handling.
     */
    private boolean slideTouchEnabled = false;

    float offsetX;
    float offsetY;
    private int maxValue;
    private List<String> yLabels;


    public MultiColorPointChart(Context context) {
        super(context);
        minPadding = 10;
        initialize();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dragMargin = (int) context.getResources().getDimension(R.dimen.dp_32);
    }

    public MultiColorPointChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        minPadding = 10;
        initialize();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        dragMargin = (int) context.getResources().getDimension(R.dimen.dp_32);
    }

    public interface OnHandleDrawChangeListener {
    }

    public int getXLabelCount() {
        return xLabelCount;
    }

    private void notifyDragChange(int x) {
    }

    private void notifyStarted() {
    }

    /**
     * Strokes a dashed horizontal line, 4px on and 4px off, between the two x positions at height
     * y.
     */
    private void drawDashLine(Canvas canvas, float startX, float stopX, float y) {
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
        Path path = new Path();
        path.moveTo(startX, y);
        path.lineTo(stopX, y);
        canvas.drawPath(path, dashPaint);
    }

    /**
     * Follows the same gesture rules as the bar chart: a down event records the start and blocks
     * parent interception. A move is passed on only while the pointer stays within dragMargin left
     * of the view and its projected position stays within screenWidth plus dragMargin.
     */
    private void handleTouch(MotionEvent event) {
        int action = event.getAction();
        int touchX = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = touchX;
                notifyStarted();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyDragCompleted();
                break;
            case MotionEvent.ACTION_MOVE:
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
     * Sets up 10sp gray label text, a 4px gray axis stroke, an anti-aliased fill paint and a 4px
     * red dash stroke, and creates an animator whose ticks post redraws.
     */
    private void initialize() {
        fillPaint.setAntiAlias(true);
        Resources resource = getResources();
        textPaint.setColor(resource.getColor(R.color.gray_8A909C));
        float barChartTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        textPaint.setTextSize(barChartTextSize);
        textPaint.setAntiAlias(true);

        xAxisPaint.setColor(resource.getColor(R.color.gray_8A909C));
        xAxisPaint.setAntiAlias(true);
        xAxisPaint.setStyle(Paint.Style.STROKE);
        xAxisPaint.setStrokeWidth(4);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(4);
        dashPaint.setColor(resource.getColor(R.color.red_FF7575));

        yLabels = new ArrayList<>();
        animator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });

    }

    private void drawPoints(Canvas canvas, List<Object> sleepBeans, int xBaseLine, float startX, float groupWidth) {
        if (maxValue == 0) {
            return;
        }
        // 列表非空时直接抛出 NullPointerException
        if (sleepBeans.size() > 0) {
            sleepBeans.get(0);
            throw null;
        }
    }

    /**
     * Starts the animator's Y phase over duration milliseconds; each tick posts a redraw.
     */
    public void startAnimation(int duration) {
        animator.animateY(duration);
    }

    private void notifyDragCompleted() {
    }

    /**
     * 获取内容左侧偏移和宽度
     */
    private void getContentRange() {
        // The y label column is 39dp when labels are shown, otherwise 0.
        yLabelWidth = drawYLabels ? DensityUtils.dp2px(getContext(), 39) : 0;
        viewWidth = getWidth();
    }

    /**
     * Does nothing until at least one x label is set; at least two are needed before any x label
     * is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getContentRange();
        if (xLabels.size() < 1) {
            return;
        }

        // The baseline leaves a 23dp strip at the bottom for the x labels.
        int xBaseLine = (int) (offsetY + chartHeight - DensityUtils.dp2px(getContext(), 23));
        //y轴总宽度，根据y轴长度换算
        float yLabelLength = drawYLabels ? DensityUtils.dp2px(getContext(), 39) : 0;
        int showYLabelCount = yLabels.size();

        float yLabelHeight = chartHeight - textPaint.getTextSize();
        float gap = 0;
        xLabelCount = xLabels.size() - 1;
        // Labels are spread over xLabelCount intervals rather than one slot each, measured from x
        // 0 with no y label offset, and the last one is right-aligned at chartWidth. Three labels
        // over a 300px plot give 150px intervals: label 0 is centered in 0..150, label 1 in
        // 150..300, and label 2 ends at chartWidth.
        if (xLabelCount > 0) {
            float xInterval = (chartWidth - yLabelLength) / xLabelCount;
            gap = (chartWidth - yLabelLength) / sleepBeans.size();
            //画x轴label
            for (int i = 0; i < xLabels.size(); i++) {
                float textWidth = textPaint.measureText(xLabels.get(i));
                if (i == xLabels.size() - 1) {
                    canvas.drawText(xLabels.get(i), chartWidth - textWidth, yLabelHeight, textPaint);
                } else {
                    canvas.drawText(xLabels.get(i), (xInterval - textWidth) * 0.5f + i * xInterval, yLabelHeight, textPaint);
                }
            }
        }

        //画y轴虚线和label
        int yInterval = (xBaseLine - minPadding) / (showYLabelCount - 1);
        // Grid lines are spaced evenly from the baseline up to minPadding, one per y label; with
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

        //画坐标
        drawPoints(canvas, sleepBeans, xBaseLine, yLabelLength, gap);
    }

    /**
     * The default size is 327×186dp, and a WRAP_CONTENT side takes its default; chartWidth and
     * chartHeight switch to the spec sizes only when neither side wraps.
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

    public void setAlwaysHighLight(boolean alwaysHighLight) {
        this.alwaysHighLight = alwaysHighLight;
    }

    /**
     * Copies the items and posts a redraw; the 5 or 7 stored in xLabelCount is replaced when the
     * next draw recomputes it.
     */
    public void setChartSleepBeans(List<Object> sleepBeans) {
        this.sleepBeans.clear();
        this.sleepBeans.addAll(sleepBeans);
        xLabelCount = this.sleepBeans.size() > 28 ? 5 : 7;
        postInvalidate();
    }

    public void setDrawDashLine(boolean drawDashLine) {
        this.drawDashLine = drawDashLine;
    }

    public void setDrawYLabels(boolean drawYLabels) {
        this.drawYLabels = drawYLabels;
    }

    /**
     * Enables the drag handling in onTouchEvent; without it, touches fall through to View's
     * default handling.
     */
    public void setNeedSlideTouchEvent(boolean slideTouchEnabled) {
        this.slideTouchEnabled = slideTouchEnabled;
    }

    public void setOnHandleDrawChangeListener(OnHandleDrawChangeListener handleDrawChangeListener) {
    }

    /**
     * Takes a resolved color int, not a resource id.
     */
    public void setXAxisLineColor(int color) {
        xAxisPaint.setColor(color);
    }

    /**
     * Stores the count and redraws; onDraw then derives xLabelCount again from the x label list.
     */
    public void setXLabelCount(int interval) {
        this.xLabelCount = interval;
        invalidate();
    }

    /**
     * Copies the labels without redrawing.
     */
    public void setXLabelList(List<String> xLabels) {
        this.xLabels.clear();
        this.xLabels.addAll(xLabels);
    }

    /**
     * With slide touch on, every event is handled here and consumed; otherwise View's default
     * handling decides.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (slideTouchEnabled) {
            handleTouch(event);
        } else {
            return super.onTouchEvent(event);
        }
        return true;
    }
}
