/*
 * Draws a horizontal bar: a rounded background over the whole view, then a left-to-right gradient
 * fill whose width is progress divided by max. The fill is at least one pixel wider than the
 * corner radius and never wider than the view. While the fill is narrower than two radii it is a
 * path with only its left corners rounded. Otherwise a full-size rounded rectangle is clipped to
 * the fill width, so the right end is cut square until the bar is full.
 */
package com.dravelio.ring.common.component.progressview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dravelio.ring.R;

public class CornerProgressBar extends View {
    private double max = 100;
    private double progress = 0;
    private int progressStartColor = 0xFFFFE60D;
    private int progressEndColor = 0xFFFFC629;
    private int backgroundColor = 0xFFEFF1F4;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private float cornerRadius = 0f;
    private PorterDuff.Mode xferMode;

    public CornerProgressBar(Context context) {
        super(context);
        initAttrs(null, 0, 0);
        initPaints();
    }

    public CornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0, 0);
        initPaints();
    }

    public CornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, defStyleAttr, 0);
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The height is still 0 during construction; onSizeChanged sets the stroke width again
        // once the real size is known.
        progressPaint.setStrokeWidth(getHeight());

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        backgroundPaint.setColor(backgroundColor);

        xferMode = PorterDuff.Mode.SRC_IN;
    }

    private void initAttrs(AttributeSet attrs, int defStyle, int defStyleRes) {
        // Styleable values are read by index. max and progress are read with getInt, so values set
        // in XML are whole numbers.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CornerProgressBar, defStyle, defStyleRes);

        max = a.getInt(2, 100);
        progress = a.getInt(3, 0);
        progressStartColor = a.getColor(5, 0xFFFFE60D);
        progressEndColor = a.getColor(1, 0xFFFFC629);
        backgroundColor = a.getColor(0, 0xFFEFF1F4);
        cornerRadius = a.getDimension(4, 0f);
        a.recycle();
    }

    public double getMax() {
        return max;
    }

    public double getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Zero width or a non-positive max draws nothing, not even the background, and keeps the
        // division below from running with max 0.
        if (getWidth() <= 0 || max <= 0) {
            return;
        }

        float radius = cornerRadius;
        RectF bRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bRect, radius, radius, backgroundPaint);

        double currProgress = this.progress;
        // At zero progress only the background is drawn.
        if (currProgress <= 0) {
            return;
        }

        // Width 200, max 100 and radius 8: progress 1 gives 2 px, raised to 9. Progress 150 gives
        // 300, capped at 200.
        float progressWidth = (float) (currProgress / max * getWidth());
        float pxw = 1.0f + radius;
        progressWidth = (progressWidth < pxw) ? pxw : progressWidth;
        progressWidth = Math.min(progressWidth, getWidth());

        // The gradient spans only the filled width, so the end colour always sits at the fill's
        // right edge.
        LinearGradient gradient = new LinearGradient(0, 0, progressWidth, 0,
                progressStartColor, progressEndColor, Shader.TileMode.CLAMP);
        progressPaint.setShader(gradient);
        
        // Below two radii, a clipped full-size rounded rectangle would not show the left rounding,
        // so a path is built with only the top-left and bottom-left corners rounded.
        if (progressWidth < (2 * radius)) {
            RectF rect = new RectF(0, 0, progressWidth, getHeight());
            Path path = new Path();
            // Path clockwise from top-left corner.
            path.addRoundRect(rect, new float[]{
                            radius, radius, 0, 0,
                            0, 0, radius, radius},
                    Path.Direction.CW);
            canvas.drawPath(path, progressPaint);
        } else {
            // 保存当前图层状态
            int layerId = canvas.save();

            // 裁剪到当前进度的宽度
            canvas.clipRect(0, 0, progressWidth, getHeight());

            // 在裁剪区域内绘制带有圆角的进度条
            canvas.drawRoundRect(bRect, radius, radius, progressPaint);

            // 恢复图层状态
            canvas.restoreToCount(layerId);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The paint widths follow the new height, since it was 0 when the paints were made.
        progressPaint.setStrokeWidth(getHeight());
        backgroundPaint.setStrokeWidth(getHeight());
        invalidate();
    }

    public void setMax(double max) {
        // Negative values are clamped to 0. A max of 0 then makes onDraw skip all drawing.
        this.max = max < 0 ? 0 : max;
        invalidate();
    }

    public void setProgress(double progress) {
        // Negative progress becomes 0, which shows only the background.
        this.progress = progress < 0 ? 0 : progress;
        invalidate();
    }
}
