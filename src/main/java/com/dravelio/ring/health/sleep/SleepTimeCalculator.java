package com.dravelio.ring.health.sleep;

import android.view.View;
import android.widget.TextView;

/**
 * Fills the hour and minute texts of a duration, and for a sleep stage row also its share of the
 * night; a stage with no minutes shows the no-data mark instead of a percentage.
 */
public class SleepTimeCalculator {

    private SleepTimeCalculator() {
    }

    public static void showSleepTime(TextView hourView, TextView minuteView, int minutes) {
        SleepViewBinder.bindTotalSleepTimeView(minutes, hourView, minuteView);
    }

    public static void showSleepTime(TextView hourView, TextView minuteView, TextView percentView,
                                     TextView percentNoDataView, int minutes, int percent) {
        // Hours and minutes are always filled in; a negative value shows as 0 and 00.
        showSleepTime(hourView, minuteView, minutes);
        // Zero minutes count as no data, and the percent passed in is then not shown.
        if (minutes > 0) {
            percentView.setText(String.valueOf(percent));
            percentView.setVisibility(View.VISIBLE);
            percentNoDataView.setVisibility(View.GONE);
        } else {
            percentView.setVisibility(View.GONE);
            percentNoDataView.setVisibility(View.VISIBLE);
        }
    }
}
