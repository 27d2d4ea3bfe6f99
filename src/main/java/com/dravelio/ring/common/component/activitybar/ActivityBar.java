/*
 * Draws a strip of activity bars grouped by SleepGroup, with one bar per integer item whose height
 * and paint depend on its value. Groups are separated by shaded, dash-bordered gaps, and each
 * group's key and value are printed along the bottom edge. The constructors read colors from theme
 * attributes, and onMeasure fixes totalWidth and totalHeight, which drive all later layout.
 * setEntityList replaces the data and requests a redraw, and onDraw paints a dashed guide line
 * first and then the bars over it, centred on the same height.
 */
package com.dravelio.ring.common.component.activitybar;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;

import java.util.ArrayList;
import java.util.List;

import com.dravelio.lib.chartwidgets.DensityUtils;

import app.result.SleepGroup;

import logging.Logger;

public class ActivityBar extends View {
    private Paint lowPaint;
    /**
     * Bar heights start in dp and are converted to pixels once in initAttributes; calling
     * initAttributes again would convert them a second time.
     */
    private int lowBarHeight = 15;

    private Paint midPaint;
    private int midBarHeight = 20;

    private Paint highPaint;
    private int highBarHeight = 45;

    private Paint dashPaint;
    private Paint textPaint;

    private int totalWidth;
    private int totalHeight;

    /**
     * startX and startY are reset to 0 on every onMeasure; drawing offsets every coordinate by
     * them.
     */
    float startX;

    float startY;

    /**
     * Final list whose contents setEntityList replaces, so the caller's list can change later
     * without affecting what is drawn.
     */
    private final List<SleepGroup> entityList = new ArrayList<>();
    //gap 背景色
    private Paint fillPaint = new Paint();
    /**
     * Scratch paths that drawSeparator resets and refills on each call.
     */
    private Path rectPath = new Path();
    //gap 边框色
    private Paint borderPaint = new Paint();
    private Path borderPath = new Path();

    public ActivityBar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ActivityBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void drawDashLine(@NonNull Canvas canvas) {
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4f, 4f}, 0));
        Path path = new Path();
        // totalHeight >> 1 is half the height, so the guide sits 20 px above the vertical centre,
        // the same line the bars are centred on.
        path.moveTo(startX, (totalHeight >> 1) - 20);
        path.lineTo(startX + totalWidth, (totalHeight >> 1) - 20);
        canvas.drawPath(path, dashPaint);
    }

    private void drawBars(@NonNull Canvas canvas) {
        if (entityList.isEmpty()) {
            return;
        }

        // Each group boundary costs one fixed 18dp gap, which is taken off the width before the
        // bars share the rest.
        int groupGapWidth = getGapWidth();
        // groupCount, the size of the list SleepDataUtil.gapToNormal returns for these groups,
        // serves as the bar count for sharing width.
        int groupCount = SleepDataUtil.gapToNormal(entityList).size();
        int availableTotalWidth = totalWidth - (entityList.size() - 1) * groupGapWidth;

        int barWidth = computeBarWidth(availableTotalWidth, groupCount);
        // Leftover width is spread over groupCount - 1 spaces; with 900 px available, 200 bars and
        // width 3, each space is (900 - 600) / 199 ≈ 1.51 px.
        float spaceBetweenBars1 = (availableTotalWidth * 1.0f - groupCount * barWidth) / (groupCount - 1);

        Logger.debug("barWidth = " + barWidth + ":barSpace = " + spaceBetweenBars1);

        // groupRight is the running x cursor through all groups; it advances after every bar and
        // every gap.
        float groupRight = getPaddingStart();
        for (int i = 0; i < entityList.size(); i++) {
            SleepGroup group = entityList.get(i);
            // The key's text starts at the group's left edge, with its baseline on the bottom edge
            // of the view.
            canvas.drawText(group.getKey(), groupRight, startY + totalHeight, textPaint);
            List<Integer> values = group.getItems();
            for (int j = 0; j < values.size(); j++) {
                Integer value = values.get(j);
                RectF rectF = new RectF();
                rectF.left = groupRight;
                rectF.right = groupRight + barWidth;
                // Values 1–10 use the low bar, 11–30 the mid bar and anything above 30 the high
                // bar; zero or negative draws nothing but still takes a slot, and a null item
                // throws on unboxing.
                if(value <= 10 && value > 0) {
                    // Shift binds looser than minus, so this is (totalHeight - lowBarHeight) >> 1,
                    // which centres the bar; with totalHeight 210 and height 45, bottom = 210 - 20
                    // - 82 = 108 and top = 63.
                    rectF.bottom = startY + totalHeight - 20 - (totalHeight - lowBarHeight >> 1);
                    rectF.top = rectF.bottom - lowBarHeight;
                    canvas.drawRect(rectF, lowPaint);
                } else if (value > 10 && value <= 30) {
                    rectF.bottom = startY + totalHeight - 20 - (totalHeight - midBarHeight >> 1);
                    rectF.top = rectF.bottom - midBarHeight;
                    canvas.drawRect(rectF, midPaint);
                } else if (value > 30) {
                    rectF.bottom = startY + totalHeight - 20 - (totalHeight - highBarHeight >> 1);
                    rectF.top = rectF.bottom - highBarHeight;
                    canvas.drawRect(rectF, highPaint);
                }
                groupRight += barWidth + spaceBetweenBars1;

                // After the last bar overall, groupRight minus one space is that bar's right edge,
                // so the last group's value ends flush with it.
                if (i == entityList.size() - 1 && j == values.size() - 1) {
                    float textRight = groupRight - textPaint.measureText(group.getValue()) - spaceBetweenBars1;
                    canvas.drawText(group.getValue(), textRight, startY + totalHeight, textPaint);
                }
            }

            if (i != entityList.size() - 1) {
                //draw gap
                RectF rectF = new RectF();
                rectF.left = groupRight;
                rectF.right = groupRight + groupGapWidth;
                rectF.top = 0;
                rectF.bottom = totalHeight - 40;

                // Every other group's value is drawn so it ends where the gap starts.
                canvas.drawText(group.getValue(), groupRight - textPaint.measureText(group.getValue()), startY + totalHeight, textPaint);
                drawSeparator(canvas, rectF);
                // Another bar space follows the gap, so gaps sit between two equal spaces.
                groupRight += groupGapWidth + spaceBetweenBars1;
            }
        }

    }

    /**
     * Starts at 2dp and drops one pixel at a time until the bars plus one pixel each fit; with 6
     * px, 200 bars and 900 px, 6 → 5 → 4 → 3 px.
     */
    private int computeBarWidth(int availableTotalWidth, int groupCount) {
        int expectSpacePerBar = DensityUtils.dp2px(getContext(), 2.0f);
        int barWidth = availableTotalWidth - groupCount;

        while (barWidth < expectSpacePerBar * groupCount) {
            expectSpacePerBar--;
        }
        return expectSpacePerBar;
    }

    /**
     * Only the constructors call this; it must run before drawing, because every paint used in
     * onDraw is created here.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        lowBarHeight = DensityUtils.dp2px(getContext(), lowBarHeight);
        midBarHeight = DensityUtils.dp2px(getContext(), midBarHeight);
        highBarHeight = DensityUtils.dp2px(getContext(), highBarHeight);

        int lowColor;
        int midColor;
        int highColor;
        int dashColor;
        // getColor is read by raw index into R.styleable.ActivityBar, with a color resource as the
        // fallback for each; the finally block recycles the array even if a read fails.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ActivityBar, 0, 0);
        try {
            lowColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.activity_bar_little));
            midColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.activity_bar_moderate));
            highColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.activity_bar_frequent));
            dashColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.heart_rate_sleep_line));
        } finally {
            typedArray.recycle();
        }

        lowPaint = new Paint();
        lowPaint.setColor(lowColor);
        midPaint = new Paint();
        midPaint.setColor(midColor);
        highPaint = new Paint();
        highPaint.setColor(highColor);
        dashPaint = new Paint();
        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(4f);

        textPaint = new Paint();
        textPaint.setTextSize(30f);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_hint_grey));

        fillPaint.setStrokeWidth(1);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.BUTT);
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.activity_bar_fill));

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.BUTT);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{12, 10}, 0);
        borderPaint.setPathEffect(pathEffect);
        borderPaint.setStrokeWidth(1.2f);
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.activity_bar_border));
    }

    private int getGapWidth() {
        return DensityUtils.dp2px(getContext(), 18);
    }

    /**
     * Fills the gap rectangle, then strokes dashed vertical borders on its left and right edges
     * only.
     */
    protected void drawSeparator(Canvas canvas, RectF rect) {
        rectPath.reset();
        rectPath.addRect(rect, Path.Direction.CW);
        canvas.drawPath(rectPath, fillPaint);
        rectPath.close();

        borderPath.reset();
        borderPath.moveTo(rect.left, rect.top);
        borderPath.lineTo(rect.left, rect.bottom);
        canvas.drawPath(borderPath, borderPaint);
        borderPath.close();

        borderPath.reset();
        borderPath.moveTo(rect.right, rect.top);
        borderPath.lineTo(rect.right, rect.bottom);
        canvas.drawPath(borderPath, borderPaint);
        borderPath.close();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        drawDashLine(canvas);
        drawBars(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logger.debug("onMeasure");
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int defaultWidth = DensityUtils.dp2px(getContext(), 355.0f);
        int defaultHeight = DensityUtils.dp2px(getContext(), 70.0f);
        // totalWidth and totalHeight start from the defaults. A non-wrap width with a wrap_content
        // height uses the measured width; the measured height is used only when both are non-wrap.
        totalWidth = defaultWidth;
        totalHeight = defaultHeight;
        startX = 0;
        startY = 0;
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(defaultWidth, measureHeight);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            totalWidth = measureWidth;
            setMeasuredDimension(measureWidth, defaultHeight);
        } else {
            totalWidth = measureWidth;
            totalHeight = measureHeight;
            setMeasuredDimension(measureWidth, measureHeight);
        }
    }

    /**
     * Copies the groups and calls invalidate(); the new data takes effect on the next onDraw,
     * using the size from the last measure.
     */
    public void setEntityList(List<SleepGroup> tempList) {
        entityList.clear();
        entityList.addAll(tempList);
        invalidate();
    }

}
