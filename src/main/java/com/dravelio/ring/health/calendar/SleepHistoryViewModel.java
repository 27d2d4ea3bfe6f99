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
     * Builds each day's list fresh with a single completion value. Since dayOfMonth is the key, a
     * later record on the same day replaces an earlier one.
     */
    private Map buildEntries(List<SleepEntity> availableDays) {
        Map M2 = new HashMap();
        Map groupByMonth = this.groupByDay(availableDays);
        for (Map.Entry<Long, List<SleepEntity>> entry : (Set<Map.Entry<Long, List<SleepEntity>>>) groupByMonth.entrySet()) {
            Long key = entry.getKey();
            List<SleepEntity> list = entry.getValue();

            CalendarChartData.DayValues dayValues = new CalendarChartData.DayValues();
            Map M3 = new HashMap();
            for (SleepEntity sleepEntity : list) {
                int day = DateUtils.getDayOfMonth(sleepEntity.getDate());
                List G2 = new ArrayList<>();
                G2.add(SleepCompletions.completionOf(sleepEntity));
                M3.put(day, G2);
            }
            dayValues.setValues(M3);
            M2.put(key, dayValues);
        }
        return M2;
    }

    /**
        groupByDay: 循环按月分类，月份不存在则新建列表再add，
        如果存在则直接add
     * @param availableDays
     * @return  Map<Long, List<SleepEntity>>
     */
    private Map groupByDay(List<SleepEntity> availableDays) {
        Map M2 = new HashMap();
        for (SleepEntity sleepEntity : availableDays) {
            long date = DateUtils.getMonthStartTime(sleepEntity.getDate());
            List G1 = (List) M2.get(date);
            if (G1 == null || G1.isEmpty()) {
                G1 = new ArrayList();
            }
            G1.add(sleepEntity);      // 每个月的备选数据集
            M2.put(date, G1);               // M2：每个月的备选数据集
        }
        return M2;
    }

    /**
     * Takes the first record's date as the calendar start, so the list is expected in ascending
     * order; with no records it starts today. Type 3 selects the sleep styles.
     */
    private void loadHistory(ObservableEmitter emitter) {
        // 从数据库获取睡眠信息
        List G1 = SleepRepository.getInstance().getUpcoming();
        CalendarChartData upcoming = new CalendarChartData();
        Date date;
        if (G1 != null && !G1.isEmpty()) {
            JsonUtils.logLongText("getHistoryData", JsonUtils.toJson2(G1));
            Map M2 = this.buildEntries(G1);
            upcoming.setValues(M2);
            date = ((SleepEntity) G1.get(0)).getDate();
        } else {
            date = new Date();
        }
        upcoming.setDate(date);
        upcoming.setCount(3);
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
