package com.dravelio.ring.common.component.segmentedbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar split into coloured segments over a value range, e.g. heart-rate zones or stress
 * levels. Segments may carry a label written under them; the whole bar may instead be painted with
 * one gradient; a value is marked by a round slider on the bar, with its number above it when
 * asked for.
 */
public class SegmentedBarView extends View {
    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sliderBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path barPath = new Path();
    private final float barHeight;
    private final float gapWidth;
    private final float sliderRadius;
    private List<Segment> segments = new ArrayList<>();
    private int[] gradientColors;
    private float[] scalePositions;
    private Float value;
    private boolean showValueText;

    public SegmentedBarView(Context context) {
        this(context, null);
    }

    public SegmentedBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SegmentedBarView, defStyleAttr, 0);
        barHeight = array.getDimension(R.styleable.SegmentedBarView_sbv_bar_height, dp(8f));
        gapWidth = array.getDimension(R.styleable.SegmentedBarView_sbv_segment_gap_width, dp(2f));
        descriptionPaint.setTextSize(array.getDimension(R.styleable.SegmentedBarView_sbv_description_text_size, sp(11f)));
        descriptionPaint.setColor(array.getColor(R.styleable.SegmentedBarView_sbv_description_text_color, Color.GRAY));
        valuePaint.setTextSize(array.getDimension(R.styleable.SegmentedBarView_sbv_value_text_size, sp(12f)));
        array.recycle();

        // The slider's radius equals the bar height, so the slider stands out beyond the bar. With
        // the default 8dp bar, the drawn circle has a radius of 7dp and is 14dp across, against
        // the bar's 8dp.
        sliderRadius = barHeight;
        descriptionPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.DKGRAY);
        valuePaint.setFakeBoldText(true);
        sliderPaint.setColor(Color.WHITE);
        sliderBorderPaint.setColor(Color.DKGRAY);
        sliderBorderPaint.setStyle(Paint.Style.STROKE);
        sliderBorderPaint.setStrokeWidth(dp(2f));
    }

    /** The segments, left to right; together they span the bar's range. */
    public void setSegments(List<Segment> segments) {
        // null becomes an empty list, so onDraw only has to check isEmpty. The list is kept, not
        // copied, so later changes to it affect measuring and drawing.
        this.segments = segments == null ? new ArrayList<>() : segments;
        // Labels add a row to the measured height, so a new list may change the size.
        requestLayout();
        invalidate();
    }

    /**
     * Paints the whole bar with one gradient of these colours (two or more) instead of each
     * segment's own colour; the segment borders stay as gaps. null goes back to segment colours.
     */
    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        invalidate();
    }

    /** Where along the bar (0 to 1) each gradient colour sits; evenly spread when not set. */
    public void setScalePositions(float[] positions) {
        this.scalePositions = positions;
        invalidate();
    }

    /** The value the slider marks, or null for no slider. */
    public void setValue(@Nullable Float value) {
        this.value = value;
        invalidate();
    }

    /** Whether the marked value's number is written above the slider. */
    public void setShowValueText(boolean show) {
        this.showValueText = show;
        requestLayout();
        invalidate();
    }

    private boolean hasLabels() {
        for (Segment segment : segments) {
            if (segment.label != null) {
                return true;
            }
        }
        return false;
    }

    private float valueTextHeight() {
        return showValueText ? valuePaint.getFontSpacing() + dp(2f) : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the value text row, plus the slider's diameter, plus a label row when any
        // segment has a label. With no text and the 8dp default, this is 16dp plus padding.
        float height = valueTextHeight() + sliderRadius * 2;
        if (hasLabels()) {
            height += descriptionPaint.getFontSpacing() + dp(4f);
        }
        int desired = Math.round(height) + getPaddingTop() + getPaddingBottom();
        // With no width constraint the bar asks for 200dp.
        setMeasuredDimension(resolveSize(Math.round(dp(200f)), widthMeasureSpec), resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (segments.isEmpty()) {
            return;
        }
        // The range runs from the first segment's start to the last one's end, so segments must be
        // in order. Starts and ends of the middle segments are not checked against it.
        float min = segments.get(0).start;
        float max = segments.get(segments.size() - 1).end;
        // An empty or inverted range draws nothing. This also keeps scale from dividing by zero.
        if (max <= min) {
            return;
        }
        // The bar is inset by the slider radius so the slider fits at both ends.
        float left = getPaddingLeft() + sliderRadius;
        float right = getWidth() - getPaddingRight() - sliderRadius;
        float cy = getPaddingTop() + valueTextHeight() + sliderRadius;
        float top = cy - barHeight / 2f;
        float bottom = cy + barHeight / 2f;
        // Pixels per value unit. Example: 400px between the insets over a range of 0 to 100 gives
        // 4px per unit.
        float scale = (right - left) / (max - min);

        int save = canvas.save();
        barPath.reset();
        rect.set(left, top, right, bottom);
        barPath.addRoundRect(rect, barHeight / 2f, barHeight / 2f, Path.Direction.CW);
        // The clip rounds the two outer ends. The segments themselves are drawn as plain
        // rectangles.
        canvas.clipPath(barPath);
        // A gradient needs at least two colours, so one colour falls back to segment colours.
        // Positions are used only when there is one per colour; otherwise the colours are spread
        // evenly.
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient spans the whole bar, not each segment, so each segment shows its own
            // slice of it.
            segmentPaint.setShader(new LinearGradient(left, 0, right, 0, gradientColors,
                    scalePositions != null && scalePositions.length == gradientColors.length ? scalePositions : null,
                    Shader.TileMode.CLAMP));
        } else {
            segmentPaint.setShader(null);
        }
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            float start = left + (segment.start - min) * scale;
            float end = left + (segment.end - min) * scale;
            // Each border between two segments leaves a gap, half taken from either side.
            if (i > 0) {
                start += gapWidth / 2f;
            }
            if (i < segments.size() - 1) {
                end -= gapWidth / 2f;
            }
            // A segment narrower than its gaps is skipped.
            if (end <= start) {
                continue;
            }
            // Segment colours apply only when no gradient is set.
            if (segmentPaint.getShader() == null) {
                segmentPaint.setColor(segment.color);
            }
            rect.set(start, top, end, bottom);
            canvas.drawRect(rect, segmentPaint);
        }
        // Restored before labels and slider so they are not clipped to the bar.
        canvas.restoreToCount(save);

        if (hasLabels()) {
            // Labels start 4dp below the slider's bottom. ascent is negative, so subtracting it
            // moves the baseline down by the text's height above the baseline.
            float baseline = cy + sliderRadius + dp(4f) - descriptionPaint.ascent();
            for (Segment segment : segments) {
                if (segment.label != null) {
                    float centre = left + ((segment.start + segment.end) / 2f - min) * scale;
                    canvas.drawText(segment.label, centre, baseline, descriptionPaint);
                }
            }
        }

        if (value != null) {
            // Values outside the range pin the slider to the nearer end. The number written above
            // it is still the unclamped value, rounded.
            float clamped = Math.max(min, Math.min(max, value));
            float x = left + (clamped - min) * scale;
            // Drawn 1dp inside sliderRadius: the 2dp border, centred on the circle's edge, then
            // reaches exactly sliderRadius.
            canvas.drawCircle(x, cy, sliderRadius - dp(1f), sliderPaint);
            canvas.drawCircle(x, cy, sliderRadius - dp(1f), sliderBorderPaint);
            if (showValueText) {
                // The baseline sits 2dp above the slider's top, less the descent, so descenders
                // clear the slider.
                canvas.drawText(String.valueOf(Math.round(value)), x, cy - sliderRadius - dp(2f) - valuePaint.descent(), valuePaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** One stretch of the bar, from start to end in the bar's values, with its colour. */
    public static class Segment {
        final float start;
        final float end;
        final int color;
        final String label;

        /** label, when not null, is written under the segment. */
        public Segment(float start, float end, int color, @Nullable String label) {
            this.start = start;
            this.end = end;
            this.color = color;
            this.label = label;
        }
    }
}
