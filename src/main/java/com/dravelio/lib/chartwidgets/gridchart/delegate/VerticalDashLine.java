/*
 * Draws a dashed vertical line down the left edge of the view, across its full height. init
 * configures the paint once. onDraw rebuilds the path from the current height on every draw, so
 * the line follows size changes without extra calls.
 */
package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.R;

public class VerticalDashLine extends View {
    private Path linePath;
    private Paint linePaint;

    public VerticalDashLine(Context context) {
        super(context);
        init();
    }

    public VerticalDashLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalDashLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePath = new Path();
        linePaint = new Paint();
        // The stroke is centred on x = 0, so half of its 6 px width falls left of the view's edge.
        linePaint.setStrokeWidth(6);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        setLineColorRes(R.color.dash_line_default);
        // Dashes are 12 px on and 10 px off, so the pattern repeats every 22 px down the line.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{12, 10}, 0);
        linePaint.setPathEffect(pathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The reset is needed because the path is a field reused each frame. Without it, every
        // draw would append another copy of the line.
        linePath.reset();
        linePath.lineTo(0, 0);
        linePath.lineTo(0, getHeight());
        linePath.close();
        canvas.drawPath(linePath, linePaint);
    }


    /**
     * The resource is resolved at call time. No invalidate follows, so the new colour shows on the
     * next draw.
     */
    public void setLineColorRes(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        linePaint.setColor(color);
    }

}
