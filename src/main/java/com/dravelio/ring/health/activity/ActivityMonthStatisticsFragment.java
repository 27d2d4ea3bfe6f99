/*
 * Month view of the activity statistics. It installs the month view model and supplies month
 * settings for the base fragment's chart: the day count of the date's month and 1000 as the two
 * chart values, day-of-month offsets and a month value formatter.
 */
package com.dravelio.ring.health.activity;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBinding;

import java.util.Calendar;
import java.util.Date;

import app.util.DateUtils;

import z3.MonthValueFormatter;

public class ActivityMonthStatisticsFragment extends ActivityBaseTopStatisticsFragment {

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Assigned after super.initViewModel, so the month view model replaces any model set
        // there.
        viewModel = new ActivityMonthTopStatisticsViewModel();
    }

    @Override
    protected void showDateText() {
        String dateFormat = getString(R.string.common_date_format_MMMdd);

        Date start = DateUtils.getFirstDayOfMonth(getDate()).getTime();
        Date end = DateUtils.getLastDayOfMonth(getDate()).getTime();

        String startDate = DateUtils.formatDate(start, dateFormat);
        String endDate = DateUtils.formatDate(end, dateFormat);
        // Shows the range from the first to the last day of the month, each formatted with
        // common_date_format_MMMdd and joined by a hyphen.
        String date = startDate + "-" + endDate;
        binding.tvDate.setText(date);
    }

    @Override
    protected int getChartMaxValue() {
        return 1000;
    }

    @Override
    protected int getChartMinValue() {
        // Depends on the date's month, so it changes from one month to another.
        return DateUtils.getDaysInMonth(getDate());
    }

    @Override
    protected ValueFormatter getChartValueFormatter() {
        return new MonthValueFormatter(getDate());
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_MONTH;
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }
}
