/*
 * Shows a ring-shaped pie chart on top of MPAndroidChart's PieChart. applyDefaultStyle gives it a
 * white hole and turns off the description, legend, entry labels and tap highlighting. showSlices
 * turns an int array into unlabeled slices, colours them from a parallel colour array and redraws.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.dravelio.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 环形图
 */
public class CrpPieChart extends PieChart {

    public CrpPieChart(Context context) {
        super(context);
    }

    public CrpPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrpPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each value becomes one entry in array order, and colours are matched to slices by index.
     * Setting a new data set replaces whatever the chart showed before, and invalidate makes it
     * redraw.
     */
    public void showSlices(int[] valueArr, int[] colorArr) {
        List<PieEntry> entries = new ArrayList<>();
        for (int value : valueArr) {
            entries.add(new PieEntry(value));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);

        dataSet.setSliceSpace(2f);
        dataSet.setColors(colorArr);

        PieData pieData = new PieData(dataSet);
        setData(pieData);

        invalidate();
    }

    /**
     * Sets appearance only, not data, so it can be called before or after showSlices. A friction
     * coefficient of 0 stops a fling rotation at once.
     */
    public void applyDefaultStyle() {
        setUsePercentValues(true);

        getDescription().setEnabled(false);
        getLegend().setEnabled(false);

        // 阻尼
        setDragDecelerationFrictionCoef(0f);

        // 空心
        setDrawHoleEnabled(true);
        // 空心颜色
        setHoleColor(Color.WHITE);
        // Hole radius is a percentage of the chart radius, so 75 leaves a ring a quarter of the
        // radius thick.
        setHoleRadius(75);

        // 不可点击
        setHighlightPerTapEnabled(false);
        setDrawEntryLabels(false);

        // 添加空数据提示
        setNoDataText(getContext().getString(R.string.tip_chart_empty));
        setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.text_subtitle));
    }
}
