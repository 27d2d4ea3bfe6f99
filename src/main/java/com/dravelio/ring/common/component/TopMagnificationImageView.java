/*
 * Scales the drawable with the image matrix so it covers the padded content area: the side that
 * needs more enlargement sets the scale, the other side overflows, the picture is centred
 * horizontally and its top stays at the top. Both the view's size and the drawable feed the scale,
 * so the matrix is rebuilt after each size change and each new image.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that enlarges its picture until it covers the whole view and keeps the picture's top
 * edge at the top, so anything cut off is cut from the bottom; centred horizontally.
 */
public class TopMagnificationImageView extends AppCompatImageView {

    public TopMagnificationImageView(Context context) {
        this(context, null);
    }

    public TopMagnificationImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopMagnificationImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the MATRIX scale type draws with the matrix set by setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Runs after super so getWidth and getHeight already hold the new size.
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the size is 0, so nothing is set until setFrame calls again.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        // Example: content 300x600 and drawable 100x100 give max(3, 6) = 6, so the picture is
        // 600x600; it is moved by (300 - 600) / 2 = -150 in x and 0 in y.
        float scale = Math.max(viewWidth / (float) drawableWidth, viewHeight / (float) drawableHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f);
        setImageMatrix(matrix);
    }
}
