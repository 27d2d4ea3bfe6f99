package com.dravelio.ring.health.zennevik;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.health.calendar.CalendarChartData;
import com.dravelio.ring.health.calendar.CalendarHistoryViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.dao.ZenneVikDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import background.IoScheduler;
import app.util.DateUtils;
import mainthread.MainThreadScheduler;

/**
 * Calendar history of the daily tags: marks each day that has a stored mood. Type 6 makes the
 * calendar colour those days by the mood it reads back for each date.
 */
public class ZenneVikHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * One DayValues per month, keyed by the month's start time, with a value of 1 for each day that
     * has a mood.
     */
    private Map buildEntries(List<ZenneVikEntity> entities) {
        Map months = new HashMap();
        for (ZenneVikEntity entity : entities) {
            // Records without a mood are left off the calendar, though the first record still sets
            // the start date.
            if (entity.getMoodValue() == null) {
                continue;
            }
            long month = DateUtils.getMonthStartTime(entity.getDate());
            CalendarChartData.DayValues dayValues = (CalendarChartData.DayValues) months.get(month);
            if (dayValues == null) {
                dayValues = new CalendarChartData.DayValues();
                dayValues.setValues(new HashMap());
                months.put(month, dayValues);
            }
            List values = new ArrayList();
            // The value only marks the day. Its colour comes from the mood the calendar reads for
            // that date.
            values.add(1f);
            dayValues.getValues().put(DateUtils.getDayOfMonth(entity.getDate()), values);
        }
        return months;
    }

    /**
     * The calendar starts at the earliest record, or today when nothing is stored.
     */
    private void loadHistory(ObservableEmitter emitter) {
        CalendarChartData chartData = new CalendarChartData();
        // The first record returned by findAll sets the start date.
        List<ZenneVikEntity> entities = ZenneVikDao.getInstance().findAll();
        Date date;
        if (entities != null && !entities.isEmpty()) {
            date = entities.get(0).getDate();
            chartData.setValues(buildEntries(entities));
        } else {
            date = new Date();
        }
        chartData.setDate(date);
        // Type 6 makes the calendar colour days by mood.
        chartData.setType(6);
        emitter.onNext(chartData);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // Read on the IO scheduler, with the result delivered to historyData on the main thread.
        Observable
                .create((ObservableOnSubscribe) (emitter) -> {
                    this.loadHistory(emitter);
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        historyData.setValue((CalendarChartData) o);
                    }

                    // Errors are dropped, leaving historyData unchanged.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
