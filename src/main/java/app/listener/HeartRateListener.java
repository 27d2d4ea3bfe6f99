/*
 * Stores heart-rate readings from the band and drives a day-by-day sync of timed history. Single
 * measurements are saved and posted unless they are duplicates; when conversion fails, an empty
 * dated entity is posted instead. Real-time values are only posted. Each timed day received is
 * marked in HistoryRecordStore, saved, and posted for today or yesterday; syncHeartRateDay then
 * chooses the next day to request, so band replies and this listener form a loop that stops when a
 * day has no date.
 */
package app.listener;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;

import java.util.Date;
import java.util.List;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.convert.HeartRateConverter;
import app.dao.HeartRateRepository;
import app.dao.HeartRateRepository2;
import app.dao.HistoryRecordStore;
import app.heartrate.HeartRateFactory;
import logging.Logger;
import app.prefs.DeviceInfo;
import app.temperature.PreferenceStore;
import app.temperature.TimingHeartRateHelper;
import app.util.DateUtils;
import device.command.BandCommander;

public class HeartRateListener implements CRPHeartRateChangeListener {

    @Override
    public void onHeartRate(int pulseValue) {
        Logger.debug("onOnceMeasureComplete: " + pulseValue);
        HeartRateEntity heartRate = HeartRateFactory.createHeartRate(pulseValue);
        if (heartRate != null) {
            // A new repository is made for each reading. The duplicate check comes first, so a
            // repeated report of the same measurement is neither stored nor posted again.
            HeartRateRepository proxy = new HeartRateRepository();
            if (!proxy.isDuplicate(heartRate)) {
                proxy.save(heartRate);
                Logger.info("onHeartRate proxy.insert: " + JsonUtils.toJson(heartRate));
                RingApplication.eventViewModel.heartRateLiveData.postValue(heartRate);
            }
        } else {
            HeartRateEntity emptyEntity = new HeartRateEntity();
            emptyEntity.setDate(new Date());
            RingApplication.eventViewModel.heartRateLiveData.postValue(emptyEntity);
        }
    }

    @Override
    public void onHistoryHeartRate(List list) {
        Logger.debug("onHistoryHeartRate: " + JsonUtils.toJson(list));
        new HeartRateRepository().saveHistory(list);
    }

    @Override
    public void onRealtimeHeartRate(int heartRate) {
        Logger.debug("heartRate: " + heartRate);
        HeartRateEntity heartRateEntity = HeartRateFactory.createHeartRate(heartRate);
        // Posted even when createHeartRate returns null, and never stored.
        RingApplication.eventViewModel.realtimeHeartRateLiveData.postValue(heartRateEntity);
    }

    @Override
    public void onTimingHeartRate(CRPHeartRateInfo crpHeartRateInfo) {
        Logger.debug("on24HourMeasureResult: " + crpHeartRateInfo.toString());

        CRPHistoryDay day = crpHeartRateInfo.getHistoryDay();
        // Marking first means a day the band answered but that converted to null is skipped by the
        // sync, not requested again.
        HistoryRecordStore.getInstance().markHeartRateRecorded(day);

        TimingHeartRateEntity timingHeartRateEntity = HeartRateConverter.toTimingHeartRateEntity(crpHeartRateInfo);
        if (timingHeartRateEntity != null) {
            TimingHeartRateHelper.saveHeartRate(timingHeartRateEntity);

            if (day == CRPHistoryDay.TODAY) {
                // Today's entity is re-dated to the current time only after it has been saved,
                // just before it is posted.
                timingHeartRateEntity.setDate(new Date());
                RingApplication.eventViewModel.todayHeartRateLiveData.postValue(timingHeartRateEntity);
            }
            if (day == CRPHistoryDay.YESTERDAY) {
                RingApplication.eventViewModel.yesterdayHeartRateLiveData.postValue(timingHeartRateEntity);
            }
        }
        // Called even when conversion failed, so the walk through earlier days goes on.
        syncHeartRateDay(day);
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.debug("HeartRate onTimingInterval: " + interval);
    }

    // Skip days already stored complete for this device; otherwise request them from the band.
    private void syncHeartRateDay(CRPHistoryDay day) {
        CRPHistoryDay nextDay = day.nextDay();
        Date nextDate = CollectionUtils.toDate(nextDay);
        if (nextDate == null) return;

        // Reaching the seven-days-ago step records the sync time under hr_last_sync_time,
        // completes heart-rate progress and signals that the sync is done; the fetch of that day
        // below still proceeds.
        if (nextDay == CRPHistoryDay.DAYS_AGO_7) {
            PreferenceStore.getInstance().putLong("hr_last_sync_time",
                    System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().updateProgress(TodayProgressBarHelper.InfoType.HEART_RATE);
            RingApplication.eventViewModel.heartRateSyncLiveData.postValue(true);
        }

        HeartRateRepository2 heartRateDao = new HeartRateRepository2();
        TimingHeartRateEntity history = heartRateDao.getByDate(nextDate);
        // With no stored row, the day is skipped if the band already answered for it; otherwise it
        // is requested, and the reply comes back through onTimingHeartRate.
        if (history == null) {
            HistoryRecordStore recordStore = HistoryRecordStore.getInstance();
            if (recordStore.isHeartRateRecorded(nextDay)) {
                syncHeartRateDay(nextDay);
            } else {
                BandCommander.getInstance().queryHistoryTimingHeartRate(nextDay);
            }
        } else {
            String preMacAddress = history.getAddress();
            String macAddress = DeviceInfo.getMacAddress();
            Date lastSyncDate = history.getUpdateDate();
            Date date = history.getDate();

            // Rows from another device, or rows updated less than a day after their own date, are
            // requested again. A row updated on its own day is fetched again, while one updated a
            // day later is skipped.
            if (!macAddress.equals(preMacAddress)
                    || DateUtils.daysBetween(date, lastSyncDate) < 1) {
                BandCommander.getInstance().queryHistoryTimingHeartRate(nextDay);
            } else {
                syncHeartRateDay(nextDay);
            }
        }
    }
}
