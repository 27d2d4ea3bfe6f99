/*
 * Places a no-data message view over a chart's plot area. The constructor picks the layout, with
 * -1 meaning the default no-data layout, then inflates it into the chart's parent, sized and
 * shifted to the chart's grid; hide, show and setMessage act on that one view.
 */
package app.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravelio.lib.chartwidgets.R;
import com.dravelio.lib.chartwidgets.gridchart.BaseGridChart;

public class GridOverlay {
    private final BaseGridChart chart;
    private final int layoutRes;
    private View overlayView;

    public GridOverlay(BaseGridChart chart, int layoutRes) {
        if (layoutRes == -1) {
            this.layoutRes = R.layout.layout_grid_line_chart_no_data;
        } else {
            this.layoutRes = layoutRes;
        }
        this.chart = chart;
        attachOverlay();
    }

    private void attachOverlay() {
        // With no chart nothing is inflated and overlayView stays null, so hide, show and
        // setMessage need a chart given at construction.
        if (chart == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) chart.getParent();
        overlayView = LayoutInflater.from(chart.getContext())
                .inflate(layoutRes, parent, false);
        parent.addView(overlayView);
        ViewGroup.LayoutParams overlayParams = overlayView.getLayoutParams();
        overlayParams.width = (int) chart.getGridWidth();
        overlayParams.height = (int) chart.getGridHeight();

        // Position and size are read once here, so the chart should already be laid out in its
        // parent. Example: chart left 16 plus gridRect.left 40 gives translationX 56.
        float x = chart.getLeft() + chart.gridRect.left;
        float y = chart.getTop() + chart.gridRect.top;
        overlayView.setTranslationX(x);
        overlayView.setTranslationY(y);
    }

    public void hide() {
        overlayView.setVisibility(View.GONE);
    }

    public void show() {
        overlayView.setVisibility(View.VISIBLE);
    }

    public void setMessage(int msgResId) {
        TextView tvMessage = overlayView.findViewById(R.id.tv_msg);
        if (tvMessage != null) {
            tvMessage.setText(msgResId);
        }
    }
}
