/*
 * Draws one thin bar per activity level across the gapped grid, with height and colour picked from
 * four level bands. setBarLevels stores the list and requests a redraw. onDraw lets the base draw,
 * stops when handleEmptyData reports true, then runs drawBars and finally drawGaps. drawBars
 * registers each gap with addGapRect as it goes, so gaps can only be drawn after the bars.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.DensityUtils;
import com.dravelio.lib.chartwidgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带断档的, 微毛线风格活动柱形图
 */
public class GapHairLineBarChart extends BaseGapGridChart {


    /**
     * 活动值
     */
    private List barLevels;
    /**
     * A single paint is shared by all bars; its colour is reset for every bar inside the loop.
     */
    private Paint paint;

    public GapHairLineBarChart(Context context) {
        super(context);
        initViews();
    }

    public GapHairLineBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        barLevels = new ArrayList();
        paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置画笔风格为填充方式
        paint.setStrokeCap(Paint.Cap.BUTT); // 线段结束处的风格，Cap.ROUND 圆形结束处
    }

    /**
     * 根据活动值画图
     */
    private void drawBars(Canvas canvas) {
        if (null == barLevels || 0 == barLevels.size()) {
            return;
        }

        // 条状宽度
        float barMinWidth = DensityUtils.dp2px(getContext(), 1.2f);

        // 初始化坐标
        RectF chartGridRect = new RectF();
        // The grid rectangle is inset on every side by the axis line width, so bars are laid out
        // inside the lines.
        float xOffset = super.getXAxis().getLineWidth();
        chartGridRect.left = super.getGridRectF().left + xOffset;
        chartGridRect.top = super.getGridRectF().top + xOffset;
        chartGridRect.right = super.getGridRectF().right - xOffset;
        chartGridRect.bottom = super.getGridRectF().bottom - xOffset;

        // 每组断档的宽度 * 组数 = 断档宽度
        float gapTotalWidth = (getGapIndexList().size() - 1) * gapRectWidth;
        // 单个bar 的宽度，平分出所有位置
        float everyBarWidth = (chartGridRect.right - chartGridRect.left - gapTotalWidth) / barLevels.size();

        RectF barRect = new RectF();
        barRect.bottom = chartGridRect.bottom;
        // This holds the total width of the gaps already passed. It is added to every later bar's
        // x, so bars after a gap shift right by one gap width each.
        float extraGapOffset = 0;

        for (int position = 0; position < barLevels.size(); position++) {
            int level = (int) barLevels.get(position);
            // Each slot is everyBarWidth wide, but the bar is only barMinWidth (1.2dp) wide and
            // starts at the slot's left edge. For example, with left 10, slot 5 and position 3,
            // the bar starts at x 25 before any gap offset.
            barRect.left = everyBarWidth * position + chartGridRect.left + extraGapOffset;
            barRect.right = barRect.left + barMinWidth;

            // 高度根据level 映射，level 分4级：0，1-10，11-30，30以上
            float heightRatio = 0f;
            // Level 0 gets a full-height ratio, so its top equals the bottom and nothing visible is
            // drawn; the colour is also transparent.
            if (level == 0) {
                heightRatio = 1f;
                paint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            } else if (level > 0 && level <= 10) {
                // A level from 1 to 10 puts the top two thirds of the way down, so the bar covers
                // the lower third of the grid.
                heightRatio = 0.6666667f;
                paint.setColor(ContextCompat.getColor(getContext(), R.color.hair_line_bar_assist_1));
            } else if (level > 10 && level <= 30) {
                heightRatio = 0.33333334f;
                paint.setColor(ContextCompat.getColor(getContext(), R.color.hair_line_bar_assist_2));
            } else {
                // Levels above 30, and also any negative level, reach this branch. Ratio 0 makes
                // the bar reach the grid top.
                heightRatio = 0f;
                paint.setColor(ContextCompat.getColor(getContext(), R.color.hair_line_bar_assist_3));
            }

            // The ratio scales the grid height; e.g. bottom 300, top 0, ratio 0.6666667 gives top
            // 200.
            barRect.top = heightRatio * (barRect.bottom - chartGridRect.top) + chartGridRect.top;

            canvas.drawRect(barRect, paint);

            // 添加断档区域 每个断档的起始位置在2个bar 的中间
            if (getGapIndexList().contains(position) && position != barLevels.size() - 1) {
                // The gap starts half a slot to the right of this bar's right edge. The extra
                // offset then pushes the following bars past it.
                float gapStartX = everyBarWidth / 2f + barRect.right;
                super.addGapRect(gapStartX, gapStartX + gapRectWidth);
                extraGapOffset += gapRectWidth;
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The base decides through handleEmptyData whether the level list counts as empty. When it
        // does, neither bars nor gaps are drawn.
        if (handleEmptyData(barLevels)) return;
        drawBars(canvas);
        super.drawGaps(canvas);
    }

    /**
     * The last index of each segment is given through addGapIndex, the final one included.
     */
    public void setBarLevels(List barLevels) {
        // The list reference is stored as given and read on every draw.
        this.barLevels = barLevels;
        postInvalidate();
    }

    @Override
    protected View getChildChart() {
        return this;
    }
}
