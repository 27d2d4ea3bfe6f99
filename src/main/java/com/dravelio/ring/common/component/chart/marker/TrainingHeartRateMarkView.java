/*
 * Shows the wall-clock time of the highlighted sample and its value. The time is startTime plus
 * the x index times stepSeconds, formatted with pattern.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Calendar;
import java.util.Date;

import app.util.DateUtils;
import k3.NumberFormatter;

@SuppressLint("ViewConstructor")
public class TrainingHeartRateMarkView extends BaseMarkerView {
    TextView contentView;
    private Calendar calendar;
    private Date startTime;
    private int stepSeconds;
    private String pattern;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Calendar.add changes the shared calendar, so it is reset to startTime on every refresh.
        // Without the reset, offsets would pile up from one highlight to the next. For stepSeconds
        // 5 and index 12, the time is startTime plus 60 seconds.
        calendar.setTime(startTime);
        int index = (int) highlight.getX();
        calendar.add(Calendar.SECOND, index * stepSeconds);
        String text = DateUtils.formatDate(calendar.getTime(), pattern) + " - " + NumberFormatter.formatValue(highlight.getY());
        contentView.setText(text);
        super.refreshContent(e, highlight);
    }

    protected TrainingHeartRateMarkView() {
        super(null, 0);
    }
}
