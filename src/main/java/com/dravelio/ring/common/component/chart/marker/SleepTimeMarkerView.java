package com.dravelio.ring.common.component.chart.marker;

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
        // y is read as whole minutes, truncated. 135 gives hour 2 and "15" with the unit strings
        // between. Zero or negative durations set null, leaving the label empty.
        int duration = (int) highlight.getY();
        String formatDuration = null;
        if (duration > 0) {
            int hour = duration / 60;
            int minute = duration % 60;
            formatDuration = hour + getContext().getString(2131952283)
                    + NumberFormatter.format(minute, "00")
                    + getContext().getString(2131952454);
        }
        durationView.setText(formatDuration);
        super.refreshContent(e, highlight);
    }

    protected SleepTimeMarkerView() {
        super(null, 0);
    }
}
