/*
 * Adds gaps to a grid chart: shaded vertical bands edged by dashed lines, with text labels naming
 * the stretches between them. A subclass registers each band's horizontal span with addGapRect and
 * then calls drawGaps from its drawing code. drawGaps paints the labels and bands and then drops
 * the bands, so they have to be added again before every draw. Labels and gap indexes, by
 * contrast, persist until clearGaps empties everything.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R;

import java.util.ArrayList;
import java.util.List;

import app.result.AxisLabel;

public abstract class BaseGapGridChart extends BaseGridChart {
    /**
     * Filled by addGapIndex and emptied by clearGaps; the drawing code in this class never reads
     * it.
     */
    protected List<Integer> gapIndexes;
    private int gapLabelColor;
    /**
     * AxisLabel entries; each key is drawn at the start of a stretch between gaps and each value
     * right-aligned at its end.
     */
    private List labels;
    private Paint gapDashPaint;
    private Path gapDashPath;
    private List<RectF> gapRects;
    private Paint gapRectPaint;
    private Path gapRectPath;
    protected float gapRectWidth;
    protected float gapDashLineWidth;

    private void initViews() {
        gapRects = new ArrayList();
        gapIndexes = new ArrayList();
        labels = new ArrayList();
        setGapRectWidth(20f);
        setGapLabelTxtColorRes(R.color.gap_label);
        gapDashPath = new Path();
        gapDashPaint = new Paint();
        // Must come after gapDashPaint is created, as this setter and setGapDashLineWidth write
        // into it; the same holds for setGapRectColorRes below.
        setGapDashLineColorRes(R.color.gap_dash_line);
        setGapDashLineWidth(1.2f);
        gapDashPaint.setAntiAlias(true);
        gapDashPaint.setStyle(Paint.Style.STROKE);
        gapDashPaint.setStrokeCap(Paint.Cap.BUTT);
        // Dash pattern in pixels: 12 drawn, 10 skipped.
        PathEffect pathEffect = new DashPathEffect(new float[]{12, 10}, 0);
        gapDashPaint.setPathEffect(pathEffect);

        gapRectPath = new Path();
        gapRectPaint = new Paint();
        setGapRectColorRes(R.color.gap_rect);
        gapRectPaint.setStrokeWidth(1);
        gapRectPaint.setAntiAlias(true);
        gapRectPaint.setStyle(Paint.Style.FILL);
        gapRectPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    private void drawGapLabels(Canvas canvas) {
        Paint paint = getXAxis().getLabelPaint();
        paint.setColor(gapLabelColor);

        // Baseline sits one text height above the view bottom, shifted down by the x label gap.
        float bottom = getHeight() - paint.getTextSize() + xAxisLineTxtInterval;
        // Take three labels and two gaps. Label 0's key starts at the grid's left edge and its
        // value ends at gap 0's left edge. Label 1's key starts gapDashLineWidth left of gap 0's
        // right edge and its value ends at gap 1's left edge. Label 2's value ends at the grid's
        // right edge.
        for (int i = 0; i < labels.size(); i++) {
            String lTxt = ((AxisLabel) labels.get(i)).getKey();
            if (i == 0) {
                canvas.drawText(lTxt, gridRect.left, bottom, paint);
            }else if (i < gapRects.size()) {
                canvas.drawText(lTxt, gapRects.get(i-1).right - gapDashLineWidth, bottom, paint);
            }

            String rTxt = ((AxisLabel) labels.get(i)).getValue();
            float rTxtWidth = paint.measureText(rTxt);
            if (i == labels.size() - 1) {
                canvas.drawText(rTxt, gridRect.right - rTxtWidth, bottom, paint);
            }else if (i < gapRects.size()) {
                canvas.drawText(rTxt, gapRects.get(i).left - rTxtWidth, bottom, paint);
            }
        }
        // With n labels and n−1 gaps the loop skips the last key, because n−1 is not below
        // gapRects.size(); this draws it past the last gap instead.
        if (labels.size() > 1) {
            String lTxt = ((AxisLabel) labels.get(labels.size() - 1)).getKey();
            // Draw the last label's left text once more after the gap before it
            int wrongIndex = labels.size() - 2;
            if (wrongIndex >= 0 && wrongIndex < gapRects.size()) {
                canvas.drawText(lTxt, gapRects.get(wrongIndex).right - gapDashLineWidth, bottom, paint);
            }
        }
    }

    public float getGapDashLineWidth() {
        return gapDashLineWidth;
    }

    public List<Integer> getGapIndexList() {
        return gapIndexes;
    }

    public void addGapIndex(int index) {
        gapIndexes.add(index);
    }

    public void addLabel(AxisLabel gap) {
        this.labels.add(gap);
    }

    /**
     * The band is narrowed by the dash width minus 1 px on each side: with a 3 px dash, left 100
     * and right 140 give a band from 102 to 138. It runs from the grid top plus the x-axis padding
     * down to the grid bottom.
     */
    protected void addGapRect(float left, float right) {
        RectF rect = new RectF(left + gapDashLineWidth - 1,
                super.getGridRectF().top + super.getXAxis().getPadding(),
                right - gapDashLineWidth + 1,
                super.getGridRectF().bottom);
        gapRects.add(rect);
    }

    /**
     * Resets all gap state, unlike drawGaps, which only drops the bands.
     */
    public void clearGaps() {
        gapRectPath.reset();
        gapDashPath.reset();
        this.gapIndexes.clear();
        this.gapRects.clear();
        labels.clear();
    }

    protected void drawGaps(Canvas canvas) {
        if (gapRects == null) {
            return;
        }
        // Labels go first because they read gapRects, which is emptied right after.
        drawGapLabels(canvas);
        drawGapRects(canvas);
        this.gapRects.clear();
    }

    /**
     * Each band is filled, then a dashed line is stroked down its left and right edges; the shared
     * paths are reset before each use.
     */
    protected void drawGapRects(Canvas canvas) {
        for (RectF rectF : gapRects) {
            gapRectPath.reset();
            gapRectPath.addRect(rectF, Path.Direction.CW);
            canvas.drawPath(gapRectPath, gapRectPaint);
            gapRectPath.close();

            gapDashPath.reset();
            gapDashPath.moveTo(rectF.left, rectF.top);
            gapDashPath.lineTo(rectF.left, rectF.bottom);
            canvas.drawPath(gapDashPath, gapDashPaint);
            gapDashPath.close();

            gapDashPath.reset();
            gapDashPath.moveTo(rectF.right, rectF.top);
            gapDashPath.lineTo(rectF.right, rectF.bottom);
            canvas.drawPath(gapDashPath, gapDashPaint);
            gapDashPath.close();
        }
    }

    public void setGapDashLineColorRes(@ColorRes int dashLineColorRes) {
        this.gapDashPaint.setColor(ContextCompat.getColor(this.getContext(), dashLineColorRes));
    }

    public void setGapDashLineWidth(float dp) {
        gapDashLineWidth = DensityUtils.dp2px(this.getContext(), dp);
        gapDashPaint.setStrokeWidth(gapDashLineWidth);
    }

    public void setGapLabelTxtColorRes(@ColorRes int color) {
        this.gapLabelColor = ContextCompat.getColor(this.getContext(), color);
    }

    public void setGapRectColorRes(@ColorRes int rectColorRes) {
        this.gapRectPaint.setColor(ContextCompat.getColor(this.getContext(), rectColorRes));
    }

    public void setGapRectWidth(float dp) {
        this.gapRectWidth = DensityUtils.dp2px(this.getContext(), dp);
    }

    public BaseGapGridChart(Context context) {
        super(context);
        initViews();
    }

    public BaseGapGridChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseGapGridChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
