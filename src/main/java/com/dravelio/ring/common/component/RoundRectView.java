package com.dravelio.ring.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravelio.ring.R;

/**
 * A rounded rectangle filled with one colour, used as the colour key beside a share of sleep or
 * stress; colour and corner radius come from roundRectBgColor and roundRectRadius.
 */
public class RoundRectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public RoundRectView(Context context) {
        this(context, null);
    }

    public RoundRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView, defStyleAttr, 0);
        paint.setColor(array.getColor(R.styleable.RoundRectView_roundRectBgColor, Color.GRAY));
        // The radius is in pixels and defaults to 2 dp.
        radius = array.getDimension(R.styleable.RoundRectView_roundRectRadius, dp(2f));
        // Both attributes are read before recycling; the array must not be used after this call.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the layout it is a small square key.
        int size = Math.round(dp(10f));
        // resolveSize lets a size given by the layout override the default square.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Padding insets the shape, and the corner radius applies to the inset rectangle.
        rect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
