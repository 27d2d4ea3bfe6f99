/*
 * Builds a day-by-day cycle calendar from the stored period records and works out a status tip for
 * today, leaving display to subclasses through showCalendar and showTip. loadPeriodMap reads every
 * record on an IO thread and walks month by month across the requested years. It writes one scheme
 * Calendar per day into a map keyed by the cell's toString. Each valid record lays down one full
 * cycle, and the day after that cycle seeds a chain of predicted cycles. The colour and label
 * fields are filled only while that map is built, and the tip logic compares cells against those
 * same colour ints, so buildTipText and loadTip depend on an earlier map load. The shared today
 * field decides which menstrual days count as recorded and which as predicted.
 */
package cycle;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;

import app.calendar.CalendarSchemeHelper;
import app.calendar.CycleTables;
import app.dao.PeriodRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

import logging.Logger;

import background.IoScheduler;
import mainthread.MainThreadScheduler;
import callback.ResultConsumer;

public abstract class CycleCalendarBase {

    /**
     * The colour ints double as day categories, because buildTipText and the subclasses test cells
     * by int equality against them. All six stay 0 until initColour runs inside getPeriodMap.
     */
    protected int menstrualColor;// 已记录周期

    protected int predictedMenstrualColor;// 生理期预测

    protected int ovulationColor;// 已记录排卵

    protected int ovulationPredictedColor;// 排卵和易孕期预测

    protected int normalColor;// 其他

    protected int todayColor;// 今天标记

    /**
     * All labels are set in initLabels. The follicle and corpus-luteum labels are fixed literals,
     * while the other three come from string resources.
     */
    protected String menstrualLabel;

    protected String ovulationLabel;

    protected String fertileLabel;

    protected String follicleLabel;

    protected String corpusLuteumLabel;

    /**
     * Cut-off between recorded and predicted menstrual days. It keeps its construction-time value
     * unless a subclass resets it, which both subclasses do before rebuilding a list.
     */
    protected Date today = new Date();

    /**
     * Converts goal's date into a library cell without moving goal, adding 1 because java.util
     * months are 0-based while the cell's are 1-12. value becomes the text of the added scheme.
     */
    private Calendar generateCalendar(java.util.Calendar goal, int colour, String label,int value) {
        Calendar calendar = new Calendar();
        calendar.setYear(goal.get(java.util.Calendar.YEAR));
        calendar.setMonth(goal.get(java.util.Calendar.MONTH)+1);
        calendar.setDay(goal.get(java.util.Calendar.DAY_OF_MONTH));
        // Either menstrual colour is decided again by date, so the colour getInfo asks for matters
        // only for the other phases. A cell after today and not on today's date becomes predicted;
        // today and earlier become recorded. Example: with today the 10th, a cycle written for the
        // 8th to the 12th shows recorded on the 8th to 10th and predicted on the 11th and 12th.
        if(colour == menstrualColor || colour == predictedMenstrualColor){
            Date date = new Date(goal.getTimeInMillis());
            if(calendar.getTimeInMillis()> today.getTime() && !DateUtils.isSameDay(date,today)){
                colour = predictedMenstrualColor;
            }else{
                colour = menstrualColor;
            }
        }
        calendar.setSchemeColor(colour);
        calendar.setScheme(label);
        calendar.addScheme(colour,String.valueOf(value));
        return calendar;
    }

    /**
     * Pops records off the front of list until one has a last-menstrual date, menstrual length and
     * cycle length all set, dropping any record with a missing field. It returns that start date
     * with both lengths, or null once the list is empty. The list is consumed and calendar is
     * moved to the found date as side effects.
     */
    private PeriodInfo getFirstPeriodInfo(List list,java.util.Calendar calendar){
        if(list.isEmpty()){
            return null;
        }
        PhysiologicalPeriodEntity periodEntity = (PhysiologicalPeriodEntity) list.remove(0);
        Date lastMenstrualDate = periodEntity.getLastMenstrualDate();
        Integer menstrualPeriod = periodEntity.getMenstrualPeriod();
        Integer physiologicalPeriod = periodEntity.getPhysiologicalPeriod();
        if(lastMenstrualDate ==null || menstrualPeriod == null ||physiologicalPeriod ==null){
            return getFirstPeriodInfo(list,calendar);
        }
        calendar.setTime(lastMenstrualDate);
        PeriodInfo periodInfo = new PeriodInfo();
        periodInfo.setYear(calendar.get(java.util.Calendar.YEAR));
        periodInfo.setMonth(calendar.get(java.util.Calendar.MONTH)+1);
        periodInfo.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        periodInfo.setMenstrualPeriod(menstrualPeriod);
        periodInfo.setPhysiologicalPeriod(physiologicalPeriod);
        return periodInfo;
    }

    private void initColour(Context context){
        menstrualColor = ContextCompat.getColor(context,R.color.cyclePrimary);// 已记录周期
        predictedMenstrualColor = ContextCompat.getColor(context,R.color.cycleMenstrualPredicted);// 生理期预测
        ovulationColor = ContextCompat.getColor(context,R.color.cycleOvulation);// 已记录排卵
        ovulationPredictedColor = ContextCompat.getColor(context,R.color.cycleOvulationPredicted);// 排卵和易孕期预测
        normalColor = ContextCompat.getColor(context,R.color.cycleEmpty);// 其他
        todayColor = ContextCompat.getColor(context,R.color.cycleSolarTerm);
    }

    private void initLabels(Context context){
        menstrualLabel = context.getString(R.string.health_cycle_menstrual) ;
        ovulationLabel = context.getString(R.string.health_cycle_ovulation_day);
        fertileLabel = context.getString(R.string.health_cycle_fertile);
        follicleLabel = "luanPao";
        corpusLuteumLabel = "huangTi";
    }

    /**
     * Returns null when there are no records, so subscribePeriodMap completes without emitting. me
     * is the next unused record and another is the predicted start after the last cycle written.
     * One goal calendar serves as the shared cursor for every helper, so each helper repositions
     * it before use.
     */
    private Map getPeriodMap(Context context,Calendar minCalendar,Calendar maxCalendar){
        List entityList = new PeriodRepository().getAll();
        if(entityList == null || entityList.isEmpty()){
            return null;
        }
        Logger.log("PhysiologicalPeriodEntity size: "+entityList.size());
        initColour(context);
        initLabels(context);
        java.util.Calendar goal = java.util.Calendar.getInstance();
        PeriodInfo me = getFirstPeriodInfo(entityList, goal);
        PeriodInfo another = null;
        int minYear = minCalendar.getYear();
        int maxYear = maxCalendar.getYear();
        int month;
        boolean mensDone = false;
        Map calendarMap = new HashMap();
        // Years run from minCalendar's year up to, but not including, maxCalendar's year, with
        // twelve months in each.
        for(int i =minYear;i<maxYear;i++) {
            for (month = 1; month <= 12; month++) {
                // A record starting this month writes its whole cycle, which may run into later
                // months. getInfo hands back the day after that cycle as the next predicted start,
                // and the next record becomes me.
                if (isMonthOf(me, i, month)) {
                    Logger.log("year: " + i + ",month: " + month);
                    mensDone = true;
                    another = getInfo(calendarMap, me, goal,menstrualColor);
                    me = getFirstPeriodInfo(entityList, goal);
                }
                // Once any record has been written, each month that holds the predicted start adds
                // one more predicted cycle. Predictions therefore repeat until the years run out
                // or a later record resets another.
                if (mensDone && isMonthOf(another, i, month)) {
                    another = getInfo(calendarMap, another, goal,predictedMenstrualColor);
                }
                // Only months before the first record get blank cells. After that, days that no
                // cycle reaches get no entry in the map.
                if(!mensDone && !isMonthOf(me, i, month) ){
                    fillBlank(calendarMap, me, goal,i,month);
                }
                // a further period starts in this same month: handle the month again
                if(isMonthOfPeriod(another, i, month) || isMonthOfPeriod(me, i, month)){
                    month--;
                }
            }
        }
        return calendarMap;
    }

    /**
     * Writes one cycle from pForecast's date as four back-to-back runs. Example for a 28-day cycle
     * with 5 menstrual days: 5 menstrual cells, then 28-19-5 = 4 follicle cells, then min(28-9-5,
     * 10) = 10 ovulation-phase cells, then min(28-5, 9) = 9 corpus-luteum cells. That is 28 cells
     * in all, so the returned start is 28 days later.
     */
    private PeriodInfo getInfo(Map calendarMap,PeriodInfo pForecast, java.util.Calendar goal,int colour){
        goal.set(java.util.Calendar.YEAR,pForecast.getYear());
        goal.set(java.util.Calendar.MONTH,pForecast.getMonth()-1);
        goal.set(java.util.Calendar.DAY_OF_MONTH,pForecast.getDay());
        // 生理期
        int mensDays = pForecast.getMenstrualPeriod();
        // 生理周期
        int totalDays = pForecast.getPhysiologicalPeriod();
        for(int i=0;i<mensDays;i++){
            Calendar calendar = generateCalendar(goal,colour,menstrualLabel,CycleTables.getWeekPatternAt(i));
            calendarMap.put(calendar.toString(),calendar);
            goal.add(java.util.Calendar.DAY_OF_MONTH,1);
        }
        // A run with n of zero or less writes nothing. Whenever totalDays is at least mensDays,
        // the four runs still add up to exactly totalDays; for example, 20 and 5 give 5+0+6+9.
        int n = totalDays - 19 - mensDays;
        for(int i=0;i<n;i++){
            Calendar calendar = generateCalendar(goal,normalColor,follicleLabel,CycleTables.getCycleLength(i));
            calendarMap.put(calendar.toString(),calendar);
            goal.add(java.util.Calendar.DAY_OF_MONTH,1);
        }
        n = totalDays - 9 - mensDays;
        if(10<n){
            n=10;
        }
        for(int i=0;i<n;i++){
            int color = ovulationColor;
            String label = ovulationLabel;
            // This test picks at most one cell in the run, the one at i = n-5, which takes the
            // other colour and label. With n = 10 that is the sixth cell, and with n below 5 no
            // cell matches.
            if(n+9-i == 14){
                color = ovulationPredictedColor;
                label = fertileLabel;
            }
            Calendar calendar = generateCalendar(goal,color,label,CycleTables.getTemperatureAt(i));
            calendarMap.put(calendar.toString(),calendar);
            goal.add(java.util.Calendar.DAY_OF_MONTH,1);
        }
        n = totalDays - mensDays;
        if(9<n){
            n=9;
        }
        for(int i=0;i<n;i++){
            Calendar calendar = generateCalendar(goal,normalColor,corpusLuteumLabel,CycleTables.getIntervalAt(i));
            calendarMap.put(calendar.toString(),calendar);
            goal.add(java.util.Calendar.DAY_OF_MONTH,1);
        }
        // pForecast itself is updated and returned, so the caller's object now holds the next
        // predicted start.
        pForecast.setYear(goal.get(java.util.Calendar.YEAR));
        pForecast.setMonth(goal.get(java.util.Calendar.MONTH)+1);
        pForecast.setDay(goal.get(java.util.Calendar.DAY_OF_MONTH));
        return pForecast;
    }

    /**
     * Fills blank cells for a month that comes before the record. In the record's own month it
     * fills day 1 through the start day; the start day itself is then written over by getInfo.
     * Note that currentMonth is 1-12, so one is subtracted before it is passed to Calendar.MONTH.
     */
    private void fillBlank(Map calendarMap,PeriodInfo me,java.util.Calendar goal, int currentYear, int currentMonth){
        goal.set(java.util.Calendar.YEAR,currentYear);
        goal.set(java.util.Calendar.MONTH,currentMonth-1);
        // Whole months before the record's month are filled with normalColor cells carrying value
        // 0. Months after the record's month get nothing.
        if(currentYear<me.getYear()){
            goal.set(java.util.Calendar.DAY_OF_MONTH,1);
            int n = DateUtils.getDaysInMonth(goal.getTime());
            for(int i=0;i<n;i++){
                Calendar calendar = generateCalendar(goal,normalColor,menstrualLabel,0);
                calendarMap.put(calendar.toString(),calendar);
                goal.add(java.util.Calendar.DAY_OF_MONTH,1);
            }
        }else if(currentYear == me.getYear()){
            if(currentMonth<me.getMonth()){
                goal.set(java.util.Calendar.DAY_OF_MONTH,1);
                int n = DateUtils.getDaysInMonth(goal.getTime());
                for(int i=0;i<n;i++){
                    Calendar calendar = generateCalendar(goal,normalColor,menstrualLabel,0);
                    calendarMap.put(calendar.toString(),calendar);
                    goal.add(java.util.Calendar.DAY_OF_MONTH,1);
                }
            }else if(currentMonth == me.getMonth()) {
                goal.set(java.util.Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < me.getDay(); i++) {
                    Calendar calendar = generateCalendar(goal,normalColor,menstrualLabel,0);
                    calendarMap.put(calendar.toString(),calendar);
                    goal.add(java.util.Calendar.DAY_OF_MONTH, 1);
                }
            }

        }
    }

    /**
     * A null never matches, so an exhausted record list or a prediction that is not set yet is
     * simply skipped.
     */
    private boolean isMonthOf(PeriodInfo pForecast,int year,int month){
        if(pForecast ==null){
            return false;
        }
        return pForecast.getYear() == year && pForecast.getMonth() == month;
    }

    private boolean isMonthOfPeriod(PeriodInfo periodInfo,int year,int month){
        if(periodInfo ==null){
            return false;
        }
        return periodInfo.getYear() == year && periodInfo.getMonth() == month;
    }

    /**
     * Emits the map only when records exist and completes either way, so showCalendar is not
     * called when there are no records.
     */
    private void subscribePeriodMap(Context context, Calendar minCalendar, Calendar maxCalendar, ObservableEmitter subscriber){
        Map map = getPeriodMap(context,minCalendar,maxCalendar);
        if(map!=null){
            subscriber.onNext(map);
        }
        subscriber.onComplete();
    }

    /**
     * Copies the map's entries into a list ordered by the cells' compareTo. buildTipText and the
     * subclasses rely on this order when they step forward from today's index.
     */
    protected List sortedEntries(Map map){
        List list = new ArrayList(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry>(){
            @Override
            public int compare(Map.Entry o1, Map.Entry o2) {
                return ((Calendar)o1.getValue()).compareTo((Calendar)o2.getValue());
            }
        });
        return list;
    }

    /**
     * Builds the map on the IO scheduler and passes it to showCalendar on the main thread.
     */
    public void loadPeriodMap(Context context, Calendar minCalendar, Calendar maxCalendar){
        Observable.create((ObservableOnSubscribe) subscriber -> subscribePeriodMap(context,minCalendar,maxCalendar,subscriber))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<Map>(){

                    @Override
                    public void accept(Map map) {
                        showCalendar(map);
                    }


                });
    }

    /**
     * Expects the sorted list from sortedEntries with the colours already loaded. It counts
     * forward from today's cell, and every count below includes today.
     */
    public String buildTipText(List list) {
        Resources resources = RingApplication.getAppContext().getResources();
        int indexDay = CalendarSchemeHelper.indexOfDate(today,list);
        Map.Entry<String,Calendar> entry = (Map.Entry)list.get(indexDay);
        int n = 0;
        String tip = null;
        // n is the number of consecutive menstrual or predicted-menstrual cells from today on,
        // stopping at the first other colour or at the list end.
        if(entry.getValue().getSchemeColor() == menstrualColor || entry.getValue().getSchemeColor() == predictedMenstrualColor){
            for(int i=indexDay;i<list.size() && (((Calendar)((Map.Entry)list.get(i)).getValue()).getSchemeColor() == menstrualColor
                    ||((Calendar)((Map.Entry)list.get(i)).getValue()).getSchemeColor() == predictedMenstrualColor);i++){
                n++;
            }
            tip = resources.getString(R.string.health_cycle_tip_in_menstrual_period, n + "");
        }else if(entry.getValue().getSchemeColor() == ovulationColor){
            for(int i=indexDay;i<list.size() && (entry.getValue().getSchemeColor()==((Calendar)((Map.Entry)list.get(i)).getValue()).getSchemeColor()
                    ||((Calendar)((Map.Entry)list.get(i)).getValue()).getSchemeColor() == ovulationPredictedColor);i++){
                n++;
            }
            tip = resources.getString(R.string.health_cycle_tip_in_ovulation_day, n + "");
        }else if(entry.getValue().getSchemeColor() == ovulationPredictedColor){
            tip = resources.getString(R.string.health_cycle_tip_in_fertile);
        }else{
            // Counts the run of today's colour and keeps the first different colour. After a
            // follicle run that colour is an ovulation one, giving the ovulation text; after a
            // corpus-luteum run it is the next cycle's menstrual colour. Example: today and the
            // next three cells normal, then a menstrual cell, gives n = 4.
            int color = 0;
            for(int i=indexDay;i<list.size();i++){
                if(entry.getValue().getSchemeColor()==((Calendar)((Map.Entry)list.get(i)).getValue()).getSchemeColor()){
                    n++;
                }else{
                    color =((Calendar)((Map.Entry)list.get(i)).getValue()).getSchemeColor();
                    break;
                }
            }
            if(color==menstrualColor || color == predictedMenstrualColor){
                tip = resources.getString(R.string.health_cycle_tip_last_to_menstrual_period, n + "");
            }else{
                tip = resources.getString(R.string.health_cycle_tip_last_to_ovulation_day, n + "");
            }

        }
        return tip;
    }

    /**
     * Builds the tip on the IO scheduler. A null or empty tip is not emitted, so showTip only
     * receives non-empty text, on the main thread.
     */
    public void loadTip(List list){
        Observable.create(new ObservableOnSubscribe() {

            @Override
            public void subscribe(ObservableEmitter subscriber) {
                String tip = buildTipText(list);
                if(!TextUtils.isEmpty(tip)){
                    subscriber.onNext(tip);
                }
                subscriber.onComplete();
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new ResultConsumer<String>(){
                    @Override
                    public void accept(String tip) {
                        showTip(tip);
                    }
                });
    }

    /**
     * Called on the main thread with a non-empty tip.
     */
    protected abstract void showTip(String tip);

    /**
     * Called on the main thread with the non-null day map from loadPeriodMap.
     */
    protected abstract void showCalendar(Map map);
}
