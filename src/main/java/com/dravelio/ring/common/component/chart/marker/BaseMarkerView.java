/*
 * Draws a chart marker as a filled rounded bubble with a small downward triangle under it, then
 * lets the MarkerView base draw its inflated layout on top. getOffsetForDrawingAtPoint decides
 * where the bubble goes: below the point when there is no room above, and shifted so it stays
 * inside the chart near the left and right edges. draw() uses that same offset to place the bubble
 * and the arrow, so the two methods must agree. The bubble colour comes from a colour resource at
 * construction and can be replaced through setBgColor before the next draw.
 */
package com.dravelio.ring.common.component.chart.marker;

import com.dravelio.ring.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

import com.dravelio.lib.chartwidgets.DensityUtils;

@SuppressLint("ViewConstructor")
public class BaseMarkerView extends MarkerView {
    /**
     * Five dp in pixels; it widens the bubble on each side, sets the arrow's height and base
     * width, and is the vertical gap between the point and the bubble.
     */
    private final int arrowSizePx = DensityUtils.dp2px(5.0F);
    private int bgColor = ContextCompat.getColor(getContext(), R.color.marker_bubble_bg);

    public BaseMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    private void drawArrow(Canvas c, Point p1, Point p2, Point p3, Paint mPaint) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p1.x, p1.y);
        path.close();
        c.drawPath(path, mPaint);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        View chart = getChartView();
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        float offsetX = offset.x;
        float offsetY = offset.y;
        int height = getHeight();
        int width = getWidth();
        // A zero width means the layout has not been measured yet, so nothing is drawn, not even
        // the content.
        if (width == 0) return;

        // The bubble reaches arrowSizePx past the content on the left and right, but only matches
        // the content height: for width 100 and arrowSizePx 10 the bubble is 120 wide.
        float drawXLeft = posX + offsetX - arrowSizePx;
        float drawYTop = posY + offsetY;
        float drawXRight = posX + offsetX + arrowSizePx + width;
        float drawYBottom = posY + offsetY + height;

        RectF rectF = new RectF(drawXLeft, drawYTop, drawXRight, drawYBottom);


        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setAntiAlias(true);
        mPaint.setColor(bgColor);

        canvas.drawRoundRect(rectF, 10, 10, mPaint);

        Point p1 = new Point();
        Point p2 = new Point();
        Point p3 = new Point();

        // The arrow sits at the bubble's centre by default. In the edge cases the offset is -width
        // on the right and 0 on the left, so both branches work out to x = posX: the arrow points
        // at the touched value.
        int x = (int) ((drawXLeft + drawXRight) / 2);
        // 右边的区域
        if (posX > chart.getWidth() - width && posX > width) {
            x = (int) (posX + offsetX + width);
        } else if (posX < width >> 1) { // 左边的区域
            x = (int) (posX + offsetX);
        }
        // The triangle's base lies on the bubble's bottom edge and its tip is arrowSizePx lower.
        p1.set(x - arrowSizePx / 2, (int) (drawYBottom));
        p2.set(x + arrowSizePx / 2, (int) (drawYBottom));
        p3.set(x, (int) (drawYBottom + arrowSizePx));

        drawArrow(canvas, p1, p2, p3, mPaint);
        // The base class draws last, so the text layout is painted over the bubble and the arrow.
        super.draw(canvas, posX, posY);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and puts its bottom edge on the point.
        return new MPPointF(-(getWidth() >> 1), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        View chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // 上边的区域
        if (posY <= height + arrowSizePx) {
            offset.y = arrowSizePx;
        } else {
            offset.y = -height - arrowSizePx;
        }
        // 右边的区域
        if (posX > chart.getWidth() - width && posX > width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            // 左边的区域
            float halfWidth = width / 2;
            // Up to half the bubble width from the left, the offset stays 0 and the bubble starts
            // at the point. Past that, the bubble is centred on it.
            if (posX > halfWidth) {
                offset.x = -halfWidth;
            }
        }
        return offset;
    }

    public void setBgColor(@ColorInt int bgColor) {
        this.bgColor = bgColor;
    }
}
