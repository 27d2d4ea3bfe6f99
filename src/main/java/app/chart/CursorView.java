package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The cursor of a grid chart: a thin vertical line down the middle of the view, which is laid over
 * the chart at the touched point.
 */
public class CursorView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CursorView(Context context) {
        this(context, null);
    }

    public CursorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        // 2 dp in pixels, so the thickness is the same on every density; at density 3 it is 6 px.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs at the horizontal centre, because the view is placed with its middle on
        // the touched point.
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), linePaint);
    }
}
