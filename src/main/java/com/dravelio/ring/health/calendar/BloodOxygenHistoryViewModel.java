/*
 * Builds the blood oxygen calendar history. It reads stored timed readings on a background
 * scheduler, keeps those with a non-zero average, groups them by month and marks each day that has
 * a reading with a completion of 1.0. The single resulting CalendarChartData is set on historyData
 * on the main thread. The chart's date is the first reading in the fetched list, or the current
 * time when none are returned.
 */
package com.dravelio.ring.health.calendar;

import app.dao.BloodOxygenRepository;
import background.IoScheduler;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

import mainthread.MainThreadScheduler;

public class BloodOxygenHistoryViewModel extends CalendarHistoryViewModel {
    /**
     * Returns a map from each month start time to that month's DayValues, whose keys are the days
     * of the month that have readings.
     */
    private Map buildCompletionMap(List<TimingBloodOxygenEntity> entityList) {
        Map completionMap = new HashMap();
        Map entitiesByMonth = groupByMonth(entityList);
        for (Object o : entitiesByMonth.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            CalendarChartData.DayValues values = new CalendarChartData.DayValues();
            Map stepMap = new HashMap();
            List<TimingBloodOxygenEntity> monthEntities = (List<TimingBloodOxygenEntity>)entry.getValue();
            // every day with a measurement is marked as fully complete
            List<Float> comps = new ArrayList<>();
            // Several readings on one day put the same day key again, so the map holds one entry
            // per day.
            for (TimingBloodOxygenEntity entity : monthEntities) {
                int dayOfMonth = DateUtils.getDayOfMonth(entity.getDate());
                comps.add(Float.valueOf(1.0F));
                stepMap.put(dayOfMonth, comps);
            }
            values.setValues(stepMap);
            completionMap.put(entry.getKey(), values);
        }
        return completionMap;
    }

    /**
     * Groups like the other history models, except that readings with an average of 0 are dropped
     * first, so a month whose readings all average 0 gets no key.
     */
    private Map groupByMonth(List<TimingBloodOxygenEntity> entityList) {
        Map map = new HashMap();
        for (TimingBloodOxygenEntity entity : entityList) {
            if (entity.getAverage() == 0) {
                continue;
            }
            long monthStart = DateUtils.getMonthStartTime(entity.getDate());
            List monthEntityList = (List)map.get(monthStart);
            // Stored lists are never empty, so a new list is made only for a month not yet seen.
            if (monthEntityList == null || monthEntityList.isEmpty()) {
                monthEntityList = new ArrayList();
            }
            monthEntityList.add(entity);
            map.put(monthStart, monthEntityList);
        }
        return map;
    }

    private void fetchHistory(ObservableEmitter<CalendarChartData> emitter) {
        CalendarChartData chartData = new CalendarChartData();
        BloodOxygenRepository dao = new BloodOxygenRepository();
        // getToday supplies the readings for the calendar; its first element also gives the chart
        // date, even when that reading was skipped for a zero average.
        List entityList = dao.getToday();
        // Stays the current time when the list is null or empty, and in that case no values are
        // set.
        Date date = new Date();
        if (entityList != null && !entityList.isEmpty()) {
            Map completionMap = buildCompletionMap(entityList);
            chartData.setValues(completionMap);
            TimingBloodOxygenEntity entity = (TimingBloodOxygenEntity)entityList.get(0);
            date = entity.getDate();
        }
        chartData.setDate(date);
        // This is a fixed type code for this data type. Each history model sets its own value.
        chartData.setType(7);
        // One item followed by completion, so each loadHistory call yields a single update.
        emitter.onNext(chartData);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // fetchHistory runs on the IO scheduler, and its result is applied to historyData on the
        // main thread.
        Observable.<CalendarChartData>create(emitter -> {
                    fetchHistory(emitter);
                })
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
}
