package com.dravelio.ring.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dravelio.ring.R;

/**
 * Frame that draws a soft shadow under the rounded rectangle its child fills, e.g. behind a
 * button card; it pads itself by the shadow's reach so the shadow stays inside its bounds.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The array is recycled once every attribute has been read; nothing reads it afterwards.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0);
        int shadowColor = array.getColor(R.styleable.ShadowLayout_shadowColor, 0x33000000);
        float shadowRadius = array.getDimension(R.styleable.ShadowLayout_shadowRadius, dp(6f));
        float dx = array.getDimension(R.styleable.ShadowLayout_shadowDx, 0f);
        float dy = array.getDimension(R.styleable.ShadowLayout_shadowDy, dp(2f));
        cornerRadius = array.getDimension(R.styleable.ShadowLayout_cornerRadius, dp(12f));
        array.recycle();

        // The rounded rect is filled white under the children and only its shadow takes
        // shadowColor, so any padded area a child leaves uncovered shows white.
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        // Shadow layers on shapes are only drawn in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // Each pad is the blur reach plus the offset on that axis, so the shadow is not clipped.
        // The defaults (6dp radius, dx 0, dy 2dp) give 6dp at the sides and 8dp top and bottom.
        int xPad = Math.round(shadowRadius + Math.abs(dx));
        int yPad = Math.round(shadowRadius + Math.abs(dy));
        setPadding(xPad, yPad, xPad, yPad);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The shadow goes under the children, over the area they are laid out in.
        shadowRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // This is drawn before super.dispatchDraw so the children paint over it.
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        super.dispatchDraw(canvas);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
