/*
 * Month-view model over the cycle calendar. showCalendar posts the day map to calendarLive, then
 * sorts its entries in the background so loadTip can post today's tip to tipLive. Separately it
 * tracks the shown year and month, steps them with prevMonth and nextMonth, and posts each step as
 * a YearMonth on monthChangeLive. updateTitle formats the title into titleLive. Map and tip only
 * arrive after loadPeriodMap has run.
 */
package cycle;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.haibin.calendarview.Calendar;
import com.dravelio.ring.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

import background.IoScheduler;
import mainthread.MainThreadScheduler;
import callback.ResultConsumer;

public class CycleCalendarViewModel extends CycleCalendarBase {

    /**
     * Day of the month at construction time; it is not refreshed afterwards.
     */
    private int todayPosition = DateUtils.getDayOfMonth(new Date());

    private MutableLiveData calendarLive = new MutableLiveData();

    private MutableLiveData titleLive = new MutableLiveData();

    private MutableLiveData tipLive = new MutableLiveData();

    /**
     * currentYear and currentMonth (1-12) stay 0 until setYearMonth or resetYearMonth gives them a
     * value, so one of those must run before the month is stepped.
     */
    private int currentYear;

    private int currentMonth;

    private MutableLiveData monthChangeLive = new MutableLiveData();

    private void subscribe(Map dataMap,ObservableEmitter subscriber){
        List entryList =sortedEntries(dataMap);
        if(entryList!=null){
            subscriber.onNext(entryList);
        }
        subscriber.onComplete();
    }

    private void accept(List list){
        loadTip(list);
    }

    /**
     * Refreshes today so the tip matches the current date, then sorts off the main thread and
     * hands the list to loadTip. sortedEntries always returns a list, so it is always emitted.
     */
    private void publishCalendar(Map dataMap){
        today = new Date();
        Observable.create((ObservableOnSubscribe) subscriber -> subscribe(dataMap,subscriber))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<List>(){

                    @Override
                    public void accept(List entryList) {
                        CycleCalendarViewModel.this.accept(entryList);
                    }


                });
    }

    private void showSchemeOfDate(Context context,Calendar calendar){
        String label = calendar.getScheme();

    }

    /**
     * Value posted on monthChangeLive, with month in 1-12.
     */
    public class YearMonth{
        int year;
        int month;

        public YearMonth(int year, int month) {
            this.year = year;
            this.month = month;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

    }

    public MutableLiveData getTitleLive() {
        return titleLive;
    }

    public void setYearMonth(int year,int month){
        currentYear = year;
        currentMonth = month;
    }

    /**
     * Wraps from January to December of the previous year. Because postValue is used, observers
     * may see only the last of several quick steps.
     */
    public void prevMonth(){
         currentMonth --;
         if(currentMonth == 0){
             currentYear = currentYear -1;
             currentMonth =12;
         }
         monthChangeLive.postValue(new YearMonth(currentYear,currentMonth));
    }

    public void nextMonth(){
        currentMonth ++;
        if(currentMonth>12){
            currentYear = currentYear +1;
            currentMonth =1;
        }
        monthChangeLive.postValue(new YearMonth(currentYear,currentMonth));
    }

    /**
     * Works the same as setYearMonth; neither posts to monthChangeLive, so observers are not told
     * of the change.
     */
    public void resetYearMonth(int year,int month){
        currentYear = year;
        currentMonth = month;
    }

    @Override
    protected void showTip(String tip) {
        if(TextUtils.isEmpty(tip)){
            return;
        }
        tipLive.postValue(tip);
    }

    @Override
    protected void showCalendar(Map map) {
        calendarLive.postValue(map);
        publishCalendar(map);
    }

    public MutableLiveData getMonthChangeLive() {
        return monthChangeLive;
    }

    public MutableLiveData getCalendarLive() {
        return calendarLive;
    }

    public int getTodayPosition() {
        return todayPosition;
    }

    public MutableLiveData getTipLive() {
        return tipLive;
    }

    /**
     * Takes month as 1-12. The day is set to 1 so a short month cannot roll over into the next one.
     */
    public int getDaysInMonth(int year,int month){
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR,year);
        calendar.set(java.util.Calendar.MONTH,month -1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH,1);
        return DateUtils.getDaysInMonth(calendar.getTime());
    }

    public void onSchemeSelected(Context context, Calendar calendar){
        showSchemeOfDate(context,calendar);
    }

    /**
     * Day 1 keeps a short month from rolling into the next one before the date is formatted with
     * the yyyy_MM pattern resource.
     */
    public void updateTitle(Context context,int year ,int month){
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR,year);
        calendar.set(java.util.Calendar.MONTH,month -1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH,1);
        String text = DateUtils.formatDate(calendar.getTime(),context.getString(R.string.yyyy_MM));
        titleLive.postValue(text);
    }
}
