/*
 * Draws a row of thin vertical bars over the grid that BaseGridChart provides, one equal-width
 * slot per entry of an Integer list, with colour and height chosen from three value bands.
 * setValues swaps in the list and schedules a redraw. onDraw lets the base class paint first, then
 * calls drawBars unless handleEmptyData returns true. The same Paint and RectF are reused for
 * every bar.
 */
package com.dravelio.lib.chartwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.gridchart.BaseGridChart;

import java.util.ArrayList;
import java.util.List;

public class HairLineBarChart extends BaseGridChart {
    private Paint paint;
    private List values;

    public HairLineBarChart(Context context) {
        super(context);
        initViews();
    }

    public HairLineBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Keeps the given list itself, so later changes to it show on the next draw; postInvalidate
     * allows calling this off the UI thread.
     */
    public void setValues(List values) {
        this.values = values;
        postInvalidate();
    }

    @Override
    protected View getChildChart() {
        return this;
    }

    private void initViews() {
        values = new ArrayList();
        paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);

        super.setYAxisLineCount(4);
        super.getYAxis()
                .setStartOffset(0.0f);
        super.setXAxisLineTxtInterval(0);
        super.getXAxis()
                .setStartOffset(0.0f);
        super.getYAxis()
                .setEndOffset(0.0f);
    }

    private void drawBars(Canvas canvas){
        if (values == null || values.size() == 0) {
            return;
        }
        float barWidth = DensityUtils.dp2px(this.getContext(), 1.2f);
        float axisPadding = super.getXAxis().getPadding();
        float start = super.getGridRectF().left + axisPadding;
        float top = super.getGridRectF().top + axisPadding;
        float end = super.getGridRectF().right - axisPadding;
        float bottom = super.getGridRectF().bottom - axisPadding;
        // Slots split the padded width evenly: with 300 px and 60 values, gap is 5, so bar 3
        // starts 15 px past start and spans only barWidth, not the whole slot.
        float gap = (end - start) / values.size();
        RectF rectF = new RectF();
        rectF.bottom = bottom;
        for (int i = 0; i < values.size(); i++) {
            // Each element must be a non-null Integer, or the cast or the unboxing throws.
            int value = (Integer) values.get(i);
            // A zero draws nothing but keeps its slot, so later bars stay in place.
            if (value == 0){
                continue;
            }
            rectF.left = start + i * gap;
            rectF.right = rectF.left + barWidth;

            // Colour and height step with the range the value falls in
            float yScale;
            // With top 10 and bottom 100, a value of 5 gives top = 10 + 0.667 × 90 = 70, a 30 px
            // bar, and 20 gives top 40. Any value outside the first two bands, such as 50, fills
            // the full 90 px.
            if (value > 0 && value <= 10) {
                paint.setColor(ContextCompat.getColor(this.getContext(), R.color.hair_line_bar_assist_1));
                yScale = 0.6666667f;
            } else if (value > 10 && value <= 30) {
                paint.setColor(ContextCompat.getColor(this.getContext(), R.color.hair_line_bar_assist_2));
                yScale = 0.33333334f;
            } else {
                paint.setColor(ContextCompat.getColor(this.getContext(), R.color.hair_line_bar_assist_3));
                yScale = 0f;
            }

            // Height is scaled from the grid height, so yScale 0 makes the
            // bar reach the top edge.
            rectF.top = top + yScale * (rectF.bottom - top);
            canvas.drawRect(rectF, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (handleEmptyData(values)){
            return;
        }
        drawBars(canvas);
    }
}
