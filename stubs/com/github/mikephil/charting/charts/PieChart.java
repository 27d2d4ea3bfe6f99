/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

/**
 * A pie or ring chart: one slice per entry, sized by its share of the sum, drawn clockwise from
 * the top. It can be turned with a finger, and a tap pulls the slice under it outwards.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private float holeRadiusPercent = 50f;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private final Path slicePath = new Path();
    /** Angle in degrees where the first slice starts; 270 is the top. */
    private float rotationAngle = 270f;
    /** Share of the spin speed kept per frame after a fling; 0 stops the turn at once. */
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean rotationEnabled = true;
    private float angularVelocity;
    private long lastFrameMillis;
    private float touchStartAngle;
    private float touchStartX;
    private float touchStartY;
    private boolean dragging;
    private long lastMoveMillis;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        holePaint.setColor(Color.WHITE);
        slicePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(spToPx(13f));
        legendPaint.setTextSize(spToPx(11f));
    }

    /** Writes each slice's value as its percentage of the sum instead of the raw value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    /** Entries here carry no labels, so there is nothing to write next to the slices. */
    public void setDrawEntryLabels(boolean enabled) {
        // In this stub the flag is only stored and nothing reads it, so no entry labels are drawn;
        // MPAndroidChart draws each entry's label on its slice while this flag is on.
        this.drawEntryLabels = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Whether a drag turns the pie; taps still highlight when this is off. */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    private float selectionShift() {
        return dpToPx(12f);
    }

    private float legendHeight() {
        return getLegend().isEnabled() ? legendPaint.getTextSize() * 2f : 0f;
    }

    private void computeCircleBox() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - legendHeight();
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - selectionShift());
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeCircleBox();
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float sum = dataSet.getYValueSum();
        float radius = circleBox.width() / 2f;
        float cx = circleBox.centerX();
        float cy = circleBox.centerY();
        if (sum > 0f && radius > 0f) {
            float spaceAngle = (float) Math.toDegrees(dpToPx(dataSet.getSliceSpace()) / radius);
            float angle = rotationAngle;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getValue() / sum * 360f;
                float gap = entries.size() > 1 && sweep > spaceAngle ? spaceAngle : 0f;
                float shift = highlighted != null && (int) highlighted.getX() == i ? selectionShift() : 0f;
                slicePaint.setColor(dataSet.getColor(i));
                drawSlice(canvas, cx, cy, radius + shift, angle + gap / 2f, sweep - gap);
                angle += sweep;
            }
        }
        // This stub draws only the solid hole; MPAndroidChart by default also draws a
        // half-transparent circle just outside the hole.
        if (drawHole) {
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
        }
        if (dataSet.isDrawValuesEnabled() && sum > 0f) {
            drawValues(canvas, dataSet, sum, cx, cy, radius);
        }
        if (getLegend().isEnabled()) {
            drawLegend(canvas, dataSet);
        }
    }

    private void drawSlice(Canvas canvas, float cx, float cy, float radius, float start, float sweep) {
        slicePath.reset();
        if (sweep >= 360f) {
            slicePath.addCircle(cx, cy, radius, Path.Direction.CW);
        } else {
            slicePath.moveTo(cx, cy);
            slicePath.arcTo(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), start, sweep);
            slicePath.close();
        }
        canvas.drawPath(slicePath, slicePaint);
    }

    private void drawValues(Canvas canvas, PieDataSet dataSet, float sum, float cx, float cy, float radius) {
        // Values sit in the middle of the visible ring, or at 60 percent of the radius without a hole.
        float textRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
        float angle = rotationAngle;
        for (PieEntry entry : dataSet.getEntries()) {
            float sweep = entry.getValue() / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            // This stub adds one decimal and the percent sign itself. In MPAndroidChart the flag
            // only turns each value into its percentage, and the data's value formatter writes the
            // text, so the sign appears only with a formatter such as PercentFormatter.
            String text = usePercentValues
                    ? String.format(Locale.getDefault(), "%.1f %%", entry.getValue() / sum * 100f)
                    : String.valueOf(entry.getValue());
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid)) + valuePaint.getTextSize() / 3f;
            canvas.drawText(text, x, y, valuePaint);
            angle += sweep;
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet dataSet) {
        float size = legendPaint.getTextSize();
        float x = getPaddingLeft();
        float baseline = getHeight() - getPaddingBottom() - size / 2f;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            legendPaint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, baseline - size, x + size, baseline, legendPaint);
            x += size * 1.5f;
        }
        legendPaint.setColor(getLegend().getTextColor());
        canvas.drawText(dataSet.getLabel(), x, baseline, legendPaint);
    }

    /** Angle of the point from the pie's centre, in the chart's degrees (0 = right, clockwise). */
    private float angleOf(float x, float y) {
        float degrees = (float) Math.toDegrees(Math.atan2(y - circleBox.centerY(), x - circleBox.centerX()));
        return (degrees + 360f) % 360f;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) {
            return null;
        }
        computeCircleBox();
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > circleBox.width() / 2f) {
            return null;
        }
        PieDataSet dataSet = data.getDataSet();
        float sum = dataSet.getYValueSum();
        float angle = (angleOf(x, y) - rotationAngle + 720f) % 360f;
        float start = 0f;
        List<PieEntry> entries = dataSet.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, entries.get(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        computeCircleBox();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                angularVelocity = 0f;
                touchStartX = x;
                touchStartY = y;
                touchStartAngle = angleOf(x, y) - rotationAngle;
                lastMoveMillis = event.getEventTime();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (rotationEnabled && !dragging && Math.hypot(x - touchStartX, y - touchStartY) > slop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float newAngle = angleOf(x, y) - touchStartAngle;
                    long elapsed = Math.max(1, event.getEventTime() - lastMoveMillis);
                    float delta = ((newAngle - rotationAngle) + 540f) % 360f - 180f;
                    angularVelocity = delta / elapsed;
                    lastMoveMillis = event.getEventTime();
                    rotationAngle = (newAngle + 360f) % 360f;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (highlightPerTapEnabled) {
                        Highlight tapped = getHighlightByTouchPoint(x, y);
                        boolean same = tapped != null && highlighted != null
                                && (int) tapped.getX() == (int) highlighted.getX();
                        highlightValue(same ? null : tapped);
                    }
                    performClick();
                } else if (dragDecelerationFrictionCoef > 0f) {
                    lastFrameMillis = System.currentTimeMillis();
                    postOnAnimation(this::decelerationStep);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** One frame of the spin after a fling: turns on and slows down until the speed is gone. */
    private void decelerationStep() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastFrameMillis;
        lastFrameMillis = now;
        angularVelocity *= dragDecelerationFrictionCoef;
        rotationAngle = (rotationAngle + angularVelocity * elapsed + 360f) % 360f;
        invalidate();
        if (Math.abs(angularVelocity) >= 0.001f) {
            postOnAnimation(this::decelerationStep);
        }
    }
}
