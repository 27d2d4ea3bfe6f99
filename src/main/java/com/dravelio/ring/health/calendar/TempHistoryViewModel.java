/*
 * Loads timed temperature records and turns them into a CalendarChartData for the calendar history
 * screen. loadHistory runs queryHistory on the IO scheduler and hands the single result to
 * historyData on the main thread. queryHistory reads the records from the DAO and, when there are
 * any, passes them through groupByDate and buildChartData. The result is a map from month-start
 * time to per-day markers, which matches the keys that CalendarChartData.getValues looks up.
 */
package com.dravelio.ring.health.calendar;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.dao.TimingTemperatureDao;

import background.IoScheduler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

import mainthread.MainThreadScheduler;

public class TempHistoryViewModel extends CalendarHistoryViewModel {
    @Override
    public void loadHistory() {
        // The query runs off the main thread, and historyData is only set on the main thread,
        // after onNext.
        Observable
                .create(this::queryHistory)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Observer<CalendarChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CalendarChartData value) {
                        historyData.setValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void queryHistory(ObservableEmitter<CalendarChartData> emitter) {
        CalendarChartData chartData = new CalendarChartData();

        TimingTemperatureDao dao = new TimingTemperatureDao();
        List<TimingTemperatureEntity> list = dao.findFromNow();
        Date recordStartDate;

        // With no records, the start date is now and no values map is set, so
        // CalendarChartData.getValues returns null for every month.
        if (list == null || list.isEmpty()) {
            recordStartDate = new Date();
        } else {
            // The start date is taken from the first element of the DAO result.
            recordStartDate = list.get(0).getDate();

            Map values = buildChartData(list);
            chartData.setValues(values);
        }
        chartData.setDate(recordStartDate);

        // The type code is fixed at 9 regardless of how many records exist.
        chartData.setType(9);

        emitter.onNext(chartData);
        emitter.onComplete();
    }

    /**
     * Builds one DayValues per month group. Its inner map is keyed by the day of month of each
     * record in that month, and each key maps to a list of 1.0f markers.
     */
    private Map buildChartData(List list) {
        Map result = new HashMap();
        Map<Long, List<TimingTemperatureEntity>> map = groupByDate(list);

        for (Map.Entry<Long, List<TimingTemperatureEntity>> mapItem : map.entrySet()) {
            CalendarChartData.DayValues dayValues = new CalendarChartData.DayValues();
            Map values = new HashMap();

            List<TimingTemperatureEntity> entityList = mapItem.getValue();

            List<Float> array = new ArrayList<>();
            for (TimingTemperatureEntity entity : entityList) {
                // getDayOfMonth gives the calendar day, so records from the 3rd and the 17th
                // become keys 3 and 17.
                int second = DateUtils.getDayOfMonth(entity.getDate());
                array.add(1.0f);
                values.put(second, array);
            }

            dayValues.setValues(values);
            result.put(mapItem.getKey(), dayValues);
        }

        return result;
    }

    /**
     * Groups records by the start time of their month, so all records from one month share a
     * single list. For example, entries on the 3rd and the 17th of the same month end up under one
     * key.
     */
    private Map groupByDate(List<TimingTemperatureEntity> dataList) {
        Map<Long, List<TimingTemperatureEntity>> result = new HashMap<>();

        for (TimingTemperatureEntity item : dataList) {
            // Records whose average is 0 are left out and add no day marker.
            if(item.getAverage() == 0){
                continue;
            }

            long key = DateUtils.getMonthStartTime(item.getDate());
            List<TimingTemperatureEntity> list = result.get(key);
            if (list == null || list.isEmpty()) {
                list = new ArrayList<>();
            }
            list.add(item);
            result.put(key, list);
        }

        return result;
    }
}
