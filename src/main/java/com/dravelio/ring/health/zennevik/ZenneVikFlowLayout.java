/*
 * Lays the daily tag views out left to right and starts a new line when the next one would pass
 * the line's end. onMeasure and onLayout apply the same wrapping rule through lineEnd and
 * lineLimit. A listener set through onShowMore caps the line count, reserves room for "…" on every
 * line and turns on tap handling. onLayout stores the position of "…" in moreX and moreY, and both
 * dispatchDraw and onTouchEvent read it.
 */
package com.dravelio.ring.health.zennevik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

/**
 * Lays its children (the daily tags) out left to right, wrapping into new lines. Once a
 * "show more" listener is set, only maxLines lines are shown (3 unless set) and a "…" ends the
 * last line shown; tapping it calls the listener, which shows every tag of the category and lets
 * new ones be added.
 */
public class ZenneVikFlowLayout extends ViewGroup {
    private static final String MORE = "…";

    private final int maxLines;
    private final int spacing;
    private final Paint morePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View.OnClickListener showMoreListener;
    private boolean hasMore;
    /**
     * Left edge and text baseline of "…", both set by onLayout.
     */
    private float moreX;
    private float moreY;

    public ZenneVikFlowLayout(Context context) {
        this(context, null);
    }

    public ZenneVikFlowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZenneVikFlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ZenneVikFlowLayout, defStyleAttr, 0);
        maxLines = array.getInt(R.styleable.ZenneVikFlowLayout_maxLines, 3);
        array.recycle();
        // Gap between tags on a line and between lines; 8 dp is 24 px at density 3.
        spacing = Math.round(dp(8f));
        morePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));
        morePaint.setColor(ContextCompat.getColor(context, R.color.color_666666));
        setWillNotDraw(false);
    }

    /** Limits the layout to maxLines lines and calls listener when "…" is tapped. */
    public void onShowMore(View.OnClickListener listener) {
        this.showMoreListener = listener;
        requestLayout();
    }

    private int lineLimit() {
        // Without a listener the line count is unbounded, so every visible child gets a place.
        return showMoreListener == null ? Integer.MAX_VALUE : maxLines;
    }

    /**
     * Where the tags of a line must end: with a "…", every line leaves room for it, since the
     * last line shown may be any of them.
     */
    private int lineEnd(int end) {
        if (showMoreListener == null) {
            return end;
        }
        // Example: with an end of 300 px, a "…" 20 px wide and 24 px spacing, tags must end by 256
        // px.
        return end - Math.round(morePaint.measureText(MORE)) - spacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The lineWidth > 0 check means the first child of a line is always placed, even when
            // it is wider than the line. Example with a 256 px line end and 24 px spacing: widths
            // 100 and 100 fill 224 px, and a third 100 would need 348 px, so it wraps.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > lineEnd(available)) {
                if (lines == lineLimit()) {
                    // On the last allowed line, the remaining children are neither measured nor
                    // counted in the size.
                    break;
                }
                height += lineHeight + spacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        // Adds back the room reserved for "…" so the measured width includes it; without a
        // listener this adds zero.
        usedWidth = Math.max(usedWidth, lineWidth) + available - lineEnd(available);
        // Set whenever a listener exists, whether or not any tag was cut.
        hasMore = showMoreListener != null;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hiding = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // x already holds the previous tag's right edge plus spacing, so this test matches the
            // measure pass's lineWidth + spacing + childWidth test.
            if (!hiding && x > getPaddingLeft() && x + childWidth > lineEnd(right)) {
                if (lines == lineLimit()) {
                    // Once set, hiding stays on, so no later child is placed even if it would fit.
                    hiding = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight + spacing;
                    lineHeight = 0;
                    lines++;
                }
            }
            if (hiding) {
                // Tags past the last line are laid out empty, so they are not drawn or tapped.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // "…" goes at the end of the last line, inside the layout.
        moreX = Math.min(x, right - morePaint.measureText(MORE));
        // Centres the text vertically in the last line: a line at y 100 that is 40 px tall, with
        // ascent -17 and descent 4, gives a baseline of 120 + 6.5 = 126.5.
        moreY = y + lineHeight / 2f - (morePaint.ascent() + morePaint.descent()) / 2f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (hasMore) {
            canvas.drawText(MORE, moreX, moreY, morePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasMore || showMoreListener == null) {
            return super.onTouchEvent(event);
        }
        // The hit area runs from one spacing left of "…" to the view's right edge, and from one
        // spacing above the text's ascent to one spacing below its descent.
        boolean onMore = event.getX() >= moreX - spacing && event.getY() >= moreY + morePaint.ascent() - spacing
                && event.getY() <= moreY + morePaint.descent() + spacing;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Returning false for a down outside "…" leaves the rest of that gesture unhandled
            // here, so only a press that starts on it can reach the up that calls the listener.
            return onMore;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onMore) {
            // Fires only if the finger is also lifted inside the hit area.
            showMoreListener.onClick(this);
        }
        return true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
