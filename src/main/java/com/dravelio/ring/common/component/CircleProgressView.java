/*
 * Draws a ring whose settings come from styled attributes: the constructor reads max, initial
 * progress, start and sweep angles, stroke width, both colours and the cap style once, and sets up
 * both paints from them. After that only progress changes, through setProgress, which invalidates
 * so onDraw repaints. onDraw fits a square arc box inside the padding, draws the full sweep as the
 * track and then the progress/max share of that sweep in the progress colour. Without an exact
 * size from the layout it asks for a 72 dp square.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

/**
 * Ring-shaped progress: a full track in the normal colour and, over it, an arc from the start
 * angle whose sweep is progress / max of the whole sweep, e.g. the hold-to-unlock ring of a
 * workout screen.
 */
public class CircleProgressView extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float max;
    private final float startAngle;
    private final float sweepAngle;
    private final float strokeWidth;
    /**
     * The value read from cpvProgress is not clamped; only setProgress keeps progress within
     * 0..max.
     */
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed through so a theme style can supply values; any attribute set in
        // neither place falls back to the defaults given below.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0);
        max = array.getFloat(R.styleable.CircleProgressView_cpvMax, 100f);
        progress = array.getFloat(R.styleable.CircleProgressView_cpvProgress, 0f);
        startAngle = array.getFloat(R.styleable.CircleProgressView_cpvStartAngle, 270f);
        sweepAngle = array.getFloat(R.styleable.CircleProgressView_cpvSweepAngle, 360f);
        // A stroke width from XML is already in pixels; only the 4 dp fallback goes through dp.
        strokeWidth = array.getDimension(R.styleable.CircleProgressView_cpvStrokeWidth, dp(4f));
        int normalColor = array.getColor(R.styleable.CircleProgressView_cpvNormalColor,
                ContextCompat.getColor(context, R.color.color_E0E0E0));
        int progressColor = array.getColor(R.styleable.CircleProgressView_cpvProgressColor,
                ContextCompat.getColor(context, R.color.colorMain));
        boolean capRound = array.getBoolean(R.styleable.CircleProgressView_cpvCapRound, true);
        // The typed array goes back to its pool here, so every attribute must be read before this
        // line.
        array.recycle();

        // initPaint reads strokeWidth, so it must run after that field is assigned above.
        initPaint(normalPaint, normalColor, capRound);
        initPaint(progressPaint, progressColor, capRound);
    }

    private void initPaint(Paint paint, int color, boolean capRound) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStrokeCap(capRound ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    /** Sets the progress, kept between 0 and max, and redraws. */
    public void setProgress(int progress) {
        // The int is widened to float and clamped; with max 100, setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0f, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize gives 72 dp when the spec is unspecified, the smaller of 72 dp and the limit
        // under AT_MOST, and the given size under EXACTLY, so width and height can differ.
        int size = Math.round(dp(72f));
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the arc path, so subtracting the stroke width keeps its outer
        // half inside the content; 72 px of content with a 4 px stroke gives a 68 px diameter.
        float diameter = Math.min(contentWidth, contentHeight) - strokeWidth;
        if (diameter <= 0) {
            return;
        }
        // The ring is centred in the content area, so a non-square view leaves empty space on its
        // longer side.
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        arcRect.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, normalPaint);
        // The max check prevents a division by zero; with a max of 0 or less only the track is
        // drawn.
        if (progress > 0 && max > 0) {
            // Angles run clockwise from 3 o'clock, so start 270, sweep 360 and progress 25 of 100
            // draw 90 degrees clockwise from the top.
            canvas.drawArc(arcRect, startAngle, sweepAngle * progress / max, false, progressPaint);
        }
    }

    /**
     * Converts dp to pixels with this display's density.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
