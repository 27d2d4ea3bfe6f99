package chart;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Sets up the activity pages' steps bar chart: its slots, scale and x labels, the colours of the
 * x axis under the bars, and the colours of the value grid behind them.
 */
public class ChartHelper {

    /**
     * @param barCount   slots along the x axis: 48 half hours, 7 days or the days of a month
     * @param maxValue   value of a full-height bar until the data sets its own scale
     * @param xFormatter text of each slot's label
     */
    public void setupChart(CrpBarChart chart, int barCount, int maxValue, ValueFormatter xFormatter) {
        chart.setup(barCount);
        // This is only the starting scale. The doc above says the data later sets its own.
        chart.setMaxValue(maxValue);
        chart.setXAxisValueFormatter(xFormatter);
    }

    /**
     * Colours of the x axis under the bars: its labels and its line.
     */
    public void setBarColors(CrpBarChart chart, @ColorRes int labelColor, @ColorRes int axisLineColor) {
        chart.setXAxisTextColor(labelColor);
        chart.setXAxisLineColor(axisLineColor);
    }

    /**
     * Shows the value grid on the right: its lines in gridColor and its labels in labelColor.
     */
    public void setGridColors(CrpBarChart chart, @ColorRes int gridColor, @ColorRes int labelColor) {
        // The right axis is enabled first. While it is disabled, neither its grid lines nor its
        // labels are drawn.
        chart.getAxisRight().setEnabled(true);
        chart.getAxisRight().setDrawGridLines(true);
        // The arguments are colour resource ids, turned into colour values with the chart's
        // context. Passing the id itself would give a wrong colour.
        chart.getAxisRight().setGridColor(ContextCompat.getColor(chart.getContext(), gridColor));
        chart.getAxisRight().setTextColor(ContextCompat.getColor(chart.getContext(), labelColor));
        // The chart is redrawn so the new colours show at once.
        chart.refresh();
    }
}
