/*
 * Loads HRV records on the IO scheduler, groups those with a non-zero average by month, and
 * publishes them on the main thread as a type-4 CalendarChartData in historyData. The calendar
 * adapter styles type 4 with its HRV drawables. Each day with at least one record gets a non-null
 * value list, which is all the plain day grid needs to mark it. The first record's date becomes
 * the chart's base date, the month shown at position 0. With no records the base is the current
 * date and no values are set.
 */
package com.dravelio.ring.health.calendar;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.dao.TimingHrvDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import background.IoScheduler;
import app.util.DateUtils;
import mainthread.MainThreadScheduler;

public class HrvHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * Keys are month start times from groupByMonth. E.g. a month with three records on two days
     * maps both days to one list holding three 1f markers.
     */
    private Map buildEntries(List<TimingHrvEntity> availableDays) {
        Map entriesByMonth = new HashMap();
        Map recordsByMonth = this.groupByMonth(availableDays);
        for (Map.Entry<Long, List<TimingHrvEntity>> entry : (Set<Map.Entry<Long, List<TimingHrvEntity>>>) recordsByMonth.entrySet()) {
            Long key = entry.getKey();
            List<TimingHrvEntity> list = entry.getValue();

            CalendarChartData.DayValues dayValues = new CalendarChartData.DayValues();
            Map valuesByDay = new HashMap();
            // 同月各天共用一个列表
            List dayMarks = new ArrayList<>();
            for (TimingHrvEntity timingHrvEntity : list) {
                int day = DateUtils.getDayOfMonth(timingHrvEntity.getDate());
                dayMarks.add(1f);
                valuesByDay.put(day, dayMarks);
            }
            dayValues.setValues(valuesByDay);
            entriesByMonth.put(key, dayValues);
        }
        return entriesByMonth;
    }

    /**
     * groupByMonth: 循环按月分类，月份不存在则新建列表再add，
     * 如果存在则直接add
     *
     * @param availableDays
     * @return Map<Long, List < TimingHrvEntity>>
     */
    private Map groupByMonth(List<TimingHrvEntity> availableDays) {
        // Records are keyed by the start time of their month in milliseconds, so each month
        // collects into one list.
        Map recordsByMonth = new HashMap();
        for (TimingHrvEntity timingHrvEntity : availableDays) {
            //  去除平均数为0的
            if (timingHrvEntity.getAverage().floatValue() == 0) {
                continue;
            }
            long date = DateUtils.getMonthStartTime(timingHrvEntity.getDate());
            List monthRecords = (List) recordsByMonth.get(date);
            if (monthRecords == null || monthRecords.isEmpty()) {
                monthRecords = new ArrayList();
            }
            monthRecords.add(timingHrvEntity);      // 每个月的备选数据集
            recordsByMonth.put(date, monthRecords);               // recordsByMonth：每个月的备选数据集
        }
        return recordsByMonth;
    }

    /**
     * Runs on the IO scheduler and emits exactly one CalendarChartData, then completes.
     */
    private void loadHistory(ObservableEmitter emitter) {
        CalendarChartData upcoming = new CalendarChartData();
        TimingHrvDao dao = new TimingHrvDao();
        List<TimingHrvEntity> records = dao.findFromNow();
        Date date;
        if (records != null && !records.isEmpty()) {
            // The calendar adapter counts its months from this date up to the current month.
            date = records.get(0).getDate();
            Map entries = this.buildEntries(records);
            upcoming.setValues(entries);
        } else {
            date = new Date();
        }

        upcoming.setDate(date);
        upcoming.setType(4);
        emitter.onNext(upcoming);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // An error ends the stream without changing historyData.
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
                        publish((CalendarChartData) o);
                    }

                    private void publish(CalendarChartData upcoming) {
                        // This runs on the main thread because of observeOn above.
                        HrvHistoryViewModel.this.historyData.setValue(upcoming);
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
