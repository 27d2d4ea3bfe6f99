package app.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.CrpBarChart;

import java.util.List;

/**
 * Puts a data-bound list of bar values (steps, active minutes) on a CrpBarChart: one bar per
 * value in the bar colour, the highlighted one in the highlight colour.
 */
public class BarChartRenderer {

    /**
     * @param highlightColorRes colour resource of the highlighted bar
     * @param barWidthRatio     share of its slot's width each bar takes
     * @param barColorRes       colour resource of the bars
     */
    public void render(CrpBarChart chart, List data, int highlightColorRes, float barWidthRatio, int barColorRes) {
        // Data binding runs before the view model has a list.
        if (data == null) {
            return;
        }
        // Colour resources are resolved against the chart's own context.
        Context context = chart.getContext();
        // The bar colour goes in as a one-colour array; the highlight colour is a single int.
        chart.showBarData(false, false, new int[]{ContextCompat.getColor(context, barColorRes)},
                ContextCompat.getColor(context, highlightColorRes), barWidthRatio, data);
    }
}
