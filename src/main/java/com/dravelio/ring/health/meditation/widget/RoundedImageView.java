/*
 * Clips the picture to a rounded rectangle or an oval and then strokes an optional border along
 * that edge. The constructor reads the shape, radius and border once; every onDraw rebuilds the
 * clip from the view's current size, clips only around the superclass drawing, restores the
 * canvas, and then draws the border on top.
 */
package com.dravelio.ring.health.meditation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dravelio.ring.R;

/**
 * Image view whose picture is clipped to rounded corners, or to an oval with riv_oval, with an
 * optional border drawn along the clipped edge (riv_border_width, riv_border_color).
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * The path and rectangle are reset and refilled on every draw instead of being allocated
     * inside onDraw.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private boolean oval;
    private float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        // The default radius is 8dp converted to pixels, so on a density of 2 the corners round by
        // 16 px.
        cornerRadius = array.getDimension(R.styleable.RoundedImageView_riv_corner_radius,
                8f * getResources().getDisplayMetrics().density);
        oval = array.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        borderWidth = array.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f);
        borderPaint.setColor(array.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK));
        // The typed array is recycled once every attribute is read, and it must not be touched
        // after this.
        array.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is fixed here. Changing borderWidth later would alter the inset and the
        // border check but not the drawn width.
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds follow the view's current size on each draw, so a resize needs no extra
        // handling.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // The clip is wrapped in a save and a restore, so only the picture is clipped. Restoring
        // to the saved count also undoes any extra saves made inside super.onDraw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        if (borderWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half of it.
            float half = borderWidth / 2f;
            // This changes bounds after the clip is already applied, which is harmless because the
            // next draw sets bounds again. For a 4 px border on a 100 px view the rectangle runs
            // from 2 to 98, and the stroke covers 0 to 100.
            bounds.inset(half, half);
            if (oval) {
                canvas.drawOval(bounds, borderPaint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
