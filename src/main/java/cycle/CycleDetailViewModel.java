/*
 * Detail-view model that turns the cycle day map into a short window of days around today plus two
 * texts. showCalendar refreshes today and sorts the map off the main thread. While sorting it
 * starts loadTip, which sends the base tip to tipLive, and loadTipText, which sends the
 * remaining-days text to messageLive. The window of up to nine entries, with menstrual colours
 * decided again against today, goes to cycleListLive. The colour fields used here are filled by
 * the base class's map load.
 */
package cycle;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.haibin.calendarview.Calendar;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;

import app.calendar.CalendarSchemeHelper;
import app.dao.PeriodRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

import background.IoScheduler;
import mainthread.MainThreadScheduler;
import callback.ResultConsumer;

public class CycleDetailViewModel extends CycleCalendarBase {

    private MutableLiveData cycleListLive = new MutableLiveData();

    private MutableLiveData tipLive = new MutableLiveData();

    private MutableLiveData messageLive = new MutableLiveData();

    /**
     * selectItemIndexWhoseDay always returns a list, so the window is always emitted.
     */
    private void subscribe(Map map,ObservableEmitter subscriber){
        List list = selectItemIndexWhoseDay(map);
        if(list!=null){
            subscriber.onNext(list);
        }
        subscriber.onComplete();
    }

    private void accept(List list){
        cycleListLive.postValue(list);
    }

    /**
     * Applies the same date rule as generateCalendar with the refreshed today, so a map built
     * earlier shows days that have since passed as recorded. The Calendar objects are the map's
     * own values, so the map's cells change too. setValue with the same object only writes that
     * value back.
     */
    private void markMenstrualPeriod(List list){
        for(int i=0;i<list.size();i++){
            Map.Entry<String,Calendar> entry = ((Map.Entry<String,Calendar>)list.get(i));
            if(entry.getValue().getSchemeColor() != menstrualColor && entry.getValue().getSchemeColor() != predictedMenstrualColor){
                continue;
            }
            Date date = new Date(entry.getValue().getTimeInMillis());
            if(entry.getValue().getTimeInMillis() > today.getTime() && !DateUtils.isSameDay(date,today)){
                entry.getValue().setSchemeColor(predictedMenstrualColor);
                entry.setValue(entry.getValue());
            }else{
                entry.getValue().setSchemeColor(menstrualColor);
                entry.setValue(entry.getValue());
            }
        }
    }

    /**
     * Emits only a non-empty text, so showMessage never receives an empty one.
     */
    private void subscribeFetchText(List list,ObservableEmitter subscriber){
        String tip = buildTip(list);
        if(!TextUtils.isEmpty(tip)){
            subscriber.onNext(tip);
        }
        subscriber.onComplete();
    }

    private void accept(String tip){
        showMessage(tip);
    }

    /**
     * Takes entries from four before today's index to four after, clipped to the list ends. Today
     * at index 10 gives indexes 6 to 14, and today at index 2 gives 0 to 8; near the end the
     * window is shorter. Both tip loads start here on the full sorted list.
     */
    private List selectItemIndexWhoseDay(Map map){
        List list = sortedEntries(map);
        int indexDay = CalendarSchemeHelper.indexOfDate(today,list);
        loadTip(list);
        loadTipText(list);
        int index = indexDay -4;
        if(index<0){
            index = 0;
        }
        int rightIndex = index +8;
        if(rightIndex > list.size() -1){
            rightIndex = list.size() -1;
        }
        List targetList = new ArrayList();
        for(int i=0;i < list.size();i++){
            if(i<index || i>rightIndex){
                continue;
            }
            targetList.add(list.get(i));
        }
        markMenstrualPeriod(targetList);
        return targetList;
    }

    public MutableLiveData getCycleListLive() {
        return cycleListLive;
    }

    protected void showMessage(String message){
        messageLive.postValue(message);
    }

    @Override
    protected void showTip(String tip) {
        tipLive.postValue(tip);
    }

    @Override
    protected void showCalendar(Map map) {
        // today is reset before the background pass because the window position,
        // markMenstrualPeriod and both tips all read it.
        today = new Date();
        Observable.create((ObservableOnSubscribe) subscriber -> subscribe(map,subscriber))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<List>(){

                    @Override
                    public void accept(List t) {
                        CycleDetailViewModel.this.accept(t);
                    }


                });
    }

    public void loadTipText(List list){
        Observable.create((ObservableOnSubscribe) subscriber -> subscribeFetchText(list,subscriber))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<String>(){

                    @Override
                    public void accept(String t) {
                        CycleDetailViewModel.this.accept(t);
                    }
                });
    }

    /**
     * n is the latest record's menstrual length on a menstrual cell, a fixed 10 on either
     * ovulation colour, and 0 otherwise. A value of 0 or less picks the last-day text; any other
     * value picks the count text. Example: today predicted-menstrual with a latest record of 5
     * menstrual days gives the count text with 5.
     */
    public String buildTip(List list) {
        int indexDay = CalendarSchemeHelper.indexOfDate(today,list);
        Map.Entry<String,Calendar> entry = (Map.Entry)list.get(indexDay);
        PhysiologicalPeriodEntity entity = new PeriodRepository().getLatest();
        int n = 0;
        if(entry.getValue().getSchemeColor() == menstrualColor || entry.getValue().getSchemeColor() == predictedMenstrualColor){
            n = entity.getMenstrualPeriod();
        }else if(entry.getValue().getSchemeColor() == ovulationColor || entry.getValue().getSchemeColor() == ovulationPredictedColor){
            n = 10;
        }
        if(n<=0){
            return RingApplication.getAppContext().getString(R.string.health_cycle_tip_in_menstrual_period_last_day);
        }else{
            return RingApplication.getAppContext().getString(R.string.health_cycle_menstrual_to_left, String.valueOf(n));
        }
    }

    public MutableLiveData getMessageLive() {
        return messageLive;
    }

    public MutableLiveData getTipLive() {
        return tipLive;
    }
}
