/*
 * Loads one day's sleep statistics from the repositories and converters, then publishes each
 * derived figure through LiveData for a sleep screen to observe. A call to getSleepStatisticsData
 * queues three passes on one background thread. The first uses all of the day's sessions and the
 * seven-day history to build the quality score, efficiency and trend bars. The second uses the
 * main sleep sessions for stage ratio, temperature deltas, movement buckets, heart rate, HRV,
 * blood oxygen, bed and wake labels and the sleep clock; the third handles naps. Missing data is
 * published as placeholders such as the unavailable string, -1, empty lists or null, and times of
 * day are minutes from midnight.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.result.SleepGroup;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel.DetailBean;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.provider.entity.SleepClock;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;

import app.util.DateUtils;
import k3.NumberFormatter;

import app.convert.BloodOxygenConverter;
import app.convert.HeartRateConverter;
import app.convert.HrvConverter;
import app.convert.SleepConverter;

import app.dao.SleepActionDao;
import app.dao.SleepRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

import app.prefs.TemperatureUnit;

import app.temperature.TimingTemperatureHelper;

import app.chart2.JsonUtils;
import app.chart2.SleepScoreUtils;

public class SleepStaticsViewModel extends AndroidViewModel {

    /**
     * Single worker thread, so repeated getSleepStatisticsData calls run one after another and
     * never overlap; every result leaves this thread through postValue, the LiveData call meant
     * for non-main threads.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * When usable main sleep exists, holds the summed deep, light and REM minutes in that order.
     */
    private final MutableLiveData<int[]> sleepRatio = new MutableLiveData<>();

    /**
     * Pie chart values: the same sums as sleepRatio, or three equal parts of 1 when there is no
     * usable main sleep.
     */
    private final MutableLiveData<int[]> sleepRatioChart = new MutableLiveData<>();

    /**
     * Colours matched by position to the pie values, or a single unknown-sleep colour when there
     * is no usable main sleep.
     */
    private final MutableLiveData<int[]> ratioColors = new MutableLiveData<>();

    /**
     * 总睡眠时长
     */
    private final MutableLiveData<String> totalTime = new MutableLiveData<>();

    /**
     * 睡眠质量
     */
    private final MutableLiveData<Integer> sleepQuality = new MutableLiveData<>();

    /**
     * Seven-day stage bars plus the average, posted by showLast7DaySleepData, or null when the day
     * has no sessions.
     */
    private final MutableLiveData<SleepSevenTrendsBean> sleepSevenTrendsLiveData = new MutableLiveData<>();

    private final MutableLiveData<SleepCompareChartBean> sleepEarlyLiveData = new MutableLiveData<>();

    private final MutableLiveData<SleepCompareChartBean> getUpEarlyLiveData = new MutableLiveData<>();

    private final MutableLiveData<SleepCompareChartBean> lessSleepLiveData = new MutableLiveData<>();

    /**
     * One SleepGroup per main session, each holding movement counts summed in five-minute buckets.
     */
    private final MutableLiveData<List<SleepGroup>> sleepActionsLiveData = new MutableLiveData<>();

    /**
     * Heart-rate and HRV series, one SleepGroup per main session, labelled with that session's
     * formatted fall-asleep and wake-up times.
     */
    private final MutableLiveData<List<SleepGroup>> sleepHeartRateListData = new MutableLiveData<>();
    private final MutableLiveData<List<SleepGroup>> sleepHrvListData = new MutableLiveData<>();

    private final MutableLiveData<String> sleepMaxHrvData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMinHrvData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageHrvData = new MutableLiveData<>();
    /**
     * Numeric average HRV; -1 when there is no main sleep, and not posted when the computed
     * average is 0.
     */
    private final MutableLiveData<Integer> sleepAverageHrvValue = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMaxHeartRateData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepMinHeartRateData = new MutableLiveData<>();
    /**
     * Numeric minimum heart rate; -1 when there is no main sleep, and not posted when no positive
     * reading exists.
     */
    private final MutableLiveData<Integer> sleepMinHeartRateValue = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageHeartRateData = new MutableLiveData<>();

    /**
     * Efficiency, latency, total sleep and sleep midpoint for the day; a bean from the no-argument
     * constructor marks the empty state.
     */
    private final MutableLiveData<SleepAnalysisBean> sleepQualityMsgLiveData = new MutableLiveData<>();

    /**
     * Signed text of the newest day's temperature deviation from the monthly average, formatted by
     * setTempValue.
     */
    private final MutableLiveData<String> lastSevenAverageTemp = new MutableLiveData<>();

    /**
     * Seven deviations from the monthly average temperature, with 0 for days that have no reading.
     */
    private final MutableLiveData<List<Float>> lastSevenTempInSleepLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> startSleepTime = new MutableLiveData<>();

    private final MutableLiveData<String> endSleepTime = new MutableLiveData<>();

    /**
     * Raw sessions for the seven-day window, in the nested form the repository returns.
     */
    private final MutableLiveData<List<List<SleepEntity>>> lastSevenSleepLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<SleepGroup>> sleepBloodOxygenListData = new MutableLiveData<>();
    private final MutableLiveData<String> sleepAverageBloodOxygenData = new MutableLiveData<>();

    /**
     * Naps of the day; an empty list rather than null when there are none.
     */
    private final MutableLiveData<List<SleepEntity>> napSleepLiveData = new MutableLiveData<>();

    /**
     * Reset to null together with sleepClockLiveData when the day has no main sleep.
     */
    private final MutableLiveData<SleepChronotypeInfo> chronotypeLiveData = new MutableLiveData<>();

    private final MutableLiveData<SleepClock> sleepClockLiveData = new MutableLiveData<>();

    public MutableLiveData<SleepChronotypeInfo> getChronotypeLiveData() {
        return chronotypeLiveData;
    }

    public MutableLiveData<SleepClock> getSleepClockLiveData() {
        return sleepClockLiveData;
    }

    public MutableLiveData<List<SleepGroup>> getSleepBloodOxygenListData() {
        return sleepBloodOxygenListData;
    }

    public MutableLiveData<String> getSleepAverageBloodOxygenData() {
        return sleepAverageBloodOxygenData;
    }

    public MutableLiveData<List<List<SleepEntity>>> getLastSevenSleepLiveData() {
        return lastSevenSleepLiveData;
    }

    public MutableLiveData<String> getStartSleepTime() {
        return startSleepTime;
    }

    public MutableLiveData<String> getEndSleepTime() {
        return endSleepTime;
    }

    public MutableLiveData<String> getLastSevenAverageTemp() {
        return lastSevenAverageTemp;
    }

    public MutableLiveData<List<Float>> getLastSevenTempInSleepLiveData() {
        return lastSevenTempInSleepLiveData;
    }

    public MutableLiveData<SleepAnalysisBean> getSleepQualityMsgLiveData() {
        return sleepQualityMsgLiveData;
    }

    public MutableLiveData<String> getSleepMaxHeartRateData() {
        return sleepMaxHeartRateData;
    }

    public MutableLiveData<Integer> getSleepMinHeartRateValue() {
        return sleepMinHeartRateValue;
    }
    public MutableLiveData<String> getSleepMinHeartRateData() {
        return sleepMinHeartRateData;
    }

    public MutableLiveData<String> getSleepAverageHeartRateData() {
        return sleepAverageHeartRateData;
    }
    public MutableLiveData<String> getSleepMaxHrvData() {
        return sleepMaxHrvData;
    }

    public MutableLiveData<String> getSleepMinHrvData() {
        return sleepMinHrvData;
    }

    public MutableLiveData<String> getSleepAverageHrvData() {
        return sleepAverageHrvData;
    }

    public MutableLiveData<Integer> getSleepAverageHrvValue() {
        return sleepAverageHrvValue;
    }

    public MutableLiveData<List<SleepGroup>> getSleepHrvListData() {
        return sleepHrvListData;
    }

    public MutableLiveData<List<SleepGroup>> getSleepHeartRateListData() {
        return sleepHeartRateListData;
    }


    public MutableLiveData<List<SleepGroup>> getSleepActionsLiveData() {
        return sleepActionsLiveData;
    }

    public MutableLiveData<SleepCompareChartBean> getLessSleepLiveData() {
        return lessSleepLiveData;
    }

    public MutableLiveData<SleepCompareChartBean> getGetUpEarlyLiveData() {
        return getUpEarlyLiveData;
    }

    public MutableLiveData<SleepCompareChartBean> getSleepEarlyLiveData() {
        return sleepEarlyLiveData;
    }

    public MutableLiveData<SleepSevenTrendsBean> getSleepSevenTrendsLiveData() {
        return sleepSevenTrendsLiveData;
    }

    public MutableLiveData<int[]> getRatioColors() {
        return ratioColors;
    }

    public MutableLiveData<int[]> getSleepRatio() {
        return sleepRatio;
    }

    public MutableLiveData<int[]> getSleepRatioChart() {
        return sleepRatioChart;
    }

    public MutableLiveData<String> getTotalTime() {
        return totalTime;
    }

    public MutableLiveData<Integer> getSleepQuality() {
        return sleepQuality;
    }

    public MutableLiveData<List<SleepEntity>> getNapSleepLiveData() {
        return napSleepLiveData;
    }

    public SleepStaticsViewModel(Application application) {
        super(application);
    }

    /**
     * Entry point: queues the three loading passes for currentDate and returns at once, so results
     * arrive later through the LiveData fields. Inside the task the order is fixed: all sessions
     * first, then main sleep, then naps.
     */
    public void getSleepStatisticsData(Date currentDate) {
        executor.execute(() -> {
            showAllSleepData(currentDate);

            showLongSleepData(currentDate);
            
            showNapData(currentDate);
        });
    }

    private void showAllSleepData(Date currentDate) {
        List<List<SleepEntity>> last7DaySleepList = getLast7DaySleepData(currentDate);
        // The seven-day list is posted before the day check, so the history still reaches
        // observers on a day without sessions.
        lastSevenSleepLiveData.postValue(last7DaySleepList);
        Logger.debug("showAllSleepData last7DaySleepList:" + JsonUtils.toJson(last7DaySleepList));
        // Day sessions here can include naps; showSleepQualityMsg skips them by napTime, while the
        // score path passes the whole list on.
        List<SleepEntity> sleepList = SleepRepository.getInstance().getDaySessions(currentDate);
        // No session today: the score becomes 0, the trend is cleared and the empty analysis bean
        // is posted.
        if (sleepList == null || sleepList.isEmpty()) {
            sleepQuality.postValue(0);
            sleepSevenTrendsLiveData.postValue(null);
            showEmptySleepQualityMsg();
            return;
        }
        Logger.debug("showAllSleepData sleepList:" + JsonUtils.toJson(sleepList));
        showSleepQualityMsg(sleepList);
        showSleepQualityChart(currentDate, sleepList, last7DaySleepList);
    }

    /**
     * Turns a null or empty result into an empty list, so this LiveData always receives a non-null
     * list.
     */
    private void showNapData(Date currentDate) {
        List<SleepEntity> sleepEntities = SleepRepository.getInstance().getDayNaps(currentDate);
        if (sleepEntities == null || sleepEntities.isEmpty()) {
            napSleepLiveData.postValue(new ArrayList<>());
        } else {
            napSleepLiveData.postValue(sleepEntities);
        }
    }

    /**
     * Drives all per-session outputs from the day's main sleep. Ratio, temperature, movement and
     * the sleep clock are computed from the whole list first. A loop then builds per-session
     * heart-rate, HRV and blood-oxygen groups and collects the stage detail beans, whose first
     * start and last end give the bed and wake labels.
     */
    private void showLongSleepData(Date currentDate) {
        List<SleepEntity> todayMainSleepList = SleepRepository.getInstance().getDayMainSleep(currentDate);
        if (todayMainSleepList == null || todayMainSleepList.isEmpty()) {
            showEmptySleepData();
            return;
        }

        showSleepTemp(currentDate, todayMainSleepList);

        showSleepRatio(todayMainSleepList);

        showSleepActions(currentDate, todayMainSleepList);

        showSleepClockAndChronotype(todayMainSleepList);

        // Span for the heart-rate summary: the fall-asleep time of the first session and the
        // wake-up time of the last. Each stays 0 when that session is null or has no detail,
        // because the loop skips such sessions entirely.
        int sleepStart = 0;
        int sleepEnd = 0;
        List<DetailBean> allDetaiList = new ArrayList<>();
        List<SleepGroup> sleepHrGroupList = new ArrayList<>();
        List<SleepGroup> sleepHrvGroupList = new ArrayList<>();
        List<SleepGroup> sleepBoGroupList = new ArrayList<>();
        for (int i = 0; i < todayMainSleepList.size(); i++) {
            if (todayMainSleepList.get(i) != null && todayMainSleepList.get(i).getDetail() != null) {
                SleepEntity sleepEntity = todayMainSleepList.get(i);

                if (i == 0) {
                    sleepStart = sleepEntity.getFallAsleepTime();
                }

                if (i == todayMainSleepList.size() - 1) {
                    sleepEnd = sleepEntity.getWakeUpTime();
                }

                int fallTime = sleepEntity.getFallAsleepTime();
                int wakeUp = sleepEntity.getWakeUpTime();
                String fallTimeFormat = sleepEntity.getFallAsleepTimeFormat();
                String wakeTimeFormat = sleepEntity.getWakeUpTimeFormat();

                List<Float> hrList = getSleepHeartRateChartData(currentDate, fallTime, wakeUp);
                sleepHrGroupList.add(new SleepGroup(hrList, fallTimeFormat, wakeTimeFormat));

                List<Float> hrvList = getSleepHRVChartData(currentDate, fallTime, wakeUp);
                sleepHrvGroupList.add(new SleepGroup(hrvList, fallTimeFormat, wakeTimeFormat));

                // Blood-oxygen groups are added only when the converter returns a list, so
                // sleepBoGroupList can be shorter than the heart-rate and HRV lists.
                List<Float> optimumList = getSleepBOChartData(currentDate, fallTime, wakeUp);
                if (optimumList != null) {
                    sleepBoGroupList.add(new SleepGroup(optimumList, fallTimeFormat, wakeTimeFormat));
                }

                // Detail beans from all sessions are appended in session order, so the combined
                // list runs from the first session's start to the last session's end.
                List<DetailBean> detailBeanList = SleepDataUtil.getSleepDetailBeanList(sleepEntity);
                if (detailBeanList != null && !detailBeanList.isEmpty()) {
                    allDetaiList.addAll(detailBeanList);
                }
            }
        }

        // With no detail beans at all, neither label is posted and the previous values stay on
        // screen.
        if (allDetaiList.size() > 0) {
            String start = allDetaiList.get(0).getStart();
            String end = allDetaiList.get(allDetaiList.size() - 1).getEnd();

            showStartSleepTime(currentDate, start);
            showEndSleepTime(currentDate, end);
        }

        // The heart-rate summary uses one range query over the whole night from sleepStart to
        // sleepEnd, while the chart queries each session separately.
        showSleepHeartRateMsg(currentDate, sleepStart, sleepEnd);

        showSleepHeartRateChart(sleepHrGroupList);

        showSleepHRVChart(sleepHrvGroupList);

        // HRV min, max and average come from the groups already loaded for the chart, so no second
        // query is made.
        showSleepHrvMsg(sleepHrvGroupList);

        showSleepBoChart(sleepBoGroupList);
    }

    /**
     * Resets every main-sleep output when the day has no main sleep: text values become the
     * unavailable string, numeric values -1, lists empty, and chronotype and clock null. The stage
     * ratio is reset by calling showSleepRatio with an empty list, which reuses its placeholder
     * path.
     */
    private void showEmptySleepData() {
        showSleepRatio(new ArrayList<>());
        sleepActionsLiveData.postValue(new ArrayList<>());
        sleepHeartRateListData.postValue(new ArrayList<>());
        sleepHrvListData.postValue(new ArrayList<>());
        lastSevenTempInSleepLiveData.postValue(new ArrayList<>());
        sleepAverageHeartRateData.postValue(getApplication().getString(R.string.unavailable_val));
        sleepMaxHeartRateData.postValue(getApplication().getString(R.string.unavailable_val));
        sleepMinHeartRateData.postValue(getApplication().getString(R.string.unavailable_val));
        sleepMinHeartRateValue.postValue(-1);
        sleepAverageHrvData.postValue(getApplication().getString(R.string.unavailable_val));
        sleepAverageHrvValue.postValue(-1);
        sleepMaxHrvData.postValue(getApplication().getString(R.string.unavailable_val));
        sleepMinHrvData.postValue(getApplication().getString(R.string.unavailable_val));
        startSleepTime.postValue(getApplication().getString(R.string.sleep_start_time, getApplication().getString(R.string.unavailable_val)));
        endSleepTime.postValue(getApplication().getString(R.string.sleep_end_time, getApplication().getString(R.string.unavailable_val)));
        sleepAverageBloodOxygenData.postValue(getApplication().getString(R.string.unavailable_val));
        sleepBloodOxygenListData.postValue(new ArrayList<>());
        lastSevenAverageTemp.postValue(getApplication().getString(R.string.unavailable_val));
        chronotypeLiveData.postValue(null);
        sleepClockLiveData.postValue(null);
    }

    /**
     * Builds the sleep clock from the longest main session and the bedtime hour stored on the
     * entities, and posts each entity's chronotype along the way.
     */
    private void showSleepClockAndChronotype(List<SleepEntity> todayMainSleepList) {
        int largestDuring = 0;
        int recommendDuringTime = 0;
        int index = 0;

        for (int i = 0; i < todayMainSleepList.size(); i++) {
            SleepEntity sleepEntity = todayMainSleepList.get(i);
            int during;
            int duringTime;
            // A session that crosses midnight has a fall-asleep time after its wake-up time, so
            // the part before midnight is added to the part after: falling asleep at 1380 (23:00)
            // and waking at 420 (07:00) gives 1440 - 1380 + 420 = 480 minutes.
            if (sleepEntity.getFallAsleepTime() > sleepEntity.getWakeUpTime()) {
                duringTime = Math.abs(1440 - sleepEntity.getFallAsleepTime() + sleepEntity.getWakeUpTime());
            } else {
                //一天之内的
                duringTime = Math.abs(sleepEntity.getWakeUpTime() - sleepEntity.getFallAsleepTime());
            }
            during = duringTime;
            // Strict comparison keeps the first of several equally long sessions; if every
            // duration is 0, index stays 0 and largestDuring stays 0.
            if (recommendDuringTime < during) {
                recommendDuringTime = during;
                largestDuring = duringTime;
                index = i;
            }
        }

        int bedTime = 0;
        boolean isGoMore = false;

        // Bedtime and the isGoMore flag end up taken from the last entity that has them (bedtime
        // only when non-null). Chronotype is posted per entity, and the whole method returns
        // without posting a clock as soon as one entity's chronotype has a null type.
        for (SleepEntity entity : todayMainSleepList) {
            if (entity.getBedtime() != null) {
                bedTime = entity.getBedtime();
            }
            isGoMore = entity.getIsGoMore();
            SleepChronotypeInfo chronotypeInfo = SleepConverter.toChronotypeInfo(entity);
            if (chronotypeInfo.getType() != null) {
                chronotypeLiveData.postValue(chronotypeInfo);
            } else {
                return;
            }
        }

        // gap is computed before bedTime is shifted below, so getGapBetween receives the raw hour,
        // which may be negative.
        int gap = getGapBetween(todayMainSleepList, index, bedTime);

        SleepClock sleepClock = new SleepClock();
        // Moves a negative hour into 0..23 for the clock, so -2 becomes 22.
        if(bedTime<0){
            bedTime = bedTime + 24;
        }

        sleepClock.setRecommendTime(bedTime);
        sleepClock.setLastSleepStart(todayMainSleepList.get(index).getFallAsleepTime());
        sleepClock.setLastSleepLength(largestDuring);
        sleepClock.setGapBetweenRecommend(gap);
        sleepClock.setGomore(isGoMore);
        sleepClockLiveData.postValue(sleepClock);
    }

    /**
     * Returns, in minutes, how far the chosen session's midpoint lies after the midpoint of the
     * recommended window. Both midpoints are minutes from midnight, with negative values meaning
     * the evening before; a positive result means the actual midpoint is later.
     */
    private static int getGapBetween(List<SleepEntity> todayMainSleepList, int index, int bedTime) {
        SleepEntity last = todayMainSleepList.get(index);

        // Starts as the recommended sleep length; adding the bedtime offset below turns it into
        // the recommended wake-up minute.
        int avgBedTime = SleepClock.recommendSleepLength;

        int bedTimeMinute;
        // bedTime is an hour value: negative hours and hours above 12 are read as the evening
        // before, 0..12 as the same morning. For bedTime 22, bedTimeMinute = -(1440 - 1320) =
        // -120, bedTime becomes -2 and avgBedTime becomes recommendSleepLength - 120; bedTime -2
        // reaches the same numbers through the first branch.
        if(bedTime<0){//前一天
            bedTimeMinute = 0 - (1440 - (bedTime+24)*60);
            avgBedTime = avgBedTime + bedTime*60;
        }else if(bedTime<=12){//当天的
            bedTimeMinute = bedTime*60;
            avgBedTime = avgBedTime + bedTime*60;
        }else{//前一天
            bedTimeMinute = 0 - (1440 - bedTime*60);
            bedTime = bedTime - 24;
            avgBedTime = avgBedTime + bedTime*60;
        }

        // Each half is taken separately with integer division, which truncates toward zero, so odd
        // values lose part of a minute: -61 / 2 gives -30.
        int avgSleepMiddle = bedTimeMinute/2+avgBedTime/2;
        int sleepStart = last.getFallAsleepTime();
        // For a session from 1380 to 420, sleepStart becomes -60 and the midpoint is -60 / 2 + 420
        // / 2 = 180, that is 03:00.
        if(sleepStart > last.getWakeUpTime()){
            sleepStart = 0 - (1440-sleepStart);
        }
        int wakeUpMiddle = sleepStart/2+last.getWakeUpTime()/2;

        return wakeUpMiddle - avgSleepMiddle;
    }

    /**
     * Seven zeros keep the temperature chart at full width while marking every day as empty.
     */
    private void showEmptySleepTemp() {
        List<Float> tempList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            tempList.add(0f);
        }

        lastSevenAverageTemp.postValue(getApplication().getString(R.string.unavailable_val));
        lastSevenTempInSleepLiveData.postValue(tempList);
    }

    private void showEmptySleepQualityMsg() {
        SleepAnalysisBean sleepAnalysisBean = new SleepAnalysisBean();
        sleepQualityMsgLiveData.postValue(sleepAnalysisBean);
    }

    /**
     * Turns the detail bean's start string into a Date relative to currentDate via
     * SleepViewBinder; when that fails, nothing is posted and the old label stays.
     */
    private void showStartSleepTime(Date currentDate, String starSleeptTime) {
        Date sleepDate = SleepViewBinder.getSleepDate(currentDate, starSleeptTime);
        if (null == sleepDate) {
            return;
        }
        startSleepTime.postValue(SleepViewBinder.getSleepStartTime(getApplication().getApplicationContext(), sleepDate));
    }

    private void showEndSleepTime(Date currentDate, String endSleeptTime) {
        Date sleepDate = SleepViewBinder.getSleepDate(currentDate, endSleeptTime);
        if (null == sleepDate) {
            return;
        }
        endSleepTime.postValue(SleepViewBinder.getSleepEndTime(getApplication().getApplicationContext(), sleepDate));
    }

    /**
     * Returns sessions for a seven-day window as nested lists; filter7DayLongSleepList reduces
     * each inner list to one entity.
     */
    private List<List<SleepEntity>> getLast7DaySleepData(Date currentDate) {
        return SleepRepository.getInstance().getSessionsForDays(currentDate, 7);
    }

    /**
     * Reduces each non-null inner list to the entity chosen by SleepDataUtil.getDaySleep; a null
     * choice is still added, and showLast7DaySleepData skips it.
     */
    private List<SleepEntity> filter7DayLongSleepList(List<List<SleepEntity>> last7DaySleepList) {
        List<SleepEntity> filterlast7DaySleepList = new ArrayList<>();
        if (last7DaySleepList != null && last7DaySleepList.size() > 0) {
            for (int i = 0; i < last7DaySleepList.size(); i++) {
                if (last7DaySleepList.get(i) != null) {
                    filterlast7DaySleepList.add(SleepDataUtil.getDaySleep(last7DaySleepList.get(i)));
                }
            }
        }
        return filterlast7DaySleepList;
    }





    /**
     * Picks the scoring path. When havaGomoreData is true, the seven-day list holds one entity per
     * inner list and the score uses all of today's sessions; otherwise the list is flattened by
     * resolveList and the score uses only the first session. Both paths post the seven-day trend
     * as a side effect and feed its count of days with data into the score.
     */
    private void showSleepQualityChart(Date currentDate, List<SleepEntity> sleepList, List<List<SleepEntity>> last7DaySleepList) {
        Logger.debug("showSleepQualityChart sleepList:"+ JsonUtils.toJson(sleepList));
        Logger.debug("showSleepQualityChart last7DaySleepList:"+ JsonUtils.toJson(last7DaySleepList));

        if (SleepDataUtil.havaGomoreData(sleepList)) {
            int last7DaySleepDays = showLast7DaySleepData(filter7DayLongSleepList(last7DaySleepList), currentDate);
            int sleepQa = SleepQualityCalculator.getSleepQuality(last7DaySleepDays, sleepList);
            sleepQuality.postValue(sleepQa);
        } else {
            SleepEntity sleepEntity = sleepList.get(0);
            int last7DaySleepDays = showLast7DaySleepData(SleepDataUtil.resolveList(last7DaySleepList), currentDate);

            int sleepQa = SleepQualityCalculator.getSleepQuality(last7DaySleepDays, sleepEntity);
            sleepQuality.postValue(sleepQa);
        }
    }

    /**
     * 过去7天的睡眠详情，返回有睡眠数据的天数
     */
    private int showLast7DaySleepData(List<SleepEntity> last7DaySleepList, Date currentDate) {
        // Slot 6 is currentDate and slot 0 the earliest day; days without an entity stay 0.
        int[] deepSleepList = new int[7];
        int[] lightSleepList = new int[7];
        int[] remSleepList = new int[7];
        int[] awakeSleepList = new int[7];
        int total = 0;
        int totalTimes = 0;
        //X坐标 0~6，6 为当天
        for (SleepEntity sleepEntity : last7DaySleepList) {
            if (sleepEntity != null) {
                if (sleepEntity.getDate() == null || sleepEntity.getDetail() == null) {
                    continue;
                }
                // An entity whose days value is 2 lands in slot 4; values outside 0..6 are
                // ignored, as are entities without a date or detail.
                int days = DateUtils.daysBetween(sleepEntity.getDate(), currentDate);
                if (days >= 0 && days < 7) {

                    int x = 6 - days;
                    deepSleepList[x] = sleepEntity.getDeep() == null ? 0 : sleepEntity.getDeep();
                    lightSleepList[x] = sleepEntity.getLight() == null ? 0 : sleepEntity.getLight();
                    remSleepList[x] = sleepEntity.getRem() == null ? 0 : sleepEntity.getRem();
                    awakeSleepList[x] = sleepEntity.getAwake() == null ? 0 : sleepEntity.getAwake();
                    totalTimes++;
                    // total adds deep, light and REM only; awake minutes appear in the bars but
                    // are left out of the average.
                    total = total + deepSleepList[x] + lightSleepList[x] + remSleepList[x];
                }
            }
        }

        List<Float> deep = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            deep.add((float) deepSleepList[i]);
        }
        List<Float> light = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            light.add((float) lightSleepList[i]);
        }
        List<Float> rem = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            rem.add((float) remSleepList[i]);
        }

        List<Float> awake = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            awake.add((float) awakeSleepList[i]);
        }


        // Average minutes asleep per counted day, by integer division: 681 minutes over 2 days
        // gives 340. With no day counted, total is still 0, so the average is 0.
        int average;
        if (last7DaySleepList.size() == 0 || totalTimes == 0) {
            average = total;
        } else {
            average = total / totalTimes;
        }

        //更新过去7天睡眠趋势数据
        sleepSevenTrendsLiveData.postValue(new SleepSevenTrendsBean(currentDate,
                deep,
                light,
                rem,
                awake,
                average));
        // The count of accepted entities is returned for the quality score.
        return totalTimes;
    }

    /**
     * Sums stage minutes over the main sessions that SleepDataUtil.filterUselessSleep keeps, in
     * the order deep, light, REM. The same array goes to both ratio outputs, and three colours are
     * posted in matching positions.
     */
    private void showSleepRatio(List<SleepEntity> sleepEntities) {

        //去除无效数据
        sleepEntities = SleepDataUtil.filterUselessSleep(sleepEntities);
        // No usable session: the pie shows three equal parts in the unknown-sleep colour.
        if (sleepEntities.isEmpty()) {
            int[] ratios = new int[]{1, 1, 1};
            int[] ratioColors = new int[]{ContextCompat.getColor(getApplication().getApplicationContext(), R.color.unknown_sleep_color)};
            sleepRatio.postValue(ratioColors);
            sleepRatioChart.postValue(ratios);
            this.ratioColors.postValue(ratioColors);
            return;
        }
        //深睡 浅睡 快速眼动
        int[] deepLightAwakeRatio = new int[3];
        for (SleepEntity sleepEntity : sleepEntities) {
            deepLightAwakeRatio[0] += sleepEntity.getDeep();
            deepLightAwakeRatio[1] += sleepEntity.getLight();
            deepLightAwakeRatio[2] += sleepEntity.getRem();
        }
        sleepRatio.postValue(deepLightAwakeRatio);

        //饼状图
        sleepRatioChart.postValue(deepLightAwakeRatio);

        int[] ratioColors = new int[]{ContextCompat.getColor(getApplication().getApplicationContext(), R.color.dream_deep_sleep_color),
                ContextCompat.getColor(getApplication().getApplicationContext(), R.color.dream_light_sleep_color),
                ContextCompat.getColor(getApplication().getApplicationContext(), R.color.dream_awaken_sleep_color)};
        this.ratioColors.postValue(ratioColors);
    }

    private void showSleepActions(Date currentDate, SleepEntity sleepEntity) {

        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            return;
        }
        SleepActionDao dao = new SleepActionDao();
        List<Integer> totalActionList = new ArrayList<>();

        int sleepStart = sleepEntity.getFallAsleepTime();
        int sleepEnd = sleepEntity.getWakeUpTime();
        //查找前一天数据
        SleepActionEntity yesterdayActionEntity = dao.findByDate(DateUtils.addDays(currentDate, -1));
        if (yesterdayActionEntity != null) {
            if (sleepStart > sleepEnd) {
                List<Integer> yesterdayActionList = JsonUtils.fromJsonList(yesterdayActionEntity.getActionStr(), Integer[].class);
                if (!yesterdayActionList.isEmpty()) {
                    //计算每小段动作次数
                    int everyActionCount = 0;
                    for (int i = sleepStart; i < yesterdayActionList.size(); i++) {
                        everyActionCount = everyActionCount + yesterdayActionList.get(i);
                        if ((i + 1) % 5 == 0) {
                            totalActionList.add(everyActionCount);
                            everyActionCount = 0;
                        }
                    }
                }
            }
        }

        //当天数据
        SleepActionEntity todayActionEntity = dao.findByDate(currentDate);
        if (todayActionEntity != null) {
            List<Integer> todayActionList = JsonUtils.fromJsonList(todayActionEntity.getActionStr(), Integer[].class);
            if (!todayActionList.isEmpty()) {
                //计算每小段动作次数
                int everyActionCount = 0;
                int everyTm = 0;
                for (int i = 0; i < sleepEnd; i++) {
                    everyActionCount = everyActionCount + todayActionList.get(i);
                    everyTm++;
                    if (everyTm % 5 == 0) {
                        totalActionList.add(everyActionCount);
                        everyActionCount = 0;
                    }

                }
            }
        }

        List<SleepGroup> sleepGroupList = new ArrayList<>();
        sleepGroupList.add(new SleepGroup(totalActionList, "startLabel", "endLabel"));
        sleepActionsLiveData.postValue(sleepGroupList);
    }

    /**
     * Builds one movement group per main session that has detail, labelled with its formatted
     * times. Sessions whose bucket list comes back empty are left out, so the result can be
     * shorter than the session list.
     */
    private void showSleepActions(Date currentDate, List<SleepEntity> sleepEntityList) {
        List<SleepGroup> sleepGroupList = new ArrayList<>();
        for (SleepEntity sleepEntity : sleepEntityList) {
            if (sleepEntity != null) {
                if (sleepEntity.getDetail() == null) {
                    continue;
                }
                Logger.debug("showSleepActions sleepEntity:"+JsonUtils.toJson(sleepEntity));

                List<Integer> totalActionList = getSleepActionsList(currentDate, sleepEntity);
                Logger.debug("showSleepActions totalActionList:"+JsonUtils.toJson(totalActionList));
                if (totalActionList != null && !totalActionList.isEmpty()) {
                    sleepGroupList.add(new SleepGroup(totalActionList, sleepEntity.getFallAsleepTimeFormat(), sleepEntity.getWakeUpTimeFormat()));
                }
            }
        }

        sleepActionsLiveData.postValue(sleepGroupList);
    }

    /**
     * Turns per-minute movement counts, stored per date as a JSON integer array, into five-minute
     * sums covering fall-asleep to wake-up. A session that crosses midnight first takes the tail
     * of the previous day's array from sleepStart, then today's array from minute 0.
     */
    private List<Integer> getSleepActionsList(Date currentDate, SleepEntity sleepEntity) {
        List<Integer> totalActionList = new ArrayList<>();
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            return totalActionList;
        }
        SleepActionDao dao = new SleepActionDao();


        int sleepStart = sleepEntity.getFallAsleepTime();
        int sleepEnd = sleepEntity.getWakeUpTime();

        //从前一天开始的睡眠
        if (sleepStart > sleepEnd) {
            //查找前一天数据
            SleepActionEntity yesterdayActionEntity = dao.findByDate(DateUtils.addDays(currentDate,-1));
            // Without the previous day's record the list is returned empty, even when today's
            // record exists.
            if (yesterdayActionEntity == null) {
                return totalActionList;
            }
            Logger.debug("getSleepActionsList yesterdayActionEntity:"+yesterdayActionEntity.toString());
            List<Integer> yesterdayActionList = JsonUtils.fromJsonList(yesterdayActionEntity.getActionStr(), Integer[].class);
            if (!yesterdayActionList.isEmpty()) {
                //计算每小段动作次数
                int everyActionCount = 0;
                int everyTm = 0;
                // A bucket closes at every fifth minute, and a shorter final bucket closes at the
                // last index. From sleepStart 1432 with 1440 entries, minutes 1432..1436 give one
                // bucket and 1437..1439 give a bucket of three.
                for (int i = sleepStart; i < yesterdayActionList.size(); i++) {
                    everyActionCount = everyActionCount + yesterdayActionList.get(i);
                    everyTm++;
                    if (everyTm % 5 == 0) {
                        totalActionList.add(everyActionCount);
                        everyActionCount = 0;
                    }else if(i == yesterdayActionList.size()-1){
                        totalActionList.add(everyActionCount);
                    }
                }
            }

            // Today's part then starts at minute 0 with a fresh counter, so the two days' buckets
            // are never merged.
            sleepStart = 0;
        }

        SleepActionEntity todayActionEntity = dao.findByDate(currentDate);
        if (todayActionEntity != null) {
            Logger.debug("getSleepActionsList todayActionEntity:"+todayActionEntity.toString());

            List<Integer> todayActionList = JsonUtils.fromJsonList(todayActionEntity.getActionStr(), Integer[].class);
            if (!todayActionList.isEmpty()) {
                //计算每小段动作次数
                int everyActionCount = 0;
                int everyTm = 0;
                // Minutes beyond the stored array are skipped. For sleepStart 0 and sleepEnd 12
                // the buckets are minutes 0..4 and 5..9, then 10..11, which is closed at i = 11.
                for (int i = sleepStart; i < sleepEnd; i++) {
                    if (i < todayActionList.size()) {
                        everyActionCount = everyActionCount + todayActionList.get(i);
                        everyTm++;
                        if (everyTm % 5 == 0) {
                            totalActionList.add(everyActionCount);
                            everyActionCount = 0;
                        }else if(i == sleepEnd-1){
                            totalActionList.add(everyActionCount);
                        }
                    }

                }
            }
        }


        return totalActionList;
    }

    private void showStatisticsChart(SleepEntity sleepEntity) {
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            showSleepEarlyChart(-1);
            showGetUpChart(-1, -1);
            showLessSleepChart(-1);
            return;
        }
        int fallAsleepTime = sleepEntity.getFallAsleepTime();
        int wakeUpTime = sleepEntity.getWakeUpTime();
        int deepSleepTime = sleepEntity.getDeep() == null ? 0 : sleepEntity.getDeep();
        int totalSleep = (sleepEntity.getLight() == null ? 0 : sleepEntity.getLight()) + deepSleepTime
                + (sleepEntity.getRem() != null ? sleepEntity.getRem() : 0);

        showSleepEarlyChart(fallAsleepTime);
        showGetUpChart(wakeUpTime, totalSleep);
        showLessSleepChart(totalSleep);
    }

    private void showLessSleepChart(int totalSleep) {
        if (totalSleep == -1) {
            lessSleepLiveData.postValue(new SleepCompareChartBean(-1, -1));
            return;
        }
        int maxValue = LessSleepSameAgeGroupCalculator.getHighLightValue(totalSleep);

        int smallerThanValue = LessSleepSameAgeGroupCalculator.getSameAgeGroupPercent(maxValue);

        lessSleepLiveData.postValue(new SleepCompareChartBean(maxValue, smallerThanValue));
    }

    private void showGetUpChart(int wakeUpTime, int totalSleep) {

        if (totalSleep == -1) {
            getUpEarlyLiveData.postValue(new SleepCompareChartBean(-1, -1));
            return;
        }

        int maxValue = SleepScoreUtils.getScoreIndex(wakeUpTime, totalSleep);

        int smallerThanValue = SleepScoreUtils.getRemainingScore(maxValue);

        getUpEarlyLiveData.postValue(new SleepCompareChartBean(maxValue, smallerThanValue));
    }

    private void showSleepEarlyChart(int sleepStartTime) {

        if (sleepStartTime == -1) {
            sleepEarlyLiveData.postValue(new SleepCompareChartBean(-1, -1));
            return;
        }

        int maxValue = SleepEarlySameAgeGroupCalculator.getHighLightValue(sleepStartTime);

        int smallerThanValue = SleepEarlySameAgeGroupCalculator.getSameAgeGroupPercent(maxValue);

        sleepEarlyLiveData.postValue(new SleepCompareChartBean(maxValue, smallerThanValue));

    }

    private void showSleepHeartRateChart(List<SleepGroup> list) {
        sleepHeartRateListData.postValue(list);
    }
    private void showSleepHRVChart(List<SleepGroup> list) {
        sleepHrvListData.postValue(list);
    }
    /**
     * Posts the blood-oxygen groups and the average over all readings whose int value is above 0,
     * rounded to nearest: 96.7 and 95.2 give (96 + 95) / 2 = 95.5, shown as 96. With no valid
     * reading the unavailable string is posted; with an empty list the average text is not posted
     * at all.
     */
    private void showSleepBoChart(List<SleepGroup> list) {
        sleepBloodOxygenListData.postValue(list);
        int heartAverageValue = 0;
        if(list != null && !list.isEmpty()){
            int totalHeartRate = 0;
            int itemCount = 0;

            for(SleepGroup sleepGroup : list){
                // The cast relies on the groups built in showLongSleepData, whose items are the
                // Float lists returned by the converters.
                List<Float> sleeps = (List<Float>) sleepGroup.getItems();
                for (Float hr : sleeps) {
                    if (hr != null && hr.intValue()>0) {
                        totalHeartRate += hr.intValue();
                        itemCount++;
                    }
                }
            }
            if (itemCount > 0) {
                heartAverageValue = Math.round((float) totalHeartRate / itemCount);
            }
            if (heartAverageValue == 0) {
                sleepAverageBloodOxygenData.postValue(getApplication().getString(R.string.unavailable_val));
            } else {
                sleepAverageBloodOxygenData.postValue(String.valueOf(heartAverageValue));
            }
        }
    }





    /**
     * Finds the minimum, maximum and average HRV over every positive reading of all groups,
     * truncating values to int before they are stored and summed. Readings 40.6, 0 and 52.2 give
     * min 40, max 52 and average round(92 / 2) = 46.
     */
    private void showSleepHrvMsg(List<SleepGroup> list) {
        int hrvMax = 0;
        int minhrv = Integer.MAX_VALUE;
        int hrvTotal = 0;
        int itemCount = 0;
        int avgHrv = 0;
        for(SleepGroup hrSleep : list){
            List<Float> sleeps = (List<Float>) hrSleep.getItems();
            for (Float hr : sleeps) {
                if (hr != null && hr.intValue()>0) {
                    if (hr < minhrv) {
                        minhrv = hr.intValue();
                    }
                    if (hrvMax < hr) {
                        hrvMax = hr.intValue();
                    }
                    hrvTotal += hr.intValue();
                    itemCount++;
                }
            }
        }

        if (itemCount != 0) {
            avgHrv = Math.round((float) hrvTotal / itemCount);
        }

        // The integer average is posted only when it is non-zero; otherwise only the text changes,
        // to unavailable.
        if (avgHrv == 0) {
            sleepAverageHrvData.postValue(getApplication().getString(R.string.unavailable_val));
        } else {
            sleepAverageHrvData.postValue(String.valueOf(avgHrv));
            sleepAverageHrvValue.postValue(avgHrv);
        }
        if (hrvMax == 0) {
            sleepMaxHrvData.postValue(getApplication().getString(R.string.unavailable_val));
        } else {
            sleepMaxHrvData.postValue(String.valueOf(hrvMax));
        }

        // Integer.MAX_VALUE is the starting value, and any positive reading replaces it, so
        // finding it unchanged here means there was no reading.
        if (minhrv == Integer.MAX_VALUE) {
            sleepMinHrvData.postValue(getApplication().getString(R.string.unavailable_val));
        } else {
            sleepMinHrvData.postValue(String.valueOf(minhrv));
        }
    }

    /**
     * Summarises heart rate over one range from the first session's fall-asleep time to the last
     * session's wake-up time. Readings whose int value is 0 or less are skipped, and the first
     * valid one seeds both min and max. Readings 0, 58, 62 and 55 give min 55, max 62 and average
     * round(175 / 3) = 58.
     */
    private void showSleepHeartRateMsg(Date currentDate, int sleepStart, int sleepEnd) {
        List<Float> heartRateValueList = HeartRateConverter.loadHeartRateRange(currentDate, sleepStart, sleepEnd);
        int hrMax = 0;
        int minhr = 0;
        int hrTotal = 0;
        int itemCount = 0;
        int avgHr = 0;
        for (int i = 0; i < heartRateValueList.size(); i++) {
            int hr = heartRateValueList.get(i).intValue();
            if (hr > 0) {
                if(itemCount == 0){
                    minhr = hr;
                    hrMax = minhr;
                }
                if (hr < minhr) {
                    minhr = hr;
                }
                if (hrMax < hr) {
                    hrMax = hr;
                }
                hrTotal += hr;
                itemCount++;
            }
        }

        if (itemCount != 0) {
            avgHr = Math.round((float) hrTotal / itemCount);
        }

        if (avgHr == 0) {
            sleepAverageHeartRateData.postValue(getApplication().getString(R.string.unavailable_val));
        } else {
            sleepAverageHeartRateData.postValue(String.valueOf(avgHr));
        }
        if (hrMax == 0) {
            sleepMaxHeartRateData.postValue(getApplication().getString(R.string.unavailable_val));
        } else {
            sleepMaxHeartRateData.postValue(String.valueOf(hrMax));
        }

        // minhr stays 0 only when no positive reading exists, so 0 is the no-data case; the
        // numeric value is posted only with a real minimum.
        if (minhr == 0) {
            sleepMinHeartRateData.postValue(getApplication().getString(R.string.unavailable_val));
        } else {
            sleepMinHeartRateData.postValue(String.valueOf(minhr));
            sleepMinHeartRateValue.postValue(minhr);
        }
    }

    /**
     * Builds the analysis bean: efficiency from the day's non-nap sessions, and latency and
     * midpoint from one chosen session.
     */
    private void showSleepQualityMsg(List<SleepEntity> sleepList) {

        if (sleepList == null || sleepList.isEmpty()) {
            showEmptySleepQualityMsg();
            return;
        }
        int sleepPercent = 0;
        int bedTime = 0;
        int totalSleepTime = 0;
        for (int i = 0; i < sleepList.size(); i++) {

            //小睡需要过滤
            if (sleepList.get(i).getNapTime() != null && sleepList.get(i).getNapTime() > 0) {
                continue;
            }

            Logger.debug("showAllSleepData SleepEntity:"+JsonUtils.toJson(sleepList.get(i)));
            int lightSleepTime = sleepList.get(i).getLight() == null ? 0 : sleepList.get(i).getLight();
            int deepSleepTime = sleepList.get(i).getDeep() == null ? 0 : sleepList.get(i).getDeep();
            int remTime = sleepList.get(i).getRem() == null ? 0 : sleepList.get(i).getRem();
            int wakeTime = sleepList.get(i).getAwake() == null ? 0 : sleepList.get(i).getAwake();
            totalSleepTime += lightSleepTime + deepSleepTime + remTime;
            bedTime += lightSleepTime + deepSleepTime + remTime + wakeTime;
        }
        Logger.debug("showAllSleepData bedTime:"+bedTime);
        Logger.debug("showAllSleepData totalSleepTime:"+totalSleepTime);
        // Efficiency is a truncated percentage of time asleep over time in bed: 360 minutes asleep
        // plus 40 awake gives 360 / 400 * 100 = 90. Zero bed time leaves it at 0.
        if (bedTime != 0) {
            sleepPercent = (int) (1f * totalSleepTime / bedTime * 100);
        }
        Logger.debug("showAllSleepData efficiencyValue:"+sleepPercent);

        SleepEntity maxSleepEntity = null;
        //如果有 GoMore 数据 就找出最长睡眠时间 的那条数据
        if (SleepDataUtil.havaGomoreData(sleepList)) {
            maxSleepEntity = SleepDataUtil.getLongestSleepInDay(sleepList);
        } else {
            //取第一条数据
            maxSleepEntity = sleepList.get(0);
        }
        // If the chosen session has no detail, the empty bean is posted and the efficiency
        // computed above is dropped.
        if (maxSleepEntity != null && !TextUtils.isEmpty(maxSleepEntity.getDetail())) {
            int sleepLatency = 0;
            List<DetailBean> list = SleepDataUtil.getSleepDetailBeanList(maxSleepEntity);
            if (list != null && !list.isEmpty()) {
                // Only the first detail bean's total is used, taken as the time to fall asleep.
                sleepLatency = list.get(0).getTotal();
            }

            int sleepStart = maxSleepEntity.getFallAsleepTime();
            int sleepEnd = maxSleepEntity.getWakeUpTime();
            //若睡觉和起床在一天范围
            int total = sleepStart+sleepEnd;
            if (sleepStart > sleepEnd) {
                total = 0 - (1440 - sleepStart) + sleepEnd;
            }

            // Midpoint in minutes from midnight: 60 to 480 gives 540 / 2 = 270 (04:30), while a
            // session from 1380 to 420 gives (-60 + 420) / 2 = 180 (03:00).
            float avgTime = total*1f/2f;

            SleepAnalysisBean bean = new SleepAnalysisBean(sleepPercent, sleepLatency, totalSleepTime, avgTime);
            Logger.info("sleepQualityMsgLiveData showSleepQualityMsg: "+JsonUtils.toJson(bean));
            sleepQualityMsgLiveData.postValue(bean);
        } else {
            showEmptySleepQualityMsg();
        }
    }

    /**
     * Computes each day's temperature deviation from the monthly average using
     * TimingTemperatureHelper, then posts the list and the newest day's signed value. A monthly
     * average of 0, or a week with no positive reading, is treated as no data.
     */
    public void showSleepTemp(Date currentDate,List<SleepEntity> todayMainSleepList) {

        if(todayMainSleepList == null || todayMainSleepList.isEmpty()){
            showEmptySleepTemp();
        }
        float avgTmp = TimingTemperatureHelper.getLastMonthAvgTemp(currentDate);
        float[] tempInLastSevenDay = TimingTemperatureHelper.getLastWeekTemps(currentDate);
        //判断数据是否有效
        boolean noValue = true;
        for (float v : tempInLastSevenDay) {
            if (v > 0) {
                noValue = false;
                break;
            }
        }

        if (avgTmp == 0 || noValue) {
            showEmptySleepTemp();
            return;
        }
        List<Float> sevenDaySleepTemp = new ArrayList<>();
        float finChartValue = 0;
        for (int i = 0; i < tempInLastSevenDay.length; i++) {
            //如果没有数据则用 100 填充
            if (tempInLastSevenDay[i] != 0) {
                // The difference is rounded to two decimals, half up: 36.73 against 36.50 gives
                // about 0.23.
                BigDecimal bg = new BigDecimal(tempInLastSevenDay[i] - avgTmp);
                finChartValue = bg.setScale(2, RoundingMode.HALF_UP).floatValue();
            } else {
                finChartValue = 100;
            }
            sevenDaySleepTemp.add(finChartValue);

            //100 为无数据标记，改回 0
            if (finChartValue == 100) {
                sevenDaySleepTemp.set(i, (float) 0);

                finChartValue = (float) 0;
            } else if (finChartValue == 0) {
                sevenDaySleepTemp.set(i, finChartValue);
            }
            //初始化显示的温度
            if (i == tempInLastSevenDay.length - 1) {
                setTempValue(finChartValue);
            }
        }

        // Fahrenheit conversion happens in the two setters, so the values computed here stay in
        // the stored unit until then; the list is converted in place.
        setLastSevenTempInSleepLiveData(sevenDaySleepTemp);
    }

    /**
     * Converts the delta when Fahrenheit is selected, then prefixes "+" for a rise and "±" for
     * exactly zero; negative values get no added prefix.
     */
    private void setTempValue(float temp) {
        if (TemperatureUnit.isFahrenheit()) {
            temp = TemperatureUnit.toFahrenheitDelta(temp);
        }
        String format = NumberFormatter.format(temp, "#.##");
        if (temp == 0) {
            lastSevenAverageTemp.postValue("±" + NumberFormatter.formatValue(temp));
        } else if (temp > 0) {
            lastSevenAverageTemp.postValue("+" + format);
        } else {
            lastSevenAverageTemp.postValue(format);
        }
    }

    /**
     * Converts each delta in place when Fahrenheit is selected, then posts the same list object.
     */
    private void setLastSevenTempInSleepLiveData(List<Float> lastSevenTempInSleep) {
        if (TemperatureUnit.isFahrenheit()) {
            for (int i = 0; i < lastSevenTempInSleep.size(); i++) {
                lastSevenTempInSleep.set(i, TemperatureUnit.toFahrenheitDelta(lastSevenTempInSleep.get(i)));
            }
        }
        lastSevenTempInSleepLiveData.postValue(lastSevenTempInSleep);
    }



    /**
     * Each of these wrappers loads one series for currentDate between the given start and end
     * minutes.
     */
    private List<Float> getSleepHeartRateChartData(Date currentDate, int sleepStart, int sleepEnd) {
        return HeartRateConverter.loadHeartRateRange(currentDate, sleepStart, sleepEnd);
    }
    private List<Float> getSleepHRVChartData(Date currentDate, int sleepStart, int sleepEnd) {
        return HrvConverter.loadHrvRange(currentDate, sleepStart, sleepEnd);
    }

    private List<Float> getSleepBOChartData(Date currentDate, int sleepStart, int sleepEnd) {
        return BloodOxygenConverter.getSleepBloodOxygenList(currentDate, sleepStart, sleepEnd);
    }

}
