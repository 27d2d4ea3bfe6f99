/*
 * Loads stored activity records on a background scheduler, turns them into per-month, per-day
 * completion values and publishes one CalendarChartData to historyData on the main thread.
 * fetchHistory reads the records and passes them to buildCompletionMap, which groups them with
 * groupByMonth and fills one DayValues per month. loadHistory wraps that work in an Observable.
 * The chart date is the first record's date, or the current time when there are no records.
 */
package com.dravelio.ring.health.calendar;

import app.chart2.ActivityCompletion;
import app.dao.ActivityDao;
import background.IoScheduler;
import com.dravelio.ring.common.db.entity.ActivityEntity;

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

import logging.AppLog;

public class ActivityHistoryViewModel extends CalendarHistoryViewModel{
    /**
     * The keys are month start times from groupByMonth. Each value maps a day of the month to a
     * list of step, calorie and duration completion, in that order.
     */
    private Map buildCompletionMap(List<ActivityEntity> entityList) {
        Map completionMap = new HashMap();
        Map entitiesByMonth = groupByMonth(entityList);
        for (Object o : entitiesByMonth.entrySet()) {
            Map.Entry entry = (Map.Entry)o;
            // One DayValues per month, keyed by day of month; two records on the same day put the
            // same key, so the later record in the list replaces the earlier one's completions.
            CalendarChartData.DayValues values = new CalendarChartData.DayValues();
            Map stepMap = new HashMap();
            List<ActivityEntity> monthEntities = (List)entry.getValue();
            for (ActivityEntity entity : monthEntities) {
                int day = DateUtils.getDayOfMonth(entity.getDate());
                List<Float> comps = new ArrayList<>();

                // STEP
                Float stepCompletion = ActivityCompletion.getStepCompletion(entity);
                // The order of these three adds fixes the index each completion has in the list
                // stored for the day.
                comps.add(stepCompletion);

                // CALORIE
                Float caloriesCompletion = ActivityCompletion.getCaloriesCompletion(entity);
                comps.add(caloriesCompletion);

                // DURATION
                Float durationCompletion = ActivityCompletion.getTimeCompletion(entity);
                comps.add(durationCompletion);

                AppLog.log("dayOfMonth: " + day + "stepCompletion: " + stepCompletion + "caloriesCompletion: " + caloriesCompletion + "durationCompletion: " + durationCompletion);

                stepMap.put(day, comps);
            }

            values.setValues(stepMap);
            completionMap.put(entry.getKey(), values);
        }
        return completionMap;
    }

    /**
     * Groups entities by the start time of their month, so every day in the same month shares one
     * key.
     */
    private Map groupByMonth(List<ActivityEntity> entityList) {
        Map map = new HashMap();
        for (ActivityEntity entity : entityList) {
            long monthStart = DateUtils.getMonthStartTime(entity.getDate());
            // Lists stored in this map always hold at least one entity, so a new list is made only
            // when the month has no key yet.
            List monthEntityList = (List)map.get(monthStart);
            if (monthEntityList == null || monthEntityList.isEmpty()) {
                monthEntityList = new ArrayList();
            }
            monthEntityList.add(entity);
            // For a new month this stores the list; for a known month it puts back the same list
            // reference.
            map.put(monthStart, monthEntityList);
        }
        return map;
    }

    private void fetchHistory(ObservableEmitter<CalendarChartData> emitter) {
        ActivityDao activityDao = ActivityDao.getInstance();
        // findFromNow decides which records the calendar shows, and its first element also
        // supplies the date the calendar opens at.
        List entityList = activityDao.findFromNow();
        CalendarChartData chartData = new CalendarChartData();
        // With a null or empty result no values are set and the chart date stays at the current
        // time.
        Date date = new Date();
        if (entityList != null && !entityList.isEmpty()) {
            Map completionMap = buildCompletionMap(entityList);
            chartData.setValues(completionMap);
            ActivityEntity entity = (ActivityEntity)entityList.get(0);
            date = entity.getDate();
        }
        chartData.setDate(date);
        // This fixed type code is passed on to the chart data with no further use here. The other
        // history models use different values.
        chartData.setType(2);
        // One item is emitted and the stream then completes, so each loadHistory call delivers a
        // single update.
        emitter.onNext(chartData);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
        // Each call builds a new stream: the database read in fetchHistory runs on
        // IoScheduler.io() and the result is handled on the main thread, where historyData is set.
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
                        // Observers of historyData, such as the calendar activity's onDataLoaded,
                        // receive the chart here.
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
