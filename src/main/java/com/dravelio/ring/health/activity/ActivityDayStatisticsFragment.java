/*
 * Shows the day view of the activity statistics. It installs the day view model, labels the chart
 * with the single date, and fills the selected-point label from that day's stored step list. When
 * the fragment's date is today, it also observes the app-wide activity live data, so the value
 * labels follow new data while the view lives. It overrides the base fragment's chart settings
 * with day values: 48 and 100, minute offsets and a default formatter.
 */
package com.dravelio.ring.health.activity;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBinding;

import app.dao.TimingStepsDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.chart2.JsonUtils;

import logging.Logger;

import z3.DefaultValueFormatter;

public class ActivityDayStatisticsFragment extends ActivityBaseTopStatisticsFragment {

    /**
     * Ignores null updates, so a cleared live-data value leaves the labels as they were.
     */
    private void refreshFromEntity(ActivityEntity entity) {
        if (entity == null) return;
        updateValueLabels(entity);
    }

    /**
     * index is a position in the day's step list. A missing record, an index past the end, or a
     * null or non-positive count shows the xiaoshi_default string instead of a number. Example:
     * for the list [0, 120, 35], index 1 shows 120, while index 0 or 3 shows the placeholder.
     */
    @Override
    protected void updateSelectedEntry(int index) {
        Logger.log("updateSelectedActivityData : " + getDate());

        TimingStepsDao timingStepsDao = new TimingStepsDao();
        // Reads the database again on every selection instead of reusing the values parsed by the
        // view model.
        TimingStepsEntity entity = timingStepsDao.findByDay(getDate());

        if (entity == null) {
            binding.tvStepsValue.setText(R.string.xiaoshi_default);
            return;
        }

        List<Integer> list = JsonUtils.fromJsonList(entity.getSteps(), Integer[].class);
        if (index >= list.size()) {
            binding.tvStepsValue.setText(R.string.xiaoshi_default);
            return;
        }

        Integer value = list.get(index);
        if (value == null || value <= 0) {
            binding.tvStepsValue.setText(R.string.xiaoshi_default);
            return;
        } else {
            binding.tvStepsValue.setText(String.valueOf(value));
        }
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Only today's page subscribes to live updates; pages for other days keep what was loaded
        // for them.
        if (DateUtils.isSameDay(getDate(),  new  Date())) {
            RingApplication.eventViewModel.activityLiveData.observe(
                    getViewLifecycleOwner(),
                    (Observer<ActivityEntity>) value -> this.refreshFromEntity(value));
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Assigned after super.initViewModel, so this day view model replaces any model set there.
        viewModel = new ActivityDayTopStatisticsViewModel();
    }

    @Override
    protected void showDateText() {
        String format = getString(R.string.common_date_format_yyyyMMdd);
        // Formats the start of the day, so the time part stored in the date does not affect the
        // label.
        Date start = DateUtils.getStartOfDay(getDate());
        String date = DateUtils.formatDate(start, format);
        binding.tvDate.setText(date);
    }

    @Override
    protected int getChartMinValue() {
        return 48;
    }

    @Override
    protected int getChartMaxValue() {
        return 100;
    }

    @Override
    protected ValueFormatter getChartValueFormatter() {
        return new DefaultValueFormatter();
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.MINUTE;
    }

    @Override
    protected boolean isNotDayChart() {
        return false;
    }
}
