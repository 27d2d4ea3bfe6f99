/*
 * Shows the date that belongs to the highlighted x position. The dates array is indexed by the
 * truncated x value and formatted with the given pattern. The bubble colour is set from the
 * constructor argument.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.dravelio.ring.R;

import java.util.Date;

import app.util.DateUtils;

@SuppressLint("ViewConstructor")
public class MeasureDateMarkerView extends BaseMarkerView {
    TextView contentView;
    private final Date[] dates;
    private final String pattern;

    public MeasureDateMarkerView(Context context, Date[] dates, String pattern, int bgColor) {
        super(context, R.layout.view_measure_date_marker);
        contentView = findViewById(R.id.date);
        this.dates = dates;
        this.pattern = pattern;
        setBgColor(bgColor);
    }

    /**
     * Returns null when the index is past the end of the array or the slot holds null.
     * TextView.setText then shows empty text instead of a date.
     */
    private String formatDate(int index) {
        if (dates.length <= index) {
            return null;
        }
        Date date = dates[index];
        if (date == null) {
            return null;
        }
        return DateUtils.formatDate(date, pattern);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to an int, so each chart entry's x must be its position in
        // dates.
        int index = (int) highlight.getX();
        String time = formatDate(index);
        contentView.setText(time);
        super.refreshContent(e, highlight);
    }
}
