/*
 * Draws a 24-hour clock dial: ticks, hour labels and dots, an outer "last" ring, an optional inner
 * "recommend" ring, and then either a wedge marker at the recommended start or a centered caption.
 * onDraw calls the helpers in a fixed order because they share state. drawScale sets centerX and
 * centerY, which drawThumb and drawCenterText read later. Each helper also rewrites the shared
 * arcRect before drawing. Setters store clamped angles in degrees, and only setIsCornerStroke and
 * onAnimationUpdate request a redraw.
 */
package com.dravelio.ring.common.component.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.R;

public class ClockProgressChart extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Divisor that turns a progress value in degrees (0..360) into the fraction of endAngle to
     * sweep.
     */
    private final float fullAngle = 360;
    private float lastRingWidth;
    /**
     * Progress in degrees; the setter clamps it to 0..360, but a value from XML is used as read.
     */
    private float lastProgress;

    private float recommendRingWidth;
    private float recommendProgress;

    /**
     * Both start angles are stored already shifted by -90, so a caller's 0 lands at 12 o'clock
     * instead of drawArc's 3 o'clock.
     */
    private float lastSleepStart;
    private float recommendSleepStart;

    /**
     * Overwritten by drawScale on every draw; the initial 1 is only used if another helper runs
     * first.
     */
    private float centerX = 1;
    private float centerY = 1;

    private float scaleTextSize;

    private float centerTextSize;

    private float ringGap;

    /**
     * One rectangle reused by every draw helper; each helper resets all four edges before use, so
     * no helper depends on a previous helper's bounds.
     */
    private RectF arcRect;

    private Paint bgPaint;
    private Paint progressPaint;

    private int lastBgColor;
    private int lastProgressColor;

    private int recommendBgColor;
    private int recommendProgressColor;

    /**
     * Span that a full 360-degree progress covers; it also sets the background arc's sweep from 0.
     */
    private int endAngle = 360;

    // 总刻度数
    private int tickCount = 24;

    /**
     * Raw pixel inset from the view edge, not scaled by density.
     */
    private int padding = 26;

    /**
     * This constructor delegates with null attributes, so every attribute takes its default.
     */
    public ClockProgressChart(Context context) {
        this(context, null);
    }

    public ClockProgressChart(Context context, @Nullable AttributeSet attrs) {
        // Attributes must be read before any drawing, and the paints are built once here and then
        // reused by every onDraw.
        super(context, attrs);
        readAttributes(context, attrs);
        arcRect = new RectF();
        initPaints();
    }

    public ClockProgressChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        arcRect = new RectF();
        initPaints();
    }

    private void drawBackgroundArc(Canvas canvas, int color,float width) {
        bgPaint.setColor(color);
        bgPaint.setStrokeWidth(width);
        // The background always starts at drawArc angle 0 (3 o'clock), whatever the sleep start
        // is.
        canvas.drawArc(arcRect, 0, endAngle, false, bgPaint);
    }

    private float clampAngle(float angle) {
        // Limits angles to 0..360 inclusive; for example, -20 becomes 0 and 400 becomes 360.
        if (angle < 0f) angle = 0f;
        if (angle > 360f) angle = 360f;
        return angle;
    }

    /**
     * 画进度圆弧
     *
     * @param canvas   画布
     * @param start    开始角度
     * @param progress 进度数值
     */
    private void drawProgressArc(Canvas canvas, float start, float progress, int color, float ringWidth) {
        progressPaint.setColor(color);
        progressPaint.setStrokeWidth(ringWidth);
        // Scales progress into the endAngle span: with endAngle 180 and progress 90, the sweep is
        // 180 * 0.25 = 45 degrees.
        float angle = endAngle * (progress / fullAngle);
        canvas.drawArc(arcRect, start, angle, false, progressPaint);
    }

    /**
     * 画刻度值
     */
    private void drawScale(Canvas canvas) {
        canvas.save();
        float width = getWidth();
        float height = getHeight();
        // Insets by half the last ring width, so the dial radius reaches the outer edge of the
        // last ring's stroke.
        arcRect.left = lastRingWidth / 2 + padding;
        arcRect.top = lastRingWidth / 2 + padding;
        arcRect.right = width - padding - lastRingWidth / 2;
        arcRect.bottom = height - padding - lastRingWidth / 2;

        centerX = width / 2;
        centerY = height / 2;
        float radius = arcRect.height() / 2;
        int angle = 0;
        int text = 0;
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        // 抗锯齿
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Moves the origin to the view center; the save at the top undoes this at the end.
        canvas.translate(centerX, centerY);
        // Integer degrees per tick; 24 ticks give 15. A count that does not divide 360 would leave
        // the ticks short of a full circle.
        int scale = 360 / tickCount;
        //画刻度及刻度上的数字
        for (int i = 0; i < tickCount; i++) {
            canvas.save();
            // The extra 180 turns local +Y to point up, so tick 0 sits at 12 o'clock and higher
            // ticks go clockwise; i=6 lands at 3 o'clock and i=12 at 6 o'clock.
            angle = i * scale + 180;
            canvas.rotate(angle);
            // Every third tick gets a label, and text rises by 3 on each one, so the label always
            // equals i: 0, 3, ..., 21.
            if (i % 3 == 0) {
                //设置刻度线颜色
                paint.setColor(getContext().getResources().getColor(R.color.brand70));

                if (i % 10 == 0) {
                    // A radial line from the center out to the dial radius; the rings drawn later
                    // paint over its outer part.
                    canvas.drawLine(0, 0, 0, radius, paint);
                } else {
                    canvas.drawLine(0, 0, 0, radius, paint);
                }
                //将画布平移至新的坐标
                canvas.translate(0, radius);
                float textWidth;
                //转回原方向,使文字保持水平
                canvas.rotate(-angle);
                paint.setTextSize(scaleTextSize);
                //字体颜色
                paint.setColor(getContext().getResources().getColor(R.color.gray100));
                // Half the label width, which the per-label offsets below use to push each label
                // clear of the rim.
                textWidth = paint.measureText(String.valueOf(text)) / 2f;
                // 注意修改偏移值
                switch (text) {
                    case 0:
                        canvas.translate(-textWidth, -textWidth);
                        break;
                    case 3:
                        canvas.translate(textWidth, -textWidth);
                        break;
                    case 6:
                        canvas.translate(textWidth, textWidth);
                        break;
                    case 9:
                        canvas.translate(textWidth, 8 + textWidth);
                        break;
                    case 12:
                        canvas.translate(-textWidth, textWidth + 18);
                        break;
                    case 15:
                        canvas.translate(-textWidth - 18, textWidth + 10);
                        break;
                    case 18:
                        canvas.translate(-textWidth * 2 - 6, textWidth - 4);
                        break;
                    case 21:
                        canvas.translate(-textWidth * 2, -textWidth + 10);
                        break;
                }
                // The label's baseline starts at the adjusted origin, so the switch offsets also
                // set the vertical position.
                canvas.drawText(String.valueOf(text), 0, 0, paint);
                text += 3;
            } else {
                // Unlabeled ticks get a dot 20 px beyond the radius. Its color is whatever the
                // paint holds last, which is gray100 because tick 0 always runs first.
                paint.setTextSize(10);
                canvas.translate(0, 20 + radius);
                canvas.drawText("●", 0, 0, paint);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * 画入睡标记
     */
    private void drawSleepMarker(Canvas canvas) {
        canvas.save();
        float width = getWidth();
        float height = getHeight();
        // Same half-width inset as the dial, so the marker reaches the dial radius.
        arcRect.left = lastRingWidth / 2 + padding;
        arcRect.top = lastRingWidth / 2 + padding;
        arcRect.right = width - padding - lastRingWidth / 2;
        arcRect.bottom = height - padding - lastRingWidth / 2;
        arcRect.height();
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setColor(getContext().getResources().getColor(R.color.purple100));
        // 抗锯齿
        paint.setAntiAlias(true);
        // The marker below is a filled pie wedge, 15 degrees wide and centered on
        // recommendSleepStart, going from start - 7.5 to start + 7.5.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //画扇形
        canvas.drawArc(arcRect, recommendSleepStart - 7.5f, 15, true, paint);
        canvas.restore();
    }

    private void drawLastRing(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A full ring width inset: with padding 26 and width 20 the rectangle sits 46 px in, so
        // the stroke covers 36..56 px from the edge.
        arcRect.left = lastRingWidth + padding;
        arcRect.top = lastRingWidth + padding;
        arcRect.right = width - padding - lastRingWidth;
        arcRect.bottom = height - padding - lastRingWidth;

        // Radius of the stroke's centerline, used to place the thumb on the ring.
        float radius = arcRect.height() / 2;
        //画背景
        drawBackgroundArc(canvas, lastBgColor, lastRingWidth);
        //画进度
        drawProgressArc(canvas, lastSleepStart, lastProgress, lastProgressColor, lastRingWidth);
        //画进度指示点
        if (lastProgress != 0) {
            drawThumb(canvas, lastSleepStart, lastProgress, radius, lastRingWidth);
        }
    }

    private void drawRecommendRing(Canvas canvas) {
        canvas.save();
        // -1 is the attribute default, meaning no recommend ring was configured; the recommend
        // ring is then skipped.
        if (recommendRingWidth == -1) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        // Places the inner ring inside the outer ring: with width 20, gap 5 and padding 26 the
        // distance is 51, and a recommend width of 16 gives a 67 px inset.
        float distance = lastRingWidth + ringGap + padding;
        arcRect.left = recommendRingWidth + distance;
        arcRect.top = recommendRingWidth + distance;
        arcRect.right = width - recommendRingWidth - distance;
        arcRect.bottom = height - recommendRingWidth - distance;
        float radius = arcRect.height() / 2;
        //画背景
        drawBackgroundArc(canvas, recommendBgColor, recommendRingWidth);
        //画进度
        drawProgressArc(canvas, recommendSleepStart, recommendProgress, recommendProgressColor, recommendRingWidth);
        //画进度指示点
        if (recommendProgress != 0) {
            drawThumb(canvas, recommendSleepStart, recommendProgress, radius, recommendRingWidth);
        }
    }

    /**
     * 画进度指示点
     */
    private void drawThumb(Canvas canvas, float startAngle, float sweepAngle, float radius, float strokeWidth) {
        canvas.save();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // 抗锯齿
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 添加投影
        paint.setShadowLayer(5, 0, 3, Color.GRAY);
        // Relies on centerX and centerY from drawScale in the same pass.
        canvas.translate(centerX, centerY);
        // Rotates to the end of the swept arc, scaled into the endAngle span like drawProgressArc.
        // The extra -90 is there because translate(0, radius) points along +Y,
        // which sits 90 degrees from drawArc's zero.
        canvas.rotate(endAngle * (sweepAngle / fullAngle) - 90 + startAngle);
        // Example: start -90, progress 90, endAngle 360 gives a rotation of -90, so this step
        // lands at 3 o'clock, the end of a quarter arc from 12.
        canvas.translate(0, radius);
        // The dot is 2 px wider in radius than half the stroke, so it stands out past the ring
        // edges.
        canvas.drawCircle(0, 0, (strokeWidth / 2 + 2), paint);
        canvas.restore();
    }

    /**
     * 画中间文字
     */
    private void drawCenterText(Canvas canvas) {
        canvas.save();
        //文字颜色
        int color = getContext().getResources().getColor(R.color.brand100);
        String text = getContext().getResources().getString(R.string.str_favorite);

        Paint paint = new Paint();

        paint.setStrokeWidth(2);
        paint.setColor(color);
        paint.setAntiAlias(true); //设置画笔的锯齿效果
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(centerTextSize);

        // Uses the center that drawScale set earlier in this pass.
        canvas.translate(centerX, centerY);
        float length = paint.measureText(text);
        // Centers the text horizontally; a third of the text size lowers the baseline so the
        // glyphs sit roughly on the vertical center.
        canvas.drawText(text, -length / 2, centerTextSize / 3, paint);
        canvas.restore();
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClockProgressChart);

        // Defaults given to getDimension are returned as raw pixels, not dp or sp.
        ringGap = ta.getDimension(R.styleable.ClockProgressChart_ringGap, 5);

        scaleTextSize = ta.getDimension(R.styleable.ClockProgressChart_scaleTextSize, 12);

        centerTextSize = ta.getDimension(R.styleable.ClockProgressChart_centerTextSize, 14);

        // Falls back to the field's initial value of 360.
        endAngle = ta.getInt(R.styleable.ClockProgressChart_endAngle, endAngle);

        // -1 marks an unset width; drawRecommendRing checks this marker for its ring.
        lastRingWidth = ta.getDimension(R.styleable.ClockProgressChart_last_ring_width, -1);

        lastProgress = ta.getFloat(R.styleable.ClockProgressChart_last_progress, 0);

        lastBgColor = ta.getColor(R.styleable.ClockProgressChart_last_ring_bg_color, Color.GREEN);

        lastProgressColor = ta.getColor(R.styleable.ClockProgressChart_last_ring_color, Color.RED);

        recommendRingWidth = ta.getDimension(R.styleable.ClockProgressChart_recommend_ring_width, -1);

        recommendProgress = ta.getFloat(R.styleable.ClockProgressChart_recommend_progress, 0);

        recommendBgColor = ta.getColor(R.styleable.ClockProgressChart_recommend_ring_bg_color, Color.GREEN);

        recommendProgressColor = ta.getColor(R.styleable.ClockProgressChart_recommend_ring_color, Color.RED);

        // Frees the TypedArray; nothing may be read from ta after this.
        ta.recycle();
    }

    private void initPaints() {

        // Both paints are stroke-only with round caps; setIsCornerStroke can switch the caps
        // later.
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Lets the view redraw on each frame of an animator it is registered with, while the @Keep
        // setters change the values.
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The order matters: drawScale must run first to set the center and draw the ticks under
        // the rings, and each later helper resets arcRect for its own geometry.
        super.onDraw(canvas);
        //画刻度值
        drawScale(canvas);
        //画上次睡眠环
        drawLastRing(canvas);
        //画推荐数据
        drawRecommendRing(canvas);

        // The wedge and the caption never appear together; any non-zero recommend progress
        // replaces the caption with the marker.
        if (recommendProgress != 0) {
            //画扇形
            drawSleepMarker(canvas);
        } else {
            drawCenterText(canvas);
        }


    }

    public void setEndAngle(int angle) {
        // Takes effect on the next draw only; no redraw is requested here.
        this.endAngle = angle;
    }

    public void setIsCornerStroke(boolean isCornerStroke) {
        if (isCornerStroke) {
            bgPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            bgPaint.setStrokeCap(Paint.Cap.BUTT);
            progressPaint.setStrokeCap(Paint.Cap.BUTT);
        }
        // Cap changes trigger a redraw, which is safe to request from any thread.
        postInvalidate();
    }

    public void setLastBgColor(int lastBgColor) {
        this.lastBgColor = lastBgColor;
    }

    public void setLastDaySleepStart(float angle) {
        // Example: 0 becomes -90 (12 o'clock) and 90 becomes 0 (3 o'clock); the stored range is
        // -90..270.
        this.lastSleepStart = clampAngle(angle) - 90;
    }

    @Keep
    public void setLastProgress(float progress) {
        this.lastProgress = clampAngle(progress);
    }

    public void setLastProgressColor(int lastProgressColor) {
        this.lastProgressColor = lastProgressColor;
    }

    public void setRecommendBgColor(int recommendBgColor) {
        this.recommendBgColor = recommendBgColor;
    }

    @Keep
    public void setRecommendProgress(float progress) {
        // Clamped to 0..360 degrees; drawProgressArc and drawThumb scale it into endAngle at draw
        // time.
        this.recommendProgress = clampAngle(progress);
    }

    public void setRecommendProgressColor(int recommendProgressColor) {
        this.recommendProgressColor = recommendProgressColor;
    }

    public void setRecommendSleepStart(float angle) {
        // Same -90 shift as the last-day start; the wedge marker and the recommend arc both start
        // from this value.
        this.recommendSleepStart = clampAngle(angle) - 90;
    }
}
