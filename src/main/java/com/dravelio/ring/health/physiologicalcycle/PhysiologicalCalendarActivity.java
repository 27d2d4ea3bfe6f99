/*
 * Shows one month of cycle phases as a seven-column grid of day cells. The view model owns the
 * displayed month and the phase map. Its LiveData pushes the title, tip, month changes and the
 * loaded map into this screen, and a month change redraws the grid through showMonth. Each bound
 * cell looks up its phase by building a key from the shown year and month and its own day number.
 */
package com.dravelio.ring.health.physiologicalcycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.dravelio.ring.R;

import app.calendar.CalendarSchemeHelper;
import cycle.CycleCalendarViewModel;
import statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

/**
 * The cycle calendar: one month at a time, each day coloured by its phase (recorded or predicted
 * period, ovulation window, fertile day), with today ringed and the tip for today below. The days
 * come from CycleCalendarViewModel, built from the stored cycle records; Settings opens the guide
 * again to change them.
 */
public class PhysiologicalCalendarActivity extends AppCompatActivity {

    /**
     * The view model is created directly with the activity rather than through a
     * ViewModelProvider, so each activity instance gets a fresh one.
     */
    private final CycleCalendarViewModel viewModel = new CycleCalendarViewModel();
    private final DayAdapter adapter = new DayAdapter();
    private TextView monthView;
    private TextView tipView;
    /**
     * The phase of every day, keyed by the day's yyyyMMdd text; empty until the records are read.
     */
    private Map<String, Calendar> schemes = new java.util.HashMap<>();
    /**
     * The year and month of the grid now on screen, with month running 1 to 12. findScheme and the
     * today check read these, so showMonth must set them before the adapter rebinds.
     */
    private int year;
    private int month;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhysiologicalCalendarActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physiological_calendar);
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarHelper.setLightMode(this);

        monthView = findViewById(R.id.tv_calendar_month);
        tipView = findViewById(R.id.tv_calendar_tip);
        RecyclerView daysView = findViewById(R.id.rv_calendar_days);
        // One column per weekday, with Sunday first to match the blanks counted in showMonth.
        daysView.setLayoutManager(new GridLayoutManager(this, 7));
        daysView.setAdapter(adapter);

        findViewById(R.id.iv_calendar_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_calendar_setting).setOnClickListener(this::onSettingClicked);
        // The arrows only ask the view model to move. The grid redraws when its month-change
        // LiveData fires.
        findViewById(R.id.iv_calendar_prev_month).setOnClickListener(v -> viewModel.prevMonth());
        findViewById(R.id.iv_calendar_next_month).setOnClickListener(v -> viewModel.nextMonth());

        // The LiveData values arrive untyped and are cast here. A loaded map replaces the whole
        // schemes field.
        viewModel.getCalendarLive().observe(this, map -> onSchemesLoaded((Map<String, Calendar>) map));
        viewModel.getTipLive().observe(this, tip -> showTip((String) tip));
        viewModel.getTitleLive().observe(this, title -> monthView.setText((String) title));
        viewModel.getMonthChangeLive().observe(this, yearMonth -> {
            CycleCalendarViewModel.YearMonth value = (CycleCalendarViewModel.YearMonth) yearMonth;
            showMonth(value.getYear(), value.getMonth());
        });

        Date today = new Date();
        // The view model needs the starting month so that its prev and next steps begin from
        // today's month. showMonth then draws the grid at once instead of waiting for a callback.
        viewModel.setYearMonth(DateUtils.getYear(today), DateUtils.getMonth(today));
        showMonth(DateUtils.getYear(today), DateUtils.getMonth(today));
    }

    /**
     * The records may have changed in the guide, so the days are read again each time the screen
     * shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Calendar start = new Calendar();
        // Only the year is set on the start and end keys. The range of records read comes from the
        // calendar_start and calendar_end integer resources.
        start.setYear(getResources().getInteger(R.integer.calendar_start));
        Calendar end = new Calendar();
        end.setYear(getResources().getInteger(R.integer.calendar_end));
        viewModel.loadPeriodMap(this, start, end);
    }

    private void onSettingClicked(View view) {
        startActivity(PhysiologicalGuideActivity.getCallingIntent(this));
    }

    private void onSchemesLoaded(Map<String, Calendar> map) {
        // Swapping the map and notifying the adapter recolours every visible cell with the new
        // phases.
        schemes = map;
        adapter.notifyDataSetChanged();
    }

    /**
     * The digits of the tip, the number of days, are written large and dark.
     */
    private void showTip(String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        tipView.setText(CalendarSchemeHelper.highlightDigits(ContextCompat.getColor(this, R.color.text_dark), tip));
    }

    /**
     * Month is 1-12. The grid starts on Sunday, so the cells before the first day stay blank.
     */
    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        viewModel.updateTitle(this, year, month);
        java.util.Calendar first = java.util.Calendar.getInstance();
        // clear() drops the current time of day and any other field, so the date is exactly the
        // first of the month. The month is passed as month - 1 because java.util.Calendar counts
        // months from 0.
        first.clear();
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A month that starts on a Wednesday
        // (4) therefore gets 4 - 1 = 3 blank cells.
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < blanks; i++) {
            days.add(0);
        }
        // getActualMaximum gives the real length of the month, from 28 to 31, including 29 for a
        // leap February.
        int count = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            days.add(day);
        }
        adapter.setDays(days);
    }

    /**
     * The key uses the grid's year and month with the cell's day. The lookup returns null when
     * that day has no phase or before the records are loaded.
     */
    private Calendar findScheme(int day) {
        Calendar key = new Calendar();
        key.setYear(year);
        key.setMonth(month);
        key.setDay(day);
        return schemes.get(key.toString());
    }

    private void onDayClicked(Calendar scheme) {
        // Days without a phase have a null scheme, so tapping them does nothing.
        if (scheme != null) {
            viewModel.onSchemeSelected(this, scheme);
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {
        /**
         * Day numbers of the shown month; 0 marks a blank cell before the first day.
         */
        private List<Integer> days = new ArrayList<>();

        void setDays(List<Integer> days) {
            this.days = days;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physiological_calendar_day, parent, false);
            return new DayHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            holder.bind(days.get(position));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    private class DayHolder extends RecyclerView.ViewHolder {
        private final TextView dayView;

        DayHolder(@NonNull View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_calendar_day);
        }

        /**
         * A day with a phase is filled with the phase colour; days outside any cycle are drawn
         * plain. Today gets a ring in the today colour.
         */
        void bind(int day) {
            // Holders are recycled from earlier day cells, so a blank cell must clear the
            // background and the click listener it may have kept.
            if (day == 0) {
                dayView.setText("");
                dayView.setBackground(null);
                dayView.setOnClickListener(null);
                return;
            }
            Context context = dayView.getContext();
            Calendar scheme = findScheme(day);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            int emptyColor = ContextCompat.getColor(context, R.color.cycleEmpty);
            // A scheme painted in the empty colour counts as having no phase. It gets a
            // transparent fill, because colour 0 is fully transparent, and dark text.
            boolean colored = scheme != null && scheme.getSchemeColor() != emptyColor;
            background.setColor(colored ? scheme.getSchemeColor() : 0);
            Date today = new Date();
            // The ring appears only when the grid shows the current year and month and the view
            // model's today position equals this day.
            if (DateUtils.getYear(today) == year && DateUtils.getMonth(today) == month
                    && viewModel.getTodayPosition() == day) {
                // 2dp is converted to pixels, so on a density of 3 the ring is 6 px wide.
                int stroke = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                        context.getResources().getDisplayMetrics()));
                background.setStroke(stroke, ContextCompat.getColor(context, R.color.cycleSolarTerm));
            }
            dayView.setBackground(background);
            dayView.setTextColor(ContextCompat.getColor(context, colored ? R.color.white : R.color.text_dark));
            dayView.setText(String.valueOf(day));
            // The listener captures the scheme found at bind time. A later reload refreshes it,
            // because notifyDataSetChanged rebinds every cell.
            dayView.setOnClickListener(v -> onDayClicked(scheme));
        }
    }
}
