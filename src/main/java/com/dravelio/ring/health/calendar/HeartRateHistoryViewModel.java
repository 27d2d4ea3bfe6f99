/*
 * Builds the heart rate calendar history. Stored timed readings are read on a background
 * scheduler, and those with an average of 0 are left out. The rest are grouped by month, and each
 * day with a reading gets a completion of 1.0. One CalendarChartData is then set on historyData on
 * the main thread, dated by the first fetched reading or by the current time when the list is
 * empty.
 */
package com.dravelio.ring.health.calendar;

import app.dao.HeartRateRepository2;
import background.IoScheduler;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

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

public class HeartRateHistoryViewModel extends CalendarHistoryViewModel{
    /**
     * Result keys are month start times from groupByMonth, and each value holds that month's days
     * with readings.
     */
    private Map buildCompletionMap(List<TimingHeartRateEntity> entityList) {
        Map completionMap = new HashMap();
        Map entitiesByMonth = groupByMonth(entityList);
        for (Object o : entitiesByMonth.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            CalendarChartData.DayValues values = new CalendarChartData.DayValues();
            Map stepMap = new HashMap();
            List<TimingHeartRateEntity> monthEntities = (List)entry.getValue();
            // every day with a measurement is marked as fully complete
            List<Float> comps = new ArrayList<>();
            // Repeated readings on the same day reuse one day key, leaving one entry per day.
            for (TimingHeartRateEntity entity : monthEntities) {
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
     * Readings averaging 0 never reach a month list, so months with only such readings are absent
     * from the result.
     */
    private Map groupByMonth(List<TimingHeartRateEntity> entityList) {
        Map map = new HashMap();
        for (TimingHeartRateEntity entity : entityList) {
            if (entity.getAverage() == 0) {
                continue;
            }
            long monthStart = DateUtils.getMonthStartTime(entity.getDate());
            List monthEntityList = (List)map.get(monthStart);
            // Each stored list already holds an entity, so only a month missing from the map gets
            // a new list.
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
        HeartRateRepository2 dao = new HeartRateRepository2();
        // getToday decides which readings the calendar shows; the first one sets the chart date.
        List entityList = dao.getToday();
        // Kept as the current time, with no values set, when the repository returns null or
        // nothing.
        Date date = new Date();
        if (entityList != null && !entityList.isEmpty()) {
            Map completionMap = buildCompletionMap(entityList);
            chartData.setValues(completionMap);
            TimingHeartRateEntity entity = (TimingHeartRateEntity)entityList.get(0);
            date = entity.getDate();
        }
        chartData.setDate(date);
        // This is a fixed type code for heart rate and differs from the codes used by the other
        // models.
        chartData.setType(19);
        // A single emission and then completion, so one loadHistory call gives one update.
        emitter.onNext(chartData);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // The repository read runs on IoScheduler.io(), and historyData is set from the main
        // thread when the chart arrives.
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
