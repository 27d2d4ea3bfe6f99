/*
 * When loadHistory is called, reads every recovery report oldest first on the IO scheduler. It
 * groups the scored reports into per-month maps of day to score and delivers one CalendarChartData
 * to historyData on the main thread. The chart's start date is the earliest report's date.
 */
package com.dravelio.ring.health.recovery;

import androidx.annotation.NonNull;

import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;
import com.dravelio.ring.health.calendar.CalendarChartData;
import com.dravelio.ring.health.calendar.CalendarHistoryViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.db.DaoSessionHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import background.IoScheduler;
import app.util.DateUtils;
import mainthread.MainThreadScheduler;

/**
 * Calendar history of the recovery reports: marks each day whose report has a score, in the
 * recovery style (type 5).
 */
public class RecoveryHistoryViewModel extends CalendarHistoryViewModel {

    private List<RecoveryEntity> loadReports() {
        // Sorting ascending by recoveryDate puts the earliest report first, and loadHistory takes
        // that report's date as the calendar start.
        return DaoSessionHolder.getInstance().getDaoSession().getRecoveryEntityDao()
                .queryBuilder()
                .orderAsc(RecoveryEntityDao.Properties.recoveryDate)
                .list();
    }

    /**
     * One DayValues per month, keyed by the month's start time, holding the score of each scored
     * day.
     */
    private Map buildEntries(List<RecoveryEntity> reports) {
        Map months = new HashMap();
        for (RecoveryEntity report : reports) {
            // A report without a score leaves no mark on its day.
            if (report.getScore() == null) {
                continue;
            }
            // Reports in the same month share one DayValues, found by the start time of their
            // month.
            long month = DateUtils.getMonthStartTime(report.getDate());
            CalendarChartData.DayValues dayValues = (CalendarChartData.DayValues) months.get(month);
            if (dayValues == null) {
                dayValues = new CalendarChartData.DayValues();
                dayValues.setValues(new HashMap());
                months.put(month, dayValues);
            }
            List values = new ArrayList();
            values.add(report.getScore().floatValue());
            // The key is the day of the month. A second report on the same day replaces the
            // earlier list, so with the ascending order the later report wins.
            dayValues.getValues().put(DateUtils.getDayOfMonth(report.getDate()), values);
        }
        return months;
    }

    /**
     * The calendar starts at the earliest report, or today when there is none.
     */
    private void loadHistory(ObservableEmitter emitter) {
        CalendarChartData chartData = new CalendarChartData();
        List<RecoveryEntity> reports = loadReports();
        Date date;
        if (reports != null && !reports.isEmpty()) {
            date = reports.get(0).getDate();
            // Values are set only when reports exist. With no reports the chart carries just
            // today's date and the type.
            chartData.setValues(buildEntries(reports));
        } else {
            date = new Date();
        }
        chartData.setDate(date);
        chartData.setType(5);
        emitter.onNext(chartData);
        emitter.onComplete();
    }

    @Override
    public void loadHistory() {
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

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
