/*
 * Fills the marker text with the time of the highlighted sample and its heart-rate value. The
 * sample time is counted in seconds as startSeconds plus the highlight's x index times
 * stepSeconds.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import format.TimeFormatUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import k3.NumberFormatter;

import logging.Logger;

@SuppressLint("ViewConstructor")
public class HeartRateMarkerView extends BaseMarkerView {
    TextView contentView;
    private int startSeconds;
    private int stepSeconds;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) highlight.getX();
        // For startSeconds 30, stepSeconds 5 and index 10, second is 80, so minute is 1 and s is
        // 20.
        int second = startSeconds + index * stepSeconds;
        int minute = second / 60;
        int s = second % 60;
        String heartRate = NumberFormatter.formatValue(highlight.getY());
        Logger.log("heartRate: " + heartRate);
        String text = TimeFormatUtils.formatTime(getContext(), minute, s) + " - " + heartRate;
        contentView.setText(text);
        super.refreshContent(e, highlight);
    }

    protected HeartRateMarkerView() {
        super(null, 0);
    }
}
