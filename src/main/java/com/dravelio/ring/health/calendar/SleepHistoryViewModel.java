/*
 * Loads sleep records on the IO scheduler, groups them by month and publishes them on the main
 * thread as a type-3 CalendarChartData in historyData. The calendar adapter styles type 3 with its
 * sleep drawables. Each day maps to a one-element list holding that day's completion value from
 * SleepCompletions. The first record's date becomes the chart's base date, the month at position
 * 0. With no records the base is the current date and no values are set.
 */
package com.dravelio.ring.health.calendar;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.SleepEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.dao.SleepRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import background.IoScheduler;
import app.util.DateUtils;
import app.chart2.JsonUtils;
import mainthread.MainThreadScheduler;

public class SleepHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * Keys are month start times. A fresh list is made for each record, so when two records share
     * a day, the later one in the list replaces the earlier.
     */
    private Map buildEntries(List<SleepEntity> availableDays) {
        Map entriesByMonth = new HashMap();
        Map recordsByMonth = this.groupByMonth(availableDays);
        for (Map.Entry<Long, List<SleepEntity>> entry : (Set<Map.Entry<Long, List<SleepEntity>>>) recordsByMonth.entrySet()) {
            Long key = entry.getKey();
            List<SleepEntity> list = entry.getValue();

            CalendarChartData.DayValues dayValues = new CalendarChartData.DayValues();
            Map valuesByDay = new HashMap();
            for (SleepEntity sleepEntity : list) {
                int day = DateUtils.getDayOfMonth(sleepEntity.getDate());
                List completions = new ArrayList<>();
                completions.add(SleepCompletions.completionOf(sleepEntity));
                valuesByDay.put(day, completions);
            }
            dayValues.setValues(valuesByDay);
            entriesByMonth.put(key, dayValues);
        }
        return entriesByMonth;
    }

    /**
        groupByMonth: 循环按月分类，月份不存在则新建列表再add，
        如果存在则直接add
     * @param availableDays
     * @return  Map<Long, List<SleepEntity>>
     */
    private Map groupByMonth(List<SleepEntity> availableDays) {
        // Every record is kept; unlike the HRV and stress models there is no filter on the value.
        Map recordsByMonth = new HashMap();
        for (SleepEntity sleepEntity : availableDays) {
            // The month start time in milliseconds is the grouping key.
            long date = DateUtils.getMonthStartTime(sleepEntity.getDate());
            List monthRecords = (List) recordsByMonth.get(date);
            if (monthRecords == null || monthRecords.isEmpty()) {
                monthRecords = new ArrayList();
            }
            monthRecords.add(sleepEntity);      // 每个月的备选数据集
            recordsByMonth.put(date, monthRecords);               // recordsByMonth：每个月的备选数据集
        }
        return recordsByMonth;
    }

    /**
     * Runs on the IO scheduler and emits exactly one CalendarChartData, then completes.
     */
    private void loadHistory(ObservableEmitter emitter) {
        // 从数据库获取睡眠信息
        List records = SleepRepository.getInstance().getUpcoming();
        CalendarChartData upcoming = new CalendarChartData();
        Date date;
        if (records != null && !records.isEmpty()) {
            // Logs the full record list as JSON before building the entries.
            JsonUtils.logLongText("getHistoryData", JsonUtils.toJson(records));
            Map entriesByMonth = this.buildEntries(records);
            upcoming.setValues(entriesByMonth);
            // The calendar adapter counts its months from this date up to the current month.
            date = ((SleepEntity) records.get(0)).getDate();
        } else {
            date = new Date();
        }
        upcoming.setDate(date);
        upcoming.setType(3);
        emitter.onNext(upcoming);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // 集合每月天的值
        Observable.create((ObservableOnSubscribe<CalendarChartData>) (emitter) -> {
            this.loadHistory((ObservableEmitter) emitter);
        }).subscribeOn(IoScheduler.io())
        .observeOn(MainThreadScheduler.mainThread())
        .subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object obj) {
                publish((CalendarChartData) obj);
            }

            private void publish(CalendarChartData upcoming) {
                // This runs on the main thread because of observeOn above.
                SleepHistoryViewModel.this.historyData.setValue(upcoming);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
