package app.ring.cycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.calendar.CalendarSchemeHelper;
import app.calendar.GuideStatus;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.TimeViewHolder;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalToCalenderEvent;

import cycle.CycleDetailViewModel;

import background.IoScheduler;
import mainthread.MainThreadScheduler;
import callback.ResultConsumer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.DateUtils;
import logging.Logger;

/**
 * 描述:
 * 生理周期cardview Holder
 */
public class CycleCalendarHolder extends TimeViewHolder {

    /**
     * Written only in the constructor; the LiveData observers below push every result from it into
     * this holder.
     */
    CycleDetailViewModel cycleViewModel;
    /**
     * Holds exactly the nine day cells day1 to day9, in order; updateDayColors colours them by
     * list index, so a list longer than nine entries would overrun it.
     */
    List dayViews = new ArrayList();
    private final int delayMillis = 200;

    public CycleCalendarHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        initGuideViews();
        cycleViewModel = new CycleDetailViewModel();
        // The context is cast to AppCompatActivity to serve as the LifecycleOwner, so this holder
        // must only be created with an activity context or the cast throws.
        cycleViewModel.getCycleListLive().observe((AppCompatActivity) context, new Observer<List<Map.Entry<String, Calendar>>>() {
            @Override
            public void onChanged(List<Map.Entry<String, Calendar>> entries) {
                updateDayColors(entries);

            }
        });
        cycleViewModel.getTipLive().observe((AppCompatActivity) context, new Observer<String>() {
            @Override
            public void onChanged(String showText) {
                onTipChanged(showText);
            }
        });
        cycleViewModel.getMessageLive().observe((AppCompatActivity) context, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onSubTipChanged(s);
            }
        });
        // Calendar events from elsewhere in the app trigger a delayed reload rather than an
        // immediate one; see scheduleRefresh.
        RingApplication.eventViewModel.toCalendarLive.observe((AppCompatActivity) context, new Observer<PhysiologicalToCalenderEvent>() {
            @Override
            public void onChanged(PhysiologicalToCalenderEvent event) {

                onCalendarEvent(event);
            }
        });


    }

    /**
     * Reloads cycle data across the whole year span given by the calendar_start and calendar_end
     * integer resources; only the year is set on each bound.
     */
    private void loadCalendarYears() {
        Calendar start = new Calendar();
        start.setYear(context.getResources().getInteger(R.integer.calendar_start));
        Calendar end = new Calendar();
        end.setYear(context.getResources().getInteger(R.integer.calendar_end));
        cycleViewModel.loadPeriodMap(context, start, end);
    }

    /**
     * Must run before the observers are attached, because updateDayColors indexes into dayViews,
     * which is filled here.
     */
    private void initGuideViews() {
        int highlightColor = ContextCompat.getColor(context, R.color.text_dark);
        holder.setImageResource(R.id.img_predict, R.mipmap.illustrate_icon_predict);
        holder.setText(R.id.tv_tips, R.string.cycle_guide_tip);

        dayViews.add(holder.getView(R.id.day1));
        dayViews.add(holder.getView(R.id.day2));
        dayViews.add(holder.getView(R.id.day3));
        dayViews.add(holder.getView(R.id.day4));
        dayViews.add(holder.getView(R.id.day5));
        dayViews.add(holder.getView(R.id.day6));
        dayViews.add(holder.getView(R.id.day7));
        dayViews.add(holder.getView(R.id.day8));
        dayViews.add(holder.getView(R.id.day9));

        // The guide layout and the more icon are shown as alternatives: exactly one of them is
        // hidden in each branch.
        if (!GuideStatus.isGuideComplete()) {
            holder.setGone(R.id.ll_guide_layout, true);
            holder.setGone(R.id.img_more, false);
            Logger.log("xq isGuideComplete");
        } else {
            holder.setGone(R.id.img_more, true);
            holder.setGone(R.id.ll_guide_layout, false);
        }

    }

    private void onTipChanged(String message) {
        showTip(message);
    }


    private void onSubTipChanged(String message) {
        setTipText(message);
    }

    private void onCalendarEvent(PhysiologicalToCalenderEvent event) {
        scheduleRefresh(event);
    }


    /**
     * Labels the two ends of the nine-day strip: four days before and four days after the given
     * date, so today sits in the middle cell.
     */
    private void updateDateRange(Date current) {
        Date dateBefore4day = DateUtils.addDays(current, -4);
        Date dateNext4day = DateUtils.addDays(current, 4);
        String format = context.getString(R.string.like_mdyear);
        String dateBefore = DateUtils.formatDate(dateBefore4day, format);
        String dateNext = DateUtils.formatDate(dateNext4day, format);
        holder.setText(R.id.tv_before_date, dateBefore);
        holder.setText(R.id.tv_next_date, dateNext);
    }

    private void refreshDate() {
        updateToday();
    }


    private void updateToday() {
        updateTime(new Date());
    }


    @Override
    public void bindViewHolder() {
        // Each bind refreshes the labels from the current clock and reloads the data, so a rebind
        // on a later day moves the window.
        refreshDate();
        updateDateRange(new Date());
        loadCalendarYears();
    }

    /**
     * Waits delayMillis, 200 ms, and then reloads on the main thread; each event starts its own
     * timer, so bursts of events cause several reloads.
     */
    public void scheduleRefresh(PhysiologicalToCalenderEvent event) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        loadCalendarYears();
                    }
                });
    }

    //根据pair设置颜色
    public void updateDayColors(List<Map.Entry<String, Calendar>> pair) {
        // An empty list leaves the previous colours and the guide visibility unchanged.
        if (pair.size() < 1) return;

        if (GuideStatus.isGuideComplete()) {
            holder.setGone(R.id.img_more, true);
            holder.setGone(R.id.ll_guide_layout, false);
        }
        // Entry i colours cell i, so the order of the list must match the day order from left to
        // right.
        for (int i = 0; i < pair.size(); i++) {
            int color = CalendarSchemeHelper.getSchemeIcon(context, pair.get(i).getValue());
            ((View) dayViews.get(i)).setBackgroundResource(color);
        }
    }

    public void setTipText(String message) {
        holder.setText(R.id.tv_last_date, message);
    }

    public void showTip(String message) {
        TextView textView = (TextView) holder.getView(R.id.tv_next_cycle_day_date);
        int lightColor = ContextCompat.getColor(context, R.color.text_dark);
        int normalColor = ContextCompat.getColor(context, R.color.blue);
        // Colours are read before the empty check; an empty or null message leaves the previous
        // text and style unchanged.
        if (TextUtils.isEmpty(message)) return;
        textView.setTextColor(normalColor);
        textView.setTextSize(14f);
        // Digits in the message get the dark highlight colour on top of the blue base colour.
        CharSequence span = CalendarSchemeHelper.highlightDigits(lightColor, message);
        textView.setText(span, TextView.BufferType.SPANNABLE);

    }
}
