/*
 * Thin pass-through helpers that feed data into the app's bar chart, pie chart and segmented view.
 */
package app.chart2;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;

import java.util.List;

import app.chart.BarChartRenderer;

public abstract class ChartViewUtils {

    public static void showBarChart(CrpBarChart barChartView, List data,int labelSize,int unit, float maxValue) {
        final BarChartRenderer barChartRenderer = new BarChartRenderer();
        // The renderer takes maxValue before unit, the reverse of this method's parameter order.
        barChartRenderer.render(barChartView, data, labelSize, maxValue, unit);
    }

    public static void setPieChartData(CrpPieChart pieChart, int[] values, int[] colors) {
        // When either array is null the chart is left untouched and keeps whatever slices it
        // showed.
        if (values != null && colors != null) {
            pieChart.showSlices(values, colors);
        }
    }

    public static void setSegmentData(SegmentedView segmentedView, List segmentBeans) {
        segmentedView.setSegmentList(segmentBeans);
    }
}
