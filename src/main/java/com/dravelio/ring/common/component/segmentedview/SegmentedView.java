package com.dravelio.ring.common.component.segmentedview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

import segment.SleepSegment;

/**
 * A night's sleep stages along a time line: each segment is a block in its state's row (awake at
 * the top, then REM, light, and deep at the bottom), as wide as its time; the time between two
 * sleep records is a dashed line in the gap colours. The night's start and end times are written
 * under it. One segment can be highlighted, the others are then dimmed; with slide touch on, a
 * drag reports the finger's x to the listener.
 */
public class SegmentedView extends View {
    /**
     * Array index is the row, top to bottom. GAP has no row and is drawn as a line instead.
     */
    private static final SleepState[] ROWS = {SleepState.AWAKE, SleepState.REM, SleepState.LIGHT, SleepState.RESTFUL};
    /**
     * 0x55 is 85 of 255, about a third opacity.
     */
    private static final int DIMMED_ALPHA = 0x55;

    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<SleepSegment> segments = new ArrayList<>();
    /** Start and end of each segment, in minutes from the start of the first. */
    private final List<int[]> spans = new ArrayList<>();
    private int totalMinutes;
    private int[] gapColors;
    private float[] gapPositions;
    private int highlightedIndex = -1;
    private boolean needSlideTouchEvent;
    private DrawChangeListener listener;

    public SegmentedView(Context context) {
        this(context, null);
    }

    public SegmentedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gapPaint.setStyle(Paint.Style.STROKE);
        gapPaint.setStrokeWidth(dp(2f));
        gapPaint.setColor(ContextCompat.getColor(context, R.color.gap_dash_line));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, getResources().getDisplayMetrics()));
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorSleepTextColor));
    }

    /** Length of the dashes and of the spaces between them on a gap's line, in pixels. */
    public void setDashedLineGap(int gap) {
        gapPaint.setPathEffect(new DashPathEffect(new float[]{gap, gap}, 0));
        invalidate();
    }

    /** Colours of the gradient along a gap's line. */
    public void setGapColors(int[] colors) {
        this.gapColors = colors;
        invalidate();
    }

    /** Where along a gap (0 to 1) each gap colour sits. */
    public void setGapPositions(float[] positions) {
        this.gapPositions = positions;
        invalidate();
    }

    public void setNeedSlideTouchEvent(boolean need) {
        this.needSlideTouchEvent = need;
    }

    public void setOnHandleDrawChangeListener(DrawChangeListener listener) {
        this.listener = listener;
    }

    /** Shows these segments in order; times run on past midnight. */
    public void setSegmentList(List<SleepSegment> list) {
        segments.clear();
        spans.clear();
        // Cleared because a highlighted index would point into the old list.
        highlightedIndex = -1;
        totalMinutes = 0;
        if (list != null && !list.isEmpty()) {
            segments.addAll(list);
            // Every time is measured from the first segment's start, so the first segment must be
            // the earliest.
            int origin = toMinutes(list.get(0).getStartTime());
            for (SleepSegment segment : list) {
                // A time earlier than the origin counts as the next day. Example: origin 23:00
                // (1380) and start 01:30 (90) give 90 - 1380 + 1440 = 150.
                int start = sinceOrigin(toMinutes(segment.getStartTime()), origin);
                int end = sinceOrigin(toMinutes(segment.getEndTime()), origin);
                // A span that would run backwards becomes zero wide. It then never matches in
                // findSegmentIndex and is drawn 1px wide.
                if (end < start) {
                    end = start;
                }
                spans.add(new int[]{start, end});
                // The time line ends at the latest end of any segment, not necessarily the last
                // one's.
                totalMinutes = Math.max(totalMinutes, end);
            }
        }
        invalidate();
    }

    /** Index of the segment under x, or -1 where there is none. */
    public int findSegmentIndex(int x) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // No data or no width: nothing to hit, and no division by zero.
        if (totalMinutes <= 0 || width <= 0) {
            return -1;
        }
        // Example: 300px wide, 480 minutes in total, x = 150 past the left padding gives minute
        // 240.
        float minute = (x - left) / width * totalMinutes;
        for (int i = 0; i < spans.size(); i++) {
            int[] span = spans.get(i);
            // Start is inclusive and end exclusive. Where spans overlap, the earlier segment in
            // the list wins.
            if (minute >= span[0] && minute < span[1]) {
                return i;
            }
        }
        return -1;
    }

    /** The segment at index, or null when the index is outside the list. */
    @Nullable
    public SleepSegment getSegment(int index) {
        return index >= 0 && index < segments.size() ? segments.get(index) : null;
    }

    /** Shows the segment at index at full strength and dims the others. */
    public void highlightSegment(int index) {
        highlightedIndex = index;
        invalidate();
    }

    /** Back to all segments at full strength. */
    public void clearHighlight() {
        highlightedIndex = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 120dp chart plus one line of time text.
        int height = Math.round(dp(120f) + textPaint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.round(dp(300f)), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (segments.isEmpty() || totalMinutes <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textHeight = textPaint.getFontSpacing();
        float top = getPaddingTop();
        // Leaves 4dp between the chart and the time text under it.
        float chartHeight = getHeight() - getPaddingBottom() - top - textHeight - dp(4f);
        float rowHeight = chartHeight / ROWS.length;
        float radius = dp(2f);

        for (int i = 0; i < segments.size(); i++) {
            SleepSegment segment = segments.get(i);
            int[] span = spans.get(i);
            float start = left + width * span[0] / totalMinutes;
            float end = left + width * span[1] / totalMinutes;
            boolean dimmed = highlightedIndex >= 0 && highlightedIndex != i;
            // A gap is a line across the middle of the chart, not a block in a row.
            if (segment.getState() == SleepState.GAP) {
                float y = top + chartHeight / 2f;
                // A new shader per gap because each gradient runs from that gap's own start to its
                // end. A zero-length gap gets no gradient.
                if (gapColors != null && gapColors.length > 1 && end > start) {
                    gapPaint.setShader(new LinearGradient(start, 0, end, 0, gapColors,
                            gapPositions != null && gapPositions.length == gapColors.length ? gapPositions : null,
                            Shader.TileMode.CLAMP));
                } else {
                    gapPaint.setShader(null);
                }
                // Only alpha changes here; the gap colour set in the constructor stays, and any
                // shader still picks up this alpha.
                gapPaint.setAlpha(dimmed ? DIMMED_ALPHA : 0xFF);
                canvas.drawLine(start, y, end, y, gapPaint);
                continue;
            }
            int row = rowOf(segment.getState());
            // setColor resets alpha, so the dimming alpha must be set after it.
            blockPaint.setColor(colorOf(segment.getState()));
            blockPaint.setAlpha(dimmed ? DIMMED_ALPHA : 0xFF);
            // At least 1px wide, so very short segments still show.
            rect.set(start, top + rowHeight * row, Math.max(end, start + 1f), top + rowHeight * (row + 1));
            canvas.drawRoundRect(rect, radius, radius, blockPaint);
        }

        float baseline = getHeight() - getPaddingBottom() - textPaint.descent();
        // The raw time strings are written as given, not the computed minutes.
        String startText = segments.get(0).getStartTime();
        String endText = segments.get(segments.size() - 1).getEndTime();
        if (startText != null) {
            canvas.drawText(startText, left, baseline, textPaint);
        }
        if (endText != null) {
            // Right-aligned by measuring the text.
            canvas.drawText(endText, left + width - textPaint.measureText(endText), baseline, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With slide touch off, the view handles touches as a plain View.
        if (!needSlideTouchEvent) {
            return super.onTouchEvent(event);
        }
        // x is in view coordinates and not clamped. It can fall outside the view during a drag;
        // findSegmentIndex then returns -1.
        int x = Math.round(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag. Released again on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStarted();
                    // The press position is reported at once, not only after the finger moves.
                    listener.onDragChange(x);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDragChange(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onCompleted();
                }
                return true;
            default:
                // Every other action is consumed while sliding, so the gesture stays with this
                // view.
                return true;
        }
    }

    private static int rowOf(SleepState state) {
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == state) {
                return i;
            }
        }
        // A state not in ROWS is drawn in the top (awake) row.
        return 0;
    }

    private int colorOf(SleepState state) {
        int res;
        switch (state) {
            case AWAKE:
                res = R.color.healthAwake;
                break;
            case REM:
                res = R.color.healthRemSleep;
                break;
            case LIGHT:
                res = R.color.healthLightSleep;
                break;
            // Covers RESTFUL and any other state not listed.
            default:
                res = R.color.healthDeepSleep;
                break;
        }
        return ContextCompat.getColor(getContext(), res);
    }

    /** "HH:mm" as minutes of the day; hours of 24 and above are kept as they are. */
    private static int toMinutes(String time) {
        // A null time counts as 0, the start of the day.
        if (time == null) {
            return 0;
        }
        String[] parts = time.split(":");
        try {
            // An hour with no minutes counts as a whole hour: "7" gives 420.
            return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
        } catch (NumberFormatException e) {
            // Text that is not a number counts as 0.
            return 0;
        }
    }

    /** Minutes from origin to a time of day, going past midnight when the time is earlier. */
    private static int sinceOrigin(int minutes, int origin) {
        int diff = minutes - origin;
        // Adds one day when the time falls before origin. Example: 06:00 (360) from 22:00 (1320)
        // gives -960 + 1440 = 480.
        return diff < 0 ? diff + 24 * 60 : diff;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Drag across the view: started, finger at x, released. */
    public interface DrawChangeListener {
        void onStarted();

        void onDragChange(int x);

        void onCompleted();
    }
}
