/*
 * Image view that clips its content to a rounded rectangle whose four corners can each have a
 * different radius. Each setter stores its value and requests a redraw. onDraw then builds the
 * clip path from the current radii before the image is drawn. Until a setter is called, every
 * corner radius is 0, so the image keeps square corners.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CardViewAnyRadius extends AppCompatImageView {

    private float topLeftRadius = 0;
    private float topRightRadius = 0;
    private float bottomRightRadius = 0;
    private float bottomLeftRadius = 0;

    public CardViewAnyRadius(Context context) {
        super(context);
    }

    public CardViewAnyRadius(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardViewAnyRadius(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();

        // Each corner takes an x and y radius pair, in the order top-left, top-right,
        // bottom-right, bottom-left, as Path.addRoundRect expects.
        float[] radii = {
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        };
        path.addRoundRect(new RectF(0, 0,
                getWidth(), getHeight()), radii, Path.Direction.CW);
        // The clip must be set before super.onDraw, so that the image pixels outside the rounded
        // shape are not painted.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

    /**
     * The stored radius is three times the argument, e.g. 4 gives a 12-pixel corner. The same
     * factor applies to every corner setter.
     */
    public void setBottomLeftCornerRadius(float radius) {
        this.bottomLeftRadius = radius * 3;
        invalidate();
    }

    public void setBottomRightCornerRadius(float radius) {
        this.bottomRightRadius = radius * 3;
        invalidate();
    }

    public void setTopLeftCornerRadius(float radius) {
        this.topLeftRadius = radius * 3;
        invalidate();
    }

    public void setTopRightCornerRadius(float radius) {
        this.topRightRadius = radius * 3;
        invalidate();
    }
}
