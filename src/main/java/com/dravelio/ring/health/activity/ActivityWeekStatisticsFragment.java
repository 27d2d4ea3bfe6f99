/*
 * Week variant of the top statistics page. It swaps in the week view model, labels the date as
 * first-to-last day of the week, and uses a week axis formatter with chart values 7 and 1000. It
 * also uses DAY_OF_WEEK as the calendar field and true for isNotDayChart.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.R;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBinding;

import java.util.Calendar;
import java.util.Date;

import app.util.DateUtils;

import z3.WeekAxisFormatter;

public class ActivityWeekStatisticsFragment extends ActivityBaseTopStatisticsFragment {
    @Override
    protected void initViewModel() {
        super.initViewModel();
        this.viewModel = new ActivityWeekTopStatisticsViewModel();
    }

    @Override
    protected void showDateText() {
        String string = getString(R.string.activity_week_date_format);
        // Both ends come from the fragment's date. For example, the label is the first and last
        // day of that week, joined by "-" in activity_week_date_format.
        Date time = DateUtils.getFirstDayOfWeek(getDate()).getTime();
        Date time2 = DateUtils.getLastDayOfWeek(getDate()).getTime();
        //将目标时间转成对应格式的字符串
        String str = DateUtils.formatDate(time, string) + "-" + DateUtils.formatDate(time2, string);
        this.binding.tvDate.setText(str);
    }

    @Override
    protected int getChartMaxValue() {
        return 1000;
    }

    @Override
    protected int getChartMinValue() {
        return 7;
    }

    @Override
    protected ValueFormatter getChartValueFormatter() {
        return new WeekAxisFormatter(requireContext());
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }
}
