/*
 * Draws one ring per GoalProgress. Each ring is inset from the measured radius by its ring index
 * and made of a grey track arc, a progress arc and an optional icon at its top. onMeasure computes
 * the radius and centre that drawRing depends on, so ring geometry is only valid after measuring.
 * setGoalProgress swaps the list and either redraws or starts one animator per ring. Each animator
 * writes its value back into its GoalProgress, and onDraw reads those objects directly. Colouring
 * is either one shared sweep shader or each goal's own colour resource, chosen by useShader.
 */
package com.dravelio.ring.common.component.progressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

import com.dravelio.ring.common.component.progressview.GoalProgress;

import java.util.List;

public class ConcentricCircleProgressView extends View {
    private float circleCenterX;
    private float circleCenterY;
    private Paint paint;
    private float radius;
    private float strokeWidth;
    private float circlePadding;

    /**
     * Canvas.drawArc measures degrees clockwise from three o'clock, so 270 starts the arc at the
     * top.
     */
    private int startAngle = 270;
    private int sweepAngle = 360;
    private int normalColor = 0xffC8C8C8;
    private Shader shader;

    /**
     * Raw lists; their elements are cast to GoalProgress when drawn and animated.
     */
    private List goalProgressList;
    private List previousProgressList;

    private boolean useShader = false;
    private int[] progressColors = new int[]{
            0xff4FEAAC,
            0xffA8DD51,
            0xffE8D30F,
            0xffA8DD51,
            0xff4FEAAC,
    };

    private int max = 100;
    /**
     * A floor applied before dividing by max. With max 100 and 0.25, an empty goal still gets a
     * 0.9 degree arc, which a round cap turns into a dot.
     */
    private float minProgress = 0.25f;
    private boolean capRound = true;
    /**
     * Becomes true once onMeasure has run; setProgressColor branches on it.
     */
    private boolean measured = false;
    private boolean concentric = false;
    private int animDuration = 500;

    public ConcentricCircleProgressView(Context context) {
        this(context, null);
    }

    public ConcentricCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConcentricCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private float clampProgress(float progress) {
        if (progress < minProgress) {
            return minProgress;
        }
        return progress;
    }

    private void drawRing(Canvas canvas, GoalProgress goalProgress) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setShader(null);
        if (capRound) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        // Each ring index steps inward by one stroke plus padding: radius 100, padding 10, stroke
        // 12 and index 2 give a ring radius of 56.
        float ratio = goalProgress.getRingIndex();
        float centerX = circleCenterX;
        float centerY = circleCenterY;
        // 每一圈向内缩进 (circlePadding + strokeWidth)
        float ringRadius = radius - (circlePadding + strokeWidth) * ratio;
        float outerDiameter = 2 * ringRadius;

        RectF rectF = new RectF(
                centerX - ringRadius,
                centerY - ringRadius,
                centerX - ringRadius + outerDiameter,
                centerY - ringRadius + outerDiameter
        );

        // A normalColor of 0 turns off the track arc.
        if (normalColor != 0) {
            paint.setColor(normalColor);
            canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        }

        // The shared shader is used only when useShader is set. Otherwise the goal's colour
        // resource is resolved on every draw.
        if (useShader && shader != null) {
            paint.setShader(shader);
        } else {
            int color = ContextCompat.getColor(getContext(), goalProgress.getColorRes());
            paint.setColor(color);
        }

        float progress = goalProgress.getProgress();
        progress = clampProgress(progress);
        // For progress 50, max 100 and sweepAngle 360, the sweep is 180 degrees. Progress above
        // max sweeps past sweepAngle.
        float sweep = sweepAngle * normalizeProgress(progress);
        canvas.drawArc(rectF, startAngle, sweep, false, paint);

        if (goalProgress.isShowIcon()) {
            // The bitmap is decoded on every draw. It is centred on the ring's topmost point
            // whatever startAngle is.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), goalProgress.getIconRes());
            //绘制圆环顶部的图片
            canvas.drawBitmap(bitmap, centerX - (bitmap.getWidth() >> 1), centerY - ringRadius - (bitmap.getHeight() >> 1), paint);
        }
    }

    private float normalizeProgress(float progress) {
        // Float division, so with max 0 this gives Infinity or NaN rather than throwing.
        return progress / max;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        DisplayMetrics metrics = getDisplayMetrics();
        // This 12 dp default stays in place if the stroke width attribute is missing.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics);

        // Only attributes present in the XML are visited. Fields with no attribute keep their
        // initial values, so circlePadding stays 0 even though the getDimension fallback is 10 dp.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 20) {
                strokeWidth = typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics));
            } else if (attr == 14) {
                normalColor = typedArray.getColor(attr, 0xffC8C8C8);
            } else if (attr == 19) {
                startAngle = typedArray.getInt(attr, 270);
            } else if (attr == 21) {
                sweepAngle = typedArray.getInt(attr, 360);
            } else if (attr == 2) {
                circlePadding = typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics));
            } else if (attr == 1) {
                capRound = typedArray.getBoolean(attr, capRound);
            } else if (attr == 13) {
                minProgress = typedArray.getFloat(attr, 0.25f);
            }
        }
        typedArray.recycle();
        paint = new Paint();
        // Built from the default colours while the centre fields still hold their initial zero.
        shader = new SweepGradient(circleCenterX, circleCenterX, progressColors, null);
    }

    /**
     * The animated value is stored in the GoalProgress itself, so the next onDraw picks it up.
     */
    private void updateProgress(GoalProgress goalProgress, ValueAnimator animator) {
        Float value = (Float) animator.getAnimatedValue();
        goalProgress.setProgress(value);
        invalidate();
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps the default at it, and UNSPECIFIED uses the
     * default. A default of 600 px with AT_MOST 400 gives 400.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int size;
        if (specMode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            size = Math.min(defaultSize, specSize);
        } else {
            size = defaultSize;
        }
        return size;
    }

    public float getCircleCenterX() {
        return circleCenterX;
    }

    public float getCircleCenterY() {
        return circleCenterY;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public List<GoalProgress> getGoalProgressList() {
        return goalProgressList;
    }

    public int getMax() {
        return max;
    }

    public float getRadius() {
        return radius;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public void setGoalProgress(List goalProgressList, boolean anim, boolean useOldProgress) {
        // The outgoing list is kept so animateProgress can start each ring from its old value.
        previousProgressList = this.goalProgressList;
        this.goalProgressList = goalProgressList;
        if (anim) {
            animateProgress(useOldProgress);
        } else {
            invalidate();
        }
    }

    public void animateProgress(boolean useOldProgress) {
        // A ring starts from the previous list's value at the same index only when a previous list
        // exists and useOldProgress is false; otherwise it starts from 0. The previous list must
        // then have at least as many items as the new one.
        for (int i = 0; i < goalProgressList.size(); i++) {
            float startValue = 0f;
            if (previousProgressList != null && !useOldProgress) {
                startValue = ((GoalProgress) previousProgressList.get(i)).getProgress();
            }
            GoalProgress goalProgress = (GoalProgress) goalProgressList.get(i);
            ValueAnimator animator = ValueAnimator.ofFloat(startValue, goalProgress.getProgress());
            animator.setDuration(animDuration);
            // One animator per ring, and each frame redraws the whole view.
            animator.addUpdateListener(valueAnimator -> updateProgress(goalProgress, valueAnimator));
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no list set, only the base View drawing happens.
        if (goalProgressList == null) {
            return;
        }
        for (GoalProgress goalProgress : (List<GoalProgress>) goalProgressList) {
            drawRing(canvas, goalProgress);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes the superclass measured are replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        DisplayMetrics metrics = getDisplayMetrics();
        int defaultSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 200, metrics
        );
        int resultWidth = measureSize(widthMeasureSpec, defaultSize);
        int resultHeight = measureSize(heightMeasureSpec, defaultSize);

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Only the width sets the radius. Halving after subtracting the full stroke keeps the
        // outer stroke edge inside the view. Width 200, no padding, stroke 12 and circlePadding 10
        // give (200 - 12) / 2 - 10 = 84.
        radius = (resultWidth - Math.max(horizontalPadding, verticalPadding) - strokeWidth) / 2 - circlePadding;

        // The centre moves by half the padding difference: width 200 with left padding 20 and
        // right 0 puts it at 110.
        circleCenterX = (resultWidth + getPaddingLeft() - getPaddingRight()) / 2f;
        circleCenterY = (resultHeight + getPaddingTop() - getPaddingBottom()) / 2f;
        measured = true;
        setMeasuredDimension(resultWidth, resultHeight);
    }

    public void setCapRound(boolean capRound) {
        this.capRound = capRound;
        invalidate();
    }

    public void setCirclePadding(float circlePadding) {
        // Only redraws. The radius includes circlePadding but is recomputed only in onMeasure, and
        // the same holds for setStrokeWidth.
        this.circlePadding = circlePadding;
        invalidate();
    }

    public void setConcentric(boolean concentric) {
        this.concentric = concentric;
        requestLayout();
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    /**
     * Before measuring, the colors are stored, useShader is set and a gradient is built from them
     * at the not-yet-measured center. After measuring, a new gradient replaces it.
     */
    public void setProgressColor(int... colors) {
        // After measuring, this goes through setShader, which turns the shader on and redraws but
        // leaves progressColors unchanged. Before measuring there is no invalidate.
        if (measured) {
            setShader(new SweepGradient(circleCenterX, circleCenterX, colors, null));
        } else {
            this.progressColors = colors;
            this.shader = new SweepGradient(circleCenterX, circleCenterX, colors, null);
            this.useShader = true;
        }
    }

    public void setProgressColorResource(int colorRes) {
        int color = getResources().getColor(colorRes);
        // A single int argument resolves to setProgressColor(int), not the varargs overload, so
        // this switches rings to their per-goal colour resources.
        setProgressColor(color);
    }

    public void setProgressColor(int progressColor) {
        // With useShader false, drawRing colours each ring from its GoalProgress colour resource.
        useShader = false;
        invalidate();
    }

    public void setShader(Shader shader) {
        this.useShader = true;
        this.shader = shader;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }
}
