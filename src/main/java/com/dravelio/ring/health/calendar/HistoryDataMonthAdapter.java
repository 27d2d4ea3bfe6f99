/*
 * Lays out one month as a grid of seven columns. Blank cells before day 1 and after the last day
 * pad the first and last weeks, and each cell in between maps to a day by subtracting the leading
 * blanks. Type 2 uses a ring layout showing three progress values per day. Any other type uses a
 * plain day layout whose look comes from the owning HistoryCalendarAdapter. Days after today in
 * the current month are greyed out and can't be clicked; other days report the day's date through
 * OnSelectDayStepListener. setType has to be called before the adapter is attached, since it
 * decides the view type.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

import app.temperature.GoalProgressUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

public class HistoryDataMonthAdapter extends RecyclerView.Adapter<HistoryDataMonthAdapter.MonthViewHolder> {
    private final Context context;
    /**
     * Owner that styles the cells and holds the selection shared by all months.
     */
    private final HistoryCalendarAdapter calendarAdapter;
    private final LayoutInflater inflater;
    private Date month;
    /**
     * Maps day of month to its value list; a day with no key has no data.
     */
    private final Map dayData;
    private OnSelectDayStepListener onSelectDayStepListener;
    /**
     * 0 until setType; only 2 selects the ring layout.
     */
    private int type;
    private final int leadingBlankDays;
    private final int trailingBlankDays;

    public HistoryDataMonthAdapter(Context context, HistoryCalendarAdapter calendarAdapter, Date date, Map dayData) {
        this.context = context;
        this.calendarAdapter = calendarAdapter;
        this.inflater = LayoutInflater.from(context);
        this.month = date;
        this.dayData = dayData;
        // E.g. a month starting on weekday value 4 gets three blank cells, so day 1 sits at
        // position 3.
        this.leadingBlankDays = DateUtils.dayOfWeekOfMonthStart(this.month) - 1;
        // E.g. ending on weekday value 6 leaves one blank; a 31-day month with 3 leading and 1
        // trailing blanks fills 35 cells, five rows of seven.
        this.trailingBlankDays = 7 - DateUtils.dayOfWeekOfMonthEnd(this.month);
    }

    public interface OnSelectDayStepListener {
        void onSelectDayStep(View weekInMonth, TextView dayInMonth, Date date, boolean isSelect);
    }

    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 0 is the ring layout (chart type 2); 1 is the plain day layout.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_history_activity_data_month, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_history_data_month, parent, false);
        }
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ConcentricCircleProgressView circleProgress = holder.itemView.findViewById(R.id.step_pie_chart);
            TextView day_num = holder.itemView.findViewById(R.id.day_of_week);
            // Padding cells lie before leadingBlankDays or in the last trailingBlankDays
            // positions, and hide the whole item.
            if (position < leadingBlankDays || position > getItemCount() - trailingBlankDays - 1) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                // E.g. with 3 leading blanks, position 3 is day 1 and position 9 is day 7.
                int day = position - leadingBlankDays + 1;
                day_num.setText(String.valueOf(day));

                List tag = getDayTags(day);
                if (tag != null) {
                    // Reads three Float fractions per day and scales them to percent, so 0.75
                    // becomes 75.
                    GoalProgressUtils.setProgress(circleProgress, (Float) tag.get(0) * 100, (Float) tag.get(1) * 100, (Float) tag.get(2) * 100, false);
                } else {
                    GoalProgressUtils.setProgress(circleProgress, 0, 0, 0, false);
                }

                // Future days hide the ring and get no click listener.
                if (isFutureDay(month, day)) {
                    circleProgress.setVisibility(View.INVISIBLE);
                    day_num.setTextColor(ContextCompat.getColor(context, R.color.text_hint_grey));
                } else {
                    day_num.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text_normal));
                    if (isSelectedDay(month, day)) {
                        // The calendar adapter's constructor date is highlighted whenever its cell
                        // is bound.
                        calendarAdapter.selectTextView(day_num);
                    }
                    // Ring cells report clicks with no week view.
                    holder.itemView.setOnClickListener(v -> onBlankDayClick(day, day_num, v));
                    circleProgress.setVisibility(View.VISIBLE);
                }
            }
        } else {
            TextView day_num = holder.itemView.findViewById(R.id.day_of_week);
            LinearLayout weekLayout = holder.itemView.findViewById(R.id.weekInMonth);
            // Same day range as the ring branch.
            if (position >= leadingBlankDays && position <= getItemCount() - trailingBlankDays - 1) {
                day_num.setVisibility(View.VISIBLE);
                weekLayout.setVisibility(View.VISIBLE);
                int day_xpos = position - leadingBlankDays + 1;
                day_num.setText(String.valueOf(day_xpos));

                if (isFutureDay(month, day_xpos)) {
                    day_num.setTextColor(ContextCompat.getColor(context, R.color.text_hint_grey));
                } else {
                    boolean isSelect = false;
                    List tag = getDayTags(day_xpos);
                    if (tag != null) {
                        // Every day with data gets the unselected data look; the selected day is
                        // restyled again just below.
                        calendarAdapter.applyPeriodStyle(weekLayout, day_num, getDateAt(day_xpos));
                        isSelect = true;
                    }
                    if (isSelectedDay(month, day_xpos)) {
                        // The flag here equals tag != null, telling the calendar adapter whether
                        // this day had data so it can restore it correctly later.
                        calendarAdapter.selectDay(weekLayout, day_num, tag != null ? true : isSelect, getDateAt(day_xpos));
                    }
                    // The tag captured at bind decides the flag reported on click.
                    holder.itemView.setOnClickListener(v -> onDayWithDataClick(day_xpos, weekLayout,
                            day_num, tag, v));
                }
            } else {
                // Recycled holders hide these views here, and the visible branch makes them
                // visible again.
                day_num.setVisibility(View.GONE);
                weekLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onBlankDayClick(int day, TextView day_num, View v) {
        notifyBlankDayClick(day, day_num);
    }

    private void onDayWithDataClick(int day, LinearLayout weekLayout, TextView day_num, List tag, View v) {
        notifyDayClick(day, weekLayout, day_num, tag != null);
    }

    /**
     * The click is dropped when no listener is set, or when the day is after today in the current
     * month, the same test as isFutureDay.
     */
    private void notifyBlankDayClick(int day, TextView day_num) {
        if (onSelectDayStepListener == null) {
            return;
        }
        if ((DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(new Date())) &&
                DateUtils.getDayOfMonth(new Date()) < day) {
            return;
        }
        Date date = getDateAt(day);
        onSelectDayStepListener.onSelectDayStep(null, day_num, date, true);
    }

    /**
     * Same checks as notifyBlankDayClick, but the week view is passed on so the calendar adapter
     * uses selectDay.
     */
    private void notifyDayClick(int day, LinearLayout weekLayout, TextView day_num, boolean isSelect) {
        if (onSelectDayStepListener == null)
            return;
        if ((DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(new Date())) &&
                DateUtils.getDayOfMonth(new Date()) < day) {
            return;
        }
        Date selDate = getDateAt(day);
        onSelectDayStepListener.onSelectDayStep(weekLayout, day_num, selDate, isSelect);
    }

    /**
     * Null when the month has no data map or no entry for the day.
     */
    private List getDayTags(int day) {
        if (dayData == null) {
            return null;
        }
        return (List) dayData.get(day);
    }

    // 时间是否在未来
    private boolean isFutureDay(Date month, int day) {
        // Only days after today within the current month count as future. Earlier months never do,
        // and the calendar adapter's item count ends at the current month.
        Date today = new Date();
        if ((DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(today)) &&
                DateUtils.getDayOfMonth(today) < day) {
            return true;
        }
        return false;
    }

    // 时间是否被选中
    private boolean isSelectedDay(Date month, int day) {
        // Compares against the calendar adapter's constructor date, not the last clicked day.
        Date dateSelected = calendarAdapter.getDate();
        if ((DateUtils.getMonthStartTime(month) == DateUtils.getMonthStartTime(dateSelected)) &&
                DateUtils.getDayOfMonth(dateSelected) == day) {
            return true;
        }
        return false;
    }

    private Date getDateAt(int day) {
        return DateUtils.dateOfMonth(month, day);
    }

    @Override
    public int getItemCount() {
        // Total cells: the days of the month plus both paddings.
        return DateUtils.getDaysInMonth(month) + this.leadingBlankDays + this.trailingBlankDays;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell of one month uses the same view type.
        if (getType() == 2) {
            return 0;
        }
        return 1;
    }

    public void setType(int type) {
        this.type = type;
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        MonthViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnSelectDayStepListener(OnSelectDayStepListener onSelectDayStepListener) {
        this.onSelectDayStepListener = onSelectDayStepListener;
    }
}
