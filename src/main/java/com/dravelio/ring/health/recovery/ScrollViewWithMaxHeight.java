package com.dravelio.ring.health.recovery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.dravelio.ring.R;

/**
 * Scroll view that grows with its content up to maxScrollViewHeight and scrolls beyond it, so a
 * long recovery text does not stretch its card.
 */
public class ScrollViewWithMaxHeight extends ScrollView {
    private final int maxHeight;

    public ScrollViewWithMaxHeight(Context context) {
        this(context, null);
    }

    public ScrollViewWithMaxHeight(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewWithMaxHeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxHeight, defStyleAttr, 0);
        // Without the attribute the text box stops growing at 200dp.
        maxHeight = array.getDimensionPixelSize(R.styleable.ScrollViewWithMaxHeight_maxScrollViewHeight,
                Math.round(200f * getResources().getDisplayMetrics().density));
        // The value is read before recycling, since the array must not be used afterwards.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED size carries no bound, so the cap alone applies; otherwise the smaller of
        // the two, e.g. 500 px offered against a 600 px cap gives 500.
        int limit = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
        // AT_MOST lets the view shrink to short content, even when the parent asked for an exact
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST));
    }
}
