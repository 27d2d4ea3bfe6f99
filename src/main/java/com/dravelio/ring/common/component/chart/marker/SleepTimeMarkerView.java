/*
 * Shows the highlighted y value as a sleep duration in hours and minutes, joined with the
 * localized unit strings.
 */
package com.dravelio.ring.common.component.chart.marker;

import com.dravelio.ring.R;
import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import k3.NumberFormatter;

@SuppressLint("ViewConstructor")
public class SleepTimeMarkerView extends BaseMarkerView {
    TextView durationView;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The y value is read as whole minutes: 135 gives hour 2 and minute 15, written as "2",
        // the hour unit, "15" formatted with "00", then the minute unit. Zero or negative values
        // leave the text null, so the label is empty.
        int duration = (int) highlight.getY();
        String formatDuration = null;
        if (duration > 0) {
            int hour = duration / 60;
            int minute = duration % 60;
            formatDuration = hour + getContext().getString(R.string.sleep_marker_hour_unit)
                    + NumberFormatter.format(minute, "00")
                    + getContext().getString(R.string.sleep_marker_minute_unit);
        }
        durationView.setText(formatDuration);
        super.refreshContent(e, highlight);
    }

    protected SleepTimeMarkerView() {
        super(null, 0);
    }
}
