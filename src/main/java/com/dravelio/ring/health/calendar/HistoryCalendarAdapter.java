/*
 * Lists one month per RecyclerView item, from the month of the chart data's base date up to the
 * current month. Each item holds a seven-column grid driven by HistoryDataMonthAdapter. That grid
 * reads the day values itself but hands all day-cell styling back to this adapter. This adapter
 * keeps one selected cell (selectedView, selectedText, selected) shared by every month grid, so
 * picking a day in any month restores the one picked before. Clicks come back through
 * DayClickListener, which restyles the cell and then reports the date to the
 * OnStatisticsDateListener. No item appears until setCalendarData is called.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;

import app.dao.ZenneVikDao;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.util.DateUtils;
import logging.Logger;

public class HistoryCalendarAdapter extends RecyclerView.Adapter<HistoryCalendarAdapter.CalendarViewHolder> {
    private final Context context;
    /**
     * Day chosen at construction; month grids highlight this day when bound, and getDateIndex
     * gives the position of its month.
     */
    private final Date date;
    private final LayoutInflater inflater;
    /**
     * Null until setCalendarData; getItemCount returns 0 while it is null, and its type picks
     * every drawable set below.
     */
    private CalendarChartData calendarData;
    private OnStatisticsDateListener statisticsListener;
    /**
     * One listener instance is shared by every month grid, and it refers back to this adapter only
     * weakly.
     */
    private final DayClickListener clickListener = new DayClickListener(this);
    /**
     * Cells of the current selection, shared across all month grids; selected tells whether that
     * day had data, which decides how selectDay restores it when another day is picked.
     */
    private View selectedView;
    private TextView selectedText;
    private Boolean selected;

    public HistoryCalendarAdapter(Context context, Date date) {
        this.context = context;
        this.date = date;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Full month name in the device's default locale, used as the label of a month item.
     */
    private String getMonthName(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Position of the month containing date, counted from the base month of calendarData;
     * getDateAt maps a position back with addMonths.
     */
    private int indexOfDate(Date date) {
        return DateUtils.monthsBetween(calendarData.getDate(), date);
    }

    /**
     * A fresh month adapter is built on every bind. The click listener is attached only if a
     * statistics listener already exists, so months bound before setOnStatisticsDateListener stay
     * without clicks until they are bound again.
     */
    private void setupMonthView(RecyclerView rvMonth, Date date, Map counts) {
        rvMonth.setLayoutManager(new GridLayoutManager(context, 7));
        HistoryDataMonthAdapter adapter = new HistoryDataMonthAdapter(context,
                this, date, counts);
        if (statisticsListener != null) {
            adapter.setOnSelectDayStepListener(clickListener);
        }
        // The data type is passed on as the month adapter's display type; only type 2 selects the
        // ring-progress cell layout there.
        adapter.setType(calendarData.getType());
        rvMonth.setAdapter(adapter);
    }

    /**
     * Looks up the mood record for this date and hands it to applyMoodStyle.
     */
    private void applyMoodStyleForDate(View weekInMonth, TextView dayInMonth, Date date) {
        applyMoodStyle(weekInMonth, dayInMonth, ZenneVikDao.getInstance().findByDate(date));
    }

    /**
     * Mood values fall in bands of 20: 55 is above 40 and not above 60, so it gets level 3, and
     * anything above 80 gets level 5. With no record or no mood value, only the text colour
     * changes. The day background is never touched here.
     */
    public void applyMoodStyle(View weekInMonth, TextView dayInMonth, ZenneVikEntity tag) {
        if (tag != null && tag.getMoodValue() != null) {
            int value = tag.getMoodValue();
            Logger.debug("ZenneVikLog:::Calender:moodValue " + value);
            if (value <= 20) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_mood_level_1_bg);
            } else if (value <= 40) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_mood_level_2_bg);
            } else if (value <= 60) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_mood_level_3_bg);
            } else if (value <= 80) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_mood_level_4_bg);
            } else {
                weekInMonth.setBackgroundResource(R.drawable.calendar_mood_level_5_bg);
            }
        }
        dayInMonth.setTextColor(ContextCompat.getColor(weekInMonth.getContext(), R.color.pure_white));
        weekInMonth.invalidate();
    }

    /**
     * Selection look for mood data (type 6). It uses the same bands as applyMoodStyle but sets
     * both the week and day backgrounds; a value above 100 matches no band and keeps the old
     * backgrounds while still counting as selected. Unlike selectDay it does not restore the
     * previous selection; it only records these cells as the new one.
     */
    public void applyDayTagStyle(View weekInMonth, TextView dayInMonth, Date date) {
        Logger.debug("ZenneVikLog:::Calender:date " + date);
        ZenneVikEntity zenneVik = ZenneVikDao.getInstance().findByDate(date);
        if (zenneVik != null && zenneVik.getMoodValue() != null) {
            Logger.debug("ZenneVikLog:::Calender:tag " + zenneVik);
            int moodValue = zenneVik.getMoodValue();
            if (moodValue <= 20) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_mood_level_1_bg);
                dayInMonth.setBackgroundResource(R.drawable.calendar_mood_level_1_bg);
            } else if (moodValue <= 40) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_mood_level_2_bg);
                dayInMonth.setBackgroundResource(R.drawable.calendar_mood_level_2_bg);
            } else if (moodValue <= 60) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_mood_level_3_bg);
                dayInMonth.setBackgroundResource(R.drawable.calendar_mood_level_3_bg);
            } else if (moodValue <= 80) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_mood_level_4_bg);
                dayInMonth.setBackgroundResource(R.drawable.calendar_mood_level_4_bg);
            } else if (moodValue <= 100) {
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_mood_level_5_bg);
                dayInMonth.setBackgroundResource(R.drawable.calendar_mood_level_5_bg);
            }
            dayInMonth.setTextColor(ContextCompat.getColor(weekInMonth.getContext(), R.color.calendar_day_text_selected));
            // selectDay reads this flag when the cell is later replaced, to choose between the
            // data look and the plain look.
            selected = true;
        } else {
            weekInMonth.setBackgroundResource(R.drawable.calendar_week_mood_empty_bg);
            dayInMonth.setBackgroundResource(0);
            dayInMonth.setTextColor(ContextCompat.getColor(weekInMonth.getContext(), R.color.calendar_day_text_normal));
            selected = false;
        }
        weekInMonth.invalidate();
        selectedView = weekInMonth;
        selectedText = dayInMonth;
    }

    /**
     * Plain look for a day without data, used when such a selection is replaced.
     */
    public void resetDayStyle(View weekInMonth, TextView dayInMonth) {
        weekInMonth.setBackgroundResource(0);
        dayInMonth.setBackgroundResource(R.drawable.calendar_day_default_bg);
        dayInMonth.setTextColor(ContextCompat.getColor(weekInMonth.getContext(), R.color.calendar_day_text_normal));
        weekInMonth.invalidate();
    }

    /**
     * Unselected look for a day with data: the type's day drawable, no week background and white
     * text. Types not listed keep whatever day background they had; type 6 goes to the mood
     * styling and skips the common steps below.
     */
    public void applyPeriodStyle(View weekInMonth, TextView dayInMonth, Date date) {
        switch (calendarData.getType()) {
            case 3:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_sleep_bg);
                break;
            case 4:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_hrv_bg);
                break;
            case 5:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_recovery_bg);
                break;
            case 6:
                applyMoodStyleForDate(weekInMonth, dayInMonth, date);
                return;
            case 7:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_blood_oxygen_bg);
                break;
            case 8:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_stress_bg);
                break;
            case 9:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_temperature_bg);
                break;
            case 19:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_heart_rate_bg);
                break;
        }
        weekInMonth.setBackgroundResource(0);
        dayInMonth.setTextColor(ContextCompat.getColor(weekInMonth.getContext(), R.color.pure_white));
        weekInMonth.invalidate();
    }

    /**
     * Selection for ring cells, which have no week view: highlights the clicked day and clears the
     * day last recorded in selectedText. selectedView and selected are left unchanged.
     */
    public void selectTextView(TextView dayInMonth) {
        // 被点击日
        dayInMonth.setBackgroundResource(R.drawable.calendar_day_selected_bg);
        dayInMonth.setTextColor(ContextCompat.getColor(context, R.color.pure_white));
        dayInMonth.invalidate();
        // 上一个点击日
        if (selectedText != null) {
            selectedText.setBackgroundResource(0);
            selectedText.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text_normal));
            selectedText.invalidate();
        }
        selectedText = dayInMonth;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.item_history_data_calendar, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // Position n is n months after the base month, so position 0 is the base month.
        Date monthDate = DateUtils.addMonths(calendarData.getDate(), position);
        String monthName = getMonthName(monthDate);
        TextView monthLabel = holder.itemView.findViewById(R.id.month_label);
        monthLabel.setText(monthName);

        // Day values for this month, which the month adapter looks up by day of month.
        Map counts = calendarData.getValues(monthDate);
        RecyclerView rvMonth = holder.itemView.findViewById(R.id.rv_month);
        setupMonthView(rvMonth, monthDate, counts);
    }

    @Override
    public int getItemCount() {
        if (calendarData == null) {
            return 0;
        }
        // The current month's index is the last position, so one more than it counts every month
        // from the base month at position 0.
        return indexOfDate(new Date()) + 1;
    }

    /**
     * Position of the month holding the constructor date, in the same numbering as getDateAt.
     */
    public int getDateIndex() {
        return indexOfDate(date);
    }

    /**
     * Gives the clicked day the selected drawables for the chart type, then restores the previous
     * selection: through applyPeriodStyle if it had data, otherwise through resetDayStyle.
     * isSelect becomes the new selected flag. Type 6 returns after applyDayTagStyle and skips the
     * restore below.
     */
    public void selectDay(View weekInMonth, TextView dayInMonth, boolean isSelect, Date date) {
        switch (calendarData.getType()) {
            case 3:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_sleep_bg);
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_sleep_bg);
                break;
            case 4:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_hrv_bg);
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_hrv_bg);
                break;
            case 5:
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_recovery_bg);
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_recovery_bg);
                break;
            case 6:
                applyDayTagStyle(weekInMonth, dayInMonth, date);
                return;
            case 7:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_blood_oxygen_bg);
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_blood_oxygen_bg);
                break;
            case 8:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_stress_bg);
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_stress_bg);
                break;
            case 9:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_temperature_bg);
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_temperature_bg);
                break;
            case 19:
                dayInMonth.setBackgroundResource(R.drawable.calendar_day_heart_rate_bg);
                weekInMonth.setBackgroundResource(R.drawable.calendar_week_heart_rate_bg);
                break;
        }
        dayInMonth.setTextColor(ContextCompat.getColor(weekInMonth.getContext(), R.color.calendar_day_text_selected));
        weekInMonth.invalidate();
        // The date passed on only matters to applyPeriodStyle for type 6, which never reaches this
        // point.
        if (selectedView != null) {
            if (selected) {
                applyPeriodStyle(selectedView, selectedText, date);
            } else {
                resetDayStyle(selectedView, selectedText);
            }
        }
        selectedView = weekInMonth;
        selectedText = dayInMonth;
        selected = isSelect;
    }

    /**
     * First of the month for a position, the inverse of indexOfDate.
     */
    public Date getDateAt(int position) {
        return DateUtils.addMonths(calendarData.getDate(), position);
    }

    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the whole data set, so the item count, month labels and every month grid are
     * rebuilt.
     */
    public void setCalendarData(CalendarChartData data) {
        this.calendarData = data;
        notifyDataSetChanged();
    }

    public interface OnStatisticsDateListener {
        void onStatisticsDate(Date date);
    }

    public void setOnStatisticsDateListener(OnStatisticsDateListener listener) {
        this.statisticsListener = listener;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Routes day clicks from the month grids into this adapter. A null week view marks a ring
     * cell, which only gets selectTextView; other cells go through selectDay. The statistics
     * listener is read at click time, after the cell is restyled.
     */
    static class DayClickListener implements HistoryDataMonthAdapter.OnSelectDayStepListener {
        private final WeakReference adapterRef;

        public DayClickListener(HistoryCalendarAdapter adapter) {
            this.adapterRef = new WeakReference(adapter);
        }

        @Override
        public void onSelectDayStep(View weekInMonth, TextView dayInMonth, Date date, boolean isSelect) {
            Logger.debug("HistoryCalendarAdapter CLICK day=" + date
                    + ", hasCompletion=" + isSelect
                    + ", adapter=" + System.identityHashCode(this));
            HistoryCalendarAdapter calendarAdapter = (HistoryCalendarAdapter) adapterRef.get();
            if (weekInMonth != null) {
                Logger.debug("HistoryCalendarAdapter CALL onStatisticsDate date=" + date);
                calendarAdapter.selectDay(weekInMonth, dayInMonth, isSelect, date);
            } else {
                Logger.error("HistoryCalendarAdapter onStatisticsDateListener == null");
                calendarAdapter.selectTextView(dayInMonth);
            }
            HistoryCalendarAdapter.OnStatisticsDateListener statisticsListener = HistoryCalendarAdapter.getStatisticsListener(calendarAdapter);
            statisticsListener.onStatisticsDate(date);
        }
    }

    /**
     * Lets the nested listener read the current statistics listener.
     */
    static OnStatisticsDateListener getStatisticsListener(HistoryCalendarAdapter calendarAdapter) {
        return calendarAdapter.statisticsListener;
    }
}
