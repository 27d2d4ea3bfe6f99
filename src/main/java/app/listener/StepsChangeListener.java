/*
 * Stores step data from the ring: live totals, per-day activity totals and per-day timing-step
 * details. The two history kinds walk backward day by day on separate chains. onHistorySteps leads
 * to syncNextActivityDay and queryHistorySteps, while onHistoryStepsDetails leads to
 * syncNextStepsDay and queryHistoryStepsDetails. Each reply re-enters its callback until the next
 * day maps to a null date. HistoryRecordStore records each day received so that the retry checks
 * can skip days with no stored record.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPStepsDetailsInfo;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.listener.CRPStepsChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import app.chart2.CollectionUtils;
import app.convert.ActivityConverter;
import app.dao.ActivityDao;
import app.dao.HistoryRecordStore;
import app.dao.TimingStepsDao;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.temperature.PreferenceStore;
import app.temperature.StepsStore;
import app.temperature.TimingStepsHelper;
import app.util.DateUtils;

import java.util.Date;

import device.command.BandCommander;

public class StepsChangeListener implements CRPStepsChangeListener {
    private final StepsStore stepsStore = new StepsStore();

    @Override
    public void onCurrentSteps(CRPStepsInfo crpStepInfo) {
        int steps = crpStepInfo.getSteps();
        Logger.log("Today onCurrentSteps: " + crpStepInfo);
        // Progress is updated before the validity check, so even an ignored reading counts toward
        // it.
        TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.STEP);
        // Totals above 100000 or at or below 0 are invalid. For example, 0 and 100001 are dropped,
        // while 1 and 100000 are kept.
        boolean invalidSteps = isInvalidSteps(steps);
        if (invalidSteps) {
            Logger.log("ignore this steps: " + new Date());
            return;
        }
        ActivityEntity entity = ActivityConverter.createActivity(crpStepInfo, true, true);
        stepsStore.saveActivity(entity);
        RingApplication.eventViewModel.activityLiveData.postValue(entity);
    }


    @Override
    public void onHistorySteps(CRPHistoryDay crpHistoryDay, CRPStepsInfo crpStepInfo) {
        HistoryRecordStore.getInstance().recordActivityDay(crpHistoryDay);
        int steps = crpStepInfo.getSteps();
        Logger.log("onHistoryStepChange: " + crpHistoryDay + "-" + crpStepInfo);

        boolean invalidSteps = isInvalidSteps(steps);
        // An invalid total is still saved for today, for example 0 steps, but is dropped for past
        // days.
        if (!invalidSteps || crpHistoryDay == CRPHistoryDay.TODAY) {
            int distance = -crpHistoryDay.getValue();
            // The last flag is true only when the day value is 0.
            ActivityEntity activity = ActivityConverter.createActivity(crpStepInfo, false, distance == 0);
            stepsStore.saveHistoryActivity(distance, activity);
        }

        // The walk continues whether or not anything was saved.
        syncNextActivityDay(crpHistoryDay);
    }

    private boolean isInvalidSteps(int steps) {
        return steps > 100000 || steps <= 0;
    }

    @Override
    public void onHistoryStepsDetails(CRPStepsDetailsInfo stepsDetailsInfo) {
        Logger.log("onHistoryStepsDetails: " + stepsDetailsInfo);
        CRPHistoryDay historyDay = stepsDetailsInfo.getHistoryDay();
        // The day is recorded before conversion, so a day that converts to null still counts for
        // shouldRetryTimingSteps.
        HistoryRecordStore.getInstance().recordTimingStepsDay(historyDay);
        TimingStepsEntity timingSteps = ActivityConverter.createTimingSteps(stepsDetailsInfo);
        if (timingSteps != null) {
            TimingStepsHelper.saveSteps(timingSteps);
            if (historyDay == CRPHistoryDay.TODAY) {
                RingApplication.eventViewModel.timingStepsLiveData.postValue(timingSteps);
            }
        }
        // The walk advances even when conversion gives null.
        syncNextStepsDay(historyDay);
    }

    /**
     * Makes the same decision as the other day walks, checked against ActivityDao. With no stored
     * day it queries unless shouldRetryActivity says to skip. A record from another device is
     * queried. A record that is not yet complete is queried. Anything else recurses to the
     * following day.
     */
    private void syncNextActivityDay(CRPHistoryDay currentDay) {
        CRPHistoryDay nextHistoryDay = currentDay.nextDay();
        Date nextDate = CollectionUtils.toDate(nextHistoryDay);
        if (nextDate == null) {
            return;
        }
        // Reaching seven days ago saves the step sync time and updates ACTIVITY progress before
        // that day is handled.
        if (nextHistoryDay == CRPHistoryDay.DAYS_AGO_7) {
            PreferenceStore.getInstance().putLong("step_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.ACTIVITY);
            RingApplication.eventViewModel.syncProgressEvent.postValue(true);
        }
        ActivityDao dao = ActivityDao.getInstance();
        ActivityEntity existInDB = dao.findByDay(nextDate);
        if (existInDB == null) {
            boolean shouldRetry = HistoryRecordStore.getInstance().shouldRetryActivity(nextHistoryDay);
            if (shouldRetry) {
                syncNextActivityDay(nextHistoryDay);
                return;
            }
            BandCommander.getInstance().queryHistorySteps(nextHistoryDay);
            return;
        }
        String existInDBAddress = existInDB.getAddress();
        String currAddress = DeviceInfo.getMacAddress();
        Date existInDBUpdateDate = existInDB.getUpdateDate();
        Date activityDate = existInDB.getDate();
        // equals is called on the current MAC, so it must not be null; a stored null address
        // counts as another device.
        boolean isSameDevice = currAddress.equals(existInDBAddress);
        if (!isSameDevice) {
            BandCommander.getInstance().queryHistorySteps(nextHistoryDay);
            return;
        }

        // Records updated a day or more after their date are not requested again
        boolean isComplete = DateUtils.daysBetween(activityDate, existInDBUpdateDate) >= 1;
        // For example, a record last written on its own date gives a daysBetween of 0 and is
        // queried again.
        if (isComplete) {
            syncNextActivityDay(nextHistoryDay);
            return;
        }
        BandCommander.getInstance().queryHistorySteps(nextHistoryDay);
    }

    /**
     * Mirrors syncNextActivityDay for timing-step details, using TimingStepsDao and
     * shouldRetryTimingSteps.
     */
    private void syncNextStepsDay(CRPHistoryDay currentDay) {
        CRPHistoryDay nextHistoryDay = currentDay.nextDay();
        Date nextDate = CollectionUtils.toDate(nextHistoryDay);
        if (nextDate == null) {
            return;
        }
        // This shares the step_last_sync_time key with the activity walk, so whichever chain
        // reaches this step last sets the saved time; this chain updates STEP progress rather than
        // ACTIVITY.
        if (nextHistoryDay == CRPHistoryDay.DAYS_AGO_7) {
            PreferenceStore.getInstance().putLong("step_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.STEP);
            RingApplication.eventViewModel.syncProgressEvent.postValue(true);
        }
        TimingStepsDao dao = new TimingStepsDao();
        TimingStepsEntity existInDB = dao.findByDay(nextDate);
        if (existInDB == null) {
            boolean shouldRetry = HistoryRecordStore.getInstance().shouldRetryTimingSteps(nextHistoryDay);
            if (shouldRetry) {
                syncNextStepsDay(nextHistoryDay);
                return;
            }
            BandCommander.getInstance().queryHistoryStepsDetails(nextHistoryDay);
            return;
        }
        String existInDBAddress = existInDB.getAddress();
        String currAddress = DeviceInfo.getMacAddress();
        Date existInDBUpdateDate = existInDB.getUpdateDate();
        Date timingDate = existInDB.getDate();
        boolean isSameDevice = currAddress.equals(existInDBAddress);
        // A null stored address counts as another device here too, and the day is queried again.
        if (!isSameDevice) {
            BandCommander.getInstance().queryHistoryStepsDetails(nextHistoryDay);
            return;
        }

        // Records updated a day or more after their date are not requested again
        boolean isComplete = DateUtils.daysBetween(timingDate, existInDBUpdateDate) >= 1;
        if (isComplete) {
            syncNextStepsDay(nextHistoryDay);
            return;
        }
        BandCommander.getInstance().queryHistoryStepsDetails(nextHistoryDay);
    }
}
